/*
 * Observes the LiveExtendedScreenStatus data channel and maps each status to the element's
 * visibility. HIDE makes the element visible, DRAGGING removes it from layout with GONE, and any
 * other state leaves the visibility as it was.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class ExtendedScreenStatusObserver extends DataChannelSceneObserver {
    public ExtendedScreenStatusObserver() {
        super(true);
    }

    @Override
    public void onEvent(LayeredElementContext context, ConstraintProperty constraint, Object o) {
        // A value of another type throws ClassCastException here, and a null value makes the
        // switch throw NullPointerException.
        ExtendedScreenState status = (ExtendedScreenState) o;
        switch (status) {
            case HIDE:
                constraint.visibility(View.VISIBLE);

                break;
            case DRAGGING:
                constraint.visibility(View.GONE);

                break;

            default:
        }
    }

    @Override
    public Class<LiveExtendedScreenStatus> getType() {
        return LiveExtendedScreenStatus.class;
    }
}

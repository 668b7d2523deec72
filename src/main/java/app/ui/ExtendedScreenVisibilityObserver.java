/*
 * Keeps the element hidden while the extended screen shows and visible otherwise.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

/**
 * 扩展屏显示时隐藏自身,否则显示
 */
public final class ExtendedScreenVisibilityObserver extends DataChannelSceneObserver<LiveExtendedScreenStatus, ExtendedScreenState> {

    public ExtendedScreenVisibilityObserver() {
        super(true);
    }

    @Override
    public void onEvent(@NonNull LayeredElementContext context,
                        @NonNull ConstraintProperty property,
                        ExtendedScreenState state) {
        // Only SHOW hides the element; every other value, null included, falls to the VISIBLE
        // branch.
        if (state == ExtendedScreenState.SHOW) {
            // Reading the current visibility first avoids setting a value the element already has.
            if (property.visibility() != View.GONE) {
                property.visibility(View.GONE);
            }
        } else {
            if (property.visibility() != View.VISIBLE) {
                property.visibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Class<LiveExtendedScreenStatus> getType() {
        return LiveExtendedScreenStatus.class;
    }
}

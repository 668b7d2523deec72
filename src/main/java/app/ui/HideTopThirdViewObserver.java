/*
 * Observes HideTopThirdViewEvent. A true value makes the element INVISIBLE, which keeps its layout
 * space, and false makes it visible again.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.dataChannel.HideTopThirdViewEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class HideTopThirdViewObserver extends DataChannelSceneObserver {
        public HideTopThirdViewObserver() {
            super(true);
        }

        @Override
        public void onEvent(LayeredElementContext context, ConstraintProperty constraint, Object o) {
            // Unboxing a null value throws NullPointerException.
            if ((Boolean) o) {
                constraint.visibility(View.INVISIBLE);
            } else {
                constraint.visibility(View.VISIBLE);
            }
        }
        @Override
        public Class<HideTopThirdViewEvent> getType() {
            return HideTopThirdViewEvent.class;
        }
    }

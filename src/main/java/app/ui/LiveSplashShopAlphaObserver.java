/*
 * Copies the LiveSplashShopScreenAlpha value onto the element's alpha. Overlapping rendering is
 * turned off once, when alpha first drops, and back on when alpha returns to exactly 1.0.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveSplashShopScreenAlpha;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class LiveSplashShopAlphaObserver extends DataChannelSceneObserver {
        public boolean overlappingDisabled;

        public LiveSplashShopAlphaObserver() {
            super(true);
        }

        @Override
        public void onEvent(LayeredElementContext context, ConstraintProperty constraint, Object o) {
            // Taking a Number accepts a Float, Double or any other numeric box.
            float alpha = ((Number) o).floatValue();
            // Clearing the flag at full opacity lets the next drop turn overlapping rendering off
            // again.
            if (alpha == 1.0f) {
                overlappingDisabled = false;
                constraint.forceHasOverlappingRenderingCompat(true);
            }

            // This fires only on the first decrease. For example, the sequence 1.0, 0.8, 0.6 turns
            // overlapping off once, at 0.8.
            if (alpha < constraint.alpha() && !overlappingDisabled) {
                overlappingDisabled = true;
                constraint.forceHasOverlappingRenderingCompat(false);
            }

            constraint.alpha(alpha);
        }

        @Override
        public Class<LiveSplashShopScreenAlpha> getType() {
            return LiveSplashShopScreenAlpha.class;
        }
    }

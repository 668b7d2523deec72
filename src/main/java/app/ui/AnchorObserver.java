/*
 * Updates the top margin target of TopMarginSpec when the gift tray height changes, and animates
 * the margin only when the new target differs from the stored one.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.GiftTrayHeightChangeChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class AnchorObserver extends DataChannelSceneObserver<GiftTrayHeightChangeChannel, TrayHeightEvent> {
    public final TopMarginSpec host;

    public AnchorObserver(TopMarginSpec owner) {
        super(true);
        this.host = owner;
    }

    @Override
    public final Class<GiftTrayHeightChangeChannel> getType() {
        return GiftTrayHeightChangeChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty props, TrayHeightEvent event) {
        // With positioning disabled, the margin is reset to 0 and animated, and the event's height
        // is ignored.
        if (!host.positionEnabled) {
            host.topMarginTarget = 0;
            host.animateTopMargin(props);
            return;
        }
        int height = 0;
        Integer num = 0;
        // For types other than 4 the raw height is used; type 4 adds baseTop unless
        // BarrageChannelChecker reports enabled, and keeps 0 for heights of 0 or less.
        if (event.type != 4) {
            num = Integer.valueOf((int) event.height);
        } else {
            float trayHeight = event.height;
            if (trayHeight > 0.0f) {
                float fl = BarrageChannelChecker.flag;
                boolean hasMargin = false;
                hasMargin = BarrageChannelChecker.isEnabled(host.host.getDataChannel());
                height = (int) (trayHeight + (hasMargin ? 0 : host.host.baseTop));
            }
            num = Integer.valueOf(height);
        }
        int targetH = num;
        int currentVal = host.topMarginTarget;
        // baseTop is added again here: height 100 with baseTop 20 gives a target of 120, while a
        // height of 0 or less forces the target to 0.
        int target = targetH + host.host.baseTop;
        if (currentVal != target) {
            if (targetH <= 0) {
                target = 0;
            }
            host.topMarginTarget = target;
            host.animateTopMargin(props);
        }
    }
}

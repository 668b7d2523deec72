/*
 * Computes an element's side-3 offset for dual-device full video from the static guide rectangles
 * in SlideGuideController. The constructor snapshots screen height, status bar height, base offset
 * and bottom inset. applyConstraints finds the current channel's rectangle, returns early if a
 * lookup fails, and otherwise replaces the side-3 and side-4 constraints.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class DualDevicePlacement {
    public final int bottomInset;
    public final float baseOffset;
    public final int statusBarHeight;
    public final int screenHeight;

    public DualDevicePlacement(LiveRoomWidgetContext wc) {
        this.screenHeight = ScreenUtils10.screenHeightOf(wc.getContext());
        this.statusBarHeight = ResourceUtils4.getStatusBarHeight();
        this.baseOffset = wc.baseOffset;
        this.bottomInset = wc.bottomInset;
    }

    public void applyConstraints(LayeredElementContext leCtx, ConstraintProperty property) {
        Rect bounds = SlideGuideController.guideBounds;
        DataChannel channel = leCtx.getDataChannel();
        // Every early return happens before any constraint is removed, so the earlier placement
        // stays in effect.
        if (channel == null) return;
        long channelId = ViewUtils.getChannelId(channel);
        Logger20.debug("test_dual_enable", StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                        .append("getDualDeviceEnabled: roomID: ").append(channelId)
                        .append(", enabled: ").append(SlideGuideController.guideShownMap.get(channelId))));
        Rect targetBounds = SlideGuideController.guideBoundsMap.get(channelId);
        if (targetBounds == null) return;
        bounds = SlideGuideController.guideBounds;
        if (bounds == null) return;
        // Example: a bounds height of 1000 and a target bottom of 1200 give 960000, which becomes
        // 960 after the division by 1000 below.
        double verticalMargin = (bounds.height() * targetBounds.bottom) * 0.8d;
        double rightMargin = (verticalMargin / 1000d) + baseOffset - bottomInset;
        property.removeConstraints(4);
        property.removeConstraints(3);
        // With baseOffset 100 and bottomInset 40 the offset is 1020; a 1000 px screen minus an 80
        // px status bar leaves 920, which is below 1020, so the other formula runs.
        if (screenHeight - statusBarHeight < 0 + rightMargin) {
            // This formula skips bottomInset and subtracts half the measured height using integer
            // division: for a 200 px view, 960 + 100 - 100 gives 960.
            int offTop = (int) ((bounds.height() * targetBounds.bottom) * 0.8d / 1000d + baseOffset
                    - property.getView().getMeasuredHeight() / 2);
            property.connect(3, 0, 3, offTop);
        } else {
            property.connect(3, 0, 3, (int) rightMargin);
        }
        if (!WidgetPlaceholderOptSetting.enableFullVideoLayoutOpt()) {
            property.apply();
        } else {
            property.endToEnd(R.id.gq8, 0);
            property.applyAndUpdate(leCtx.getContainer());
        }
    }
}

/*
 * Computes an element's side-3 offset for full video from a 9:16 share of the screen width. The
 * constructor snapshots screen size, status bar height, base offset and bottom inset, while
 * pendingOffset stays writable. applyConstraints replaces the side-3 and side-4 constraints and
 * applies them, going through the container when the layout option is on.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class FullVideoPlacement {
    public final int screenHeight;
    public final int screenWidth;
    public final int bottomInset;
    public final float baseOffset;
    public final float aspectRatio;
    public final int statusBarHeight;
    public int pendingOffset = 0;

    public FullVideoPlacement(LiveRoomWidgetContext wc) {
        this.screenWidth = ScreenUtils10.screenWidthOf(wc.getContext());
        this.screenHeight = ScreenUtils10.screenHeightOf(wc.getContext());
        this.statusBarHeight = ResourceUtils4.getStatusBarHeight();
        this.baseOffset = wc.baseOffset;
        this.bottomInset = wc.bottomInset;
        this.aspectRatio = 9 / 16f;
    }

    public void applyConstraints(LayeredElementContext leCtx, ConstraintProperty property) {
        // Example: a width of 1080 gives 607.5; with baseOffset 100 and bottomInset 40 the offset
        // is 667.5.
        float rightMargin = (float) screenWidth * aspectRatio + baseOffset - bottomInset;
        property.removeConstraints(4);
        property.removeConstraints(3);
        // pendingOffset only enlarges this test: with height 2340, status bar 80 and pendingOffset
        // 1700, 2367.5 exceeds 2260, so the offset becomes 100 + 303.75, truncated to 403.
        if (screenHeight - statusBarHeight < pendingOffset + rightMargin) {
            float f = baseOffset + (float) (screenWidth * aspectRatio) / 2;
            property.getView().getMeasuredHeight();
            property.connect(3, 0, 3, (int) f);
        } else {
            property.connect(3, 0, 3, (int) rightMargin);
        }
        if (WidgetPlaceholderOptSetting.enableFullVideoLayoutOpt()) {
            property.endToEnd(R.id.gq8, 0);
            property.applyAndUpdate(leCtx.getContainer());
        } else {
            property.apply();
        }
    }
}

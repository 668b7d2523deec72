/*
 * Slot layout strategy for game link-mic. It names the layout resource and adds a widget at a
 * fixed 85 by 98 dp size into that layout's container. It also reorders a widget among its
 * siblings and loads the style-switch sub-widget. It reports a zero offset for every position, and
 * getWidth and getHeight return the same 85 by 98 dp, so they must change together with
 * attachSlot.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.gamelink.widget.GameLinkMicStyleSwitchWidget;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class GameLinkMicSlotAdapter implements SlotLayoutStrategy {

    public static final GameLinkMicSlotAdapter INSTANCE = new GameLinkMicSlotAdapter();

    @Override
    public final int getLayoutId() {
        return R.layout.hy2;
    }

    /**
     * 从 layout 中取出游戏连麦的容器，并把 widget 放进去
     */
    @Override
    public final void attachSlot(View layout, FloatingWidget widget) {
        ViewGroup gameLinkMicContainer = layout.findViewById(R.id.ibu);

        // Each call builds fresh layout params, so widgets never share one params object.
        FrameLayout.LayoutParams currentLayoutParam = new FrameLayout.LayoutParams(
                (int) DisplayUtils.dpToPx(85f),
                (int) DisplayUtils.dpToPx(98f));

        currentLayoutParam.gravity = 8388691;
        // The end margin follows layout direction, so it lands on the right in left-to-right
        // layouts.
        currentLayoutParam.setMarginEnd((int) DisplayUtils.dpToPx(4f));

        gameLinkMicContainer.addView(widget, currentLayoutParam);
    }

    @Override
    public final void moveSlot(int index, FloatingWidget widget) {
        // 把移出点指定到新的位置
        ViewParent parent = widget.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup parentLayout = (ViewGroup) parent;
            if (parentLayout != null) {
                // Removing first is required because ViewGroup.addView throws when the child still
                // has a parent.
                UiUtils.removeFromParent(widget, parentLayout);
                // The index is capped at the child count measured after removal, so a too-large
                // index appends; e.g. index 5 with 3 remaining children inserts at 3.
                parentLayout.addView(widget, index > parentLayout.getChildCount() ? parentLayout.getChildCount() : index);
            }
        }
    }

    @Override
    public final int getOffset(int position) {
        return 0;
    }

    @Override
    public final void attachStyleSwitch(LiveWidget widget) {
        // The style switch goes into container ibw through the given widget's sub-widget manager.
        widget.subWidgetManager.load(R.id.ibw, new GameLinkMicStyleSwitchWidget());
    }

    @Override
    public final int getWidth() {
        return (int) DisplayUtils.dpToPx(85f);
    }

    @Override
    public final int getHeight() {
        return (int) DisplayUtils.dpToPx(98f);
    }
}

/*
 * Default bottom-right placement for a FloatingWidget: a fixed 104 × 122 dp box anchored to the
 * parent's bottom-right, lifted by the sum of two dimension resources plus 16 dp. attachTo inserts
 * it at slot 0, updatePosition stacks it upward by 126 dp per slot, and getTotalHeight reports how
 * tall a stack of n widgets reaches. Unlike BottomRightLayout, getWidth and getHeight return
 * pixels.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 默认的右下角布局策略
 */
public final class DefaultBottomRightLayout implements LayoutStrategy3 {
    
    /**
     * Shared instance; the class holds no fields, so one object serves every caller.
     */
    public static final DefaultBottomRightLayout INSTANCE = new DefaultBottomRightLayout();
    
    @Override
    public int getLayoutId() {
        return R.layout.hy1;
    }

    /**
     * This layout needs no binding work, and the widget is not touched.
     */
    @Override
    public void onBind(LiveWidget widget) {
        // 默认布局不需要额外处理
    }

    @Override
    public void attachTo(View view, FloatingWidget ps) {
        ViewGroup vg = (ViewGroup) view;
        
        float dp = 8f;
        // The same base lift is rebuilt in updatePosition and getTotalHeight; all three sums must
        // match for the stack heights to agree with the real margins.
        int bottomMargin = DisplayUtils3.getDimensionPx(R.dimen.ar4) + DisplayUtils3.getDimensionPx(R.dimen.arb) + (int) DisplayUtils3.dpToPx(16f);
        
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) DisplayUtils3.dpToPx(104f), (int) DisplayUtils3.dpToPx(122f));
        lp.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.RIGHT;
        
        // Slot 0 adds nothing, so the widget sits exactly at the base lift.
        lp.bottomMargin = (int) DisplayUtils3.dpToPx(0 * (122f + 4f)) + bottomMargin;
        lp.rightMargin = (int) DisplayUtils3.dpToPx(dp);
        vg.addView(ps, lp);
    }

    @Override
    public void updatePosition(int position, FloatingWidget ps) {
        ViewGroup.LayoutParams lp = ps.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameLP = (FrameLayout.LayoutParams) lp;
            if (frameLP != null) {
                int bottomMargin = DisplayUtils3.getDimensionPx(R.dimen.ar4) + DisplayUtils3.getDimensionPx(R.dimen.arb) + (int) DisplayUtils3.dpToPx(16f);
                // Slot n is raised by n × (122 + 4) dp; slot 2 adds 252 dp above the base.
                frameLP.bottomMargin = (int) DisplayUtils3.dpToPx(position * (122f + 4f)) + bottomMargin;
                ViewUtils5.updateLayoutParams(ps, frameLP);
            }
        }
    }

    @Override
    public int getHeight() {
        return (int) DisplayUtils3.dpToPx(122f);
    }

    @Override
    public int getWidth() {
        return (int) DisplayUtils3.dpToPx(104f);
    }

    @Override
    public int getTotalHeight(int widgetSize) {
        int bottomMargin = DisplayUtils3.getDimensionPx(R.dimen.ar4) + DisplayUtils3.getDimensionPx(R.dimen.arb) + (int) DisplayUtils3.dpToPx(16f);
        // A stack of n widgets is n heights plus n − 1 gaps: 3 widgets give 3 × 122 + 2 × 4 = 374
        // dp, then the base lift in px is added. For 0 the dp term is −4.
        return (int) DisplayUtils3.dpToPx(widgetSize * 122f + (widgetSize - 1) * 4f) + bottomMargin;
    }
}

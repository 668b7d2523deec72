/*
 * Shows a page indicator over an IndicatorViewPager. The pager fills the frame, and a LinearLayout
 * of round dots sits on top of it: along the bottom edge when horizontal, or along the end edge
 * when vertical. Dots are plain Views whose backgrounds are recolored from selectedIndex,
 * selectedColor and unselectedColor whenever the selection or a color changes. Changing
 * orientation detaches the dot row, re-adds it with new layout params and rebuilds its dots so
 * their margins match the new axis. bindDrawChildHook must be called before the first draw,
 * because dispatchDraw calls the hook without a null check.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.zenlafen.tasm.behavior.ui.swiper.XSwiperUI;

public final class DotIndicatorView6 extends FrameLayout implements IndicatorView2 {
    public final LinearLayout dotContainer;
    public final int dotSize;
    /**
     * A value of 1 lays the dots out vertically; any other value lays them out horizontally.
     */
    public int orientation;
    public int selectedColor;
    /**
     * Index of the dot drawn in selectedColor; an index outside the current dot count leaves every
     * dot unselected.
     */
    public int selectedIndex;
    public final IndicatorViewPager viewPager;
    public int unselectedColor = XSwiperUI.LLJLLIL;
    public DrawChildHook drawChildHook;

    public DotIndicatorView6(Context context) {
        super(context, null);
        this.selectedColor = XSwiperUI.LLJLL;
        // Dot diameter in pixels, truncated from 7dp; addDot also derives the spacing between dots
        // from it.
        this.dotSize = (int) DisplayUtils5.dp2px(7.0f, 0.0f);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(context);
        this.viewPager = indicatorViewPager;
        // -1 is MATCH_PARENT, so the pager fills the frame, and the dot row, added after it, draws
        // on top.
        addView(indicatorViewPager, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout linearLayout = new LinearLayout(context);
        this.dotContainer = linearLayout;
        // Called with 0 while the container has no children, so it only attaches a horizontal,
        // bottom-aligned row and creates no dots.
        configureContainer(0);
    }

    public static final GradientDrawable createDotDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL, so each dot is drawn as a circle the size of its view.
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public final void addDot() {
        View dot = new View(getContext());
        dot.setClickable(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.dotSize, this.dotSize);
        // Half a dot of margin on both sides along the layout axis leaves one full diameter
        // between neighbours; a 14px dot gets 7px margins and a 14px gap.
        if (this.orientation == 1) {
            layoutParams.topMargin = this.dotSize / 2;
            layoutParams.bottomMargin = this.dotSize / 2;
        } else {
            layoutParams.leftMargin = this.dotSize / 2;
            layoutParams.rightMargin = this.dotSize / 2;
        }
        this.dotContainer.addView(dot, layoutParams);
        // The color chosen here is overwritten whenever updateDotColors runs, which
        // configureContainer does right after re-adding dots.
        if (this.dotContainer.getChildCount() == this.selectedColor) {
            dot.setBackground(createDotDrawable(this.selectedColor));
        } else {
            dot.setBackground(createDotDrawable(this.unselectedColor));
        }
    }

    public final void updateDotColors() {
        for (int i = this.dotContainer.getChildCount() - 1; i > -1; i--) {
            View childAt = this.dotContainer.getChildAt(i);
            if (i == this.selectedIndex) {
                childAt.setBackground(createDotDrawable(this.selectedColor));
            } else {
                childAt.setBackground(createDotDrawable(this.unselectedColor));
            }
        }
    }

    public IndicatorViewPager getViewPager() {
        return this.viewPager;
    }

    @Override
    public final void bindDrawChildHook(DrawChildHook dch) {
        this.drawChildHook = dch;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        this.drawChildHook.beforeDispatchDraw(canvas);
        super.dispatchDraw(canvas);
    }

    public void setIsRtl(boolean isRtl) {
        if (isRtl) {
            // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR; mirroring reverses
            // the dot order on screen, and the pager is given the same direction.
            this.dotContainer.setLayoutDirection(1);
        } else {
            this.dotContainer.setLayoutDirection(0);
        }
        this.viewPager.setIsRTL(isRtl);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        LinearLayout linearLayout = this.dotContainer;
        if (linearLayout != null) {
            // The removal point is recorded before the container leaves the tree. It has to be
            // removed before configureContainer adds it back, since a view that already has a
            // parent can't be added again.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, linearLayout);
            removeView(linearLayout);
            configureContainer(orientation);
        }
        getViewPager().setOrientation(orientation);
    }

    public void setSelected(int index) {
        this.selectedIndex = index;
        updateDotColors();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        int i = this.dotContainer.getChildCount() - 1;
        if (i > -1) {
            while (true) {
                int i2 = i - 1;
                // Scans from the last dot down and recolors only the dot at selectedIndex,
                // returning at the first match; the other dots keep their colors.
                if (i == this.selectedIndex) {
                    this.dotContainer.getChildAt(i).setBackground(createDotDrawable(this.selectedColor));
                    return;
                } else if (i2 <= -1) {
                    return;
                } else {
                    i = i2;
                }
            }
        }
    }

    public void setUnSelectedColor(int color) {
        this.unselectedColor = color;
        int i = this.dotContainer.getChildCount() - 1;
        if (i > -1) {
            do {
                int i2 = i;
                i--;
                // Every dot except the one at selectedIndex gets the new color.
                if (i2 != this.selectedIndex) {
                    this.dotContainer.getChildAt(i2).setBackground(createDotDrawable(this.unselectedColor));
                }
            } while (i > -1);
        }
    }

    public final void configureContainer(int orientation) {
        FrameLayout.LayoutParams layoutParams;
        if (orientation == 1) {
            // Vertical: gravity 16 centers the dots vertically, and the row wraps its width, fills
            // the height and sits 10dp from the end edge (8388629 is END | CENTER_VERTICAL).
            this.dotContainer.setGravity(16);
            this.dotContainer.setOrientation(1);
            layoutParams = new FrameLayout.LayoutParams(-2, -1);
            layoutParams.rightMargin = (int) DisplayUtils5.dp2px(10.0f, 0.0f);
            layoutParams.gravity = 8388629;
        } else {
            // Horizontal: gravity 17 centers the dots, and the row fills the width, wraps its
            // height and sits 10dp above the bottom (81 is BOTTOM | CENTER_HORIZONTAL).
            this.dotContainer.setGravity(17);
            this.dotContainer.setOrientation(0);
            layoutParams = new FrameLayout.LayoutParams(-1, -2);
            layoutParams.bottomMargin = (int) DisplayUtils5.dp2px(10.0f, 0.0f);
            layoutParams.gravity = 81;
        }
        addView(this.dotContainer, layoutParams);
        // The dot count is kept, the old dots are dropped and the same number re-created so their
        // margins follow the new axis. For example, three vertical dots become three horizontal
        // ones with left and right margins, and are then recolored.
        int childCount = this.dotContainer.getChildCount();
        ViewUtils5.removeAllViews(this.dotContainer);
        for (int i = 0; i < childCount; i++) {
            addDot();
        }
        updateDotColors();
    }
}

/*
 * Draws a row of page-indicator dots that shows at most seven at a time and slides sideways as the
 * scroll position changes. updateDots is the entry point: it animates the row offset toward the
 * new scrollPosition, then recomputes each DotInfo's color, scale and visibility from position and
 * scrollPosition. onDraw paints the dots from those DotInfo values. onMeasure sizes the view for
 * the visible dots, and detaching cancels any running slide.
 */
package app.ui;

import listeners.ViewUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class DotIndicatorView2 extends View {
    public final int activeColor;
    public final Paint activePaint;
    public ValueAnimator animator;
    public final Paint inactivePaint;
    /**
     * Total dot count; it caps the measured window and decides whether more dots lie past its
     * right end.
     */
    public int dotCount;
    public final float dotSpacing;
    /**
     * Index of the selected dot; fractional values pick the nearest dot.
     */
    public float position;
    public final List<DotInfo> dots;
    
    public final float dotSize;
    public final int inactiveColor;
    /**
     * Index of the leftmost visible slot, in dot units, where one unit is dotSize + dotSpacing.
     */
    public float scrollPosition;
    /**
     * Horizontal offset that onDraw applies to the whole row; it is also the start value of each
     * slide.
     */
    public float translateX;

    public DotIndicatorView2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.dotSize = getResources().getDisplayMetrics().density * 6.0f;
        this.dotSpacing = getResources().getDisplayMetrics().density * 6.0f;

        // 从主题属性获取颜色
        Integer inactiveAttrColor = ThemeAttrResolver2.resolveAttrColor(R.attr.za, context);
        // An unresolved attribute falls back to 0, a fully transparent color.
        int inactiveColor = inactiveAttrColor != null ? inactiveAttrColor.intValue() : 0;
        this.inactiveColor = inactiveColor;

        Integer activeAttrColor = ThemeAttrResolver2.resolveAttrColor(R.attr.cd, context);
        int activeColor = activeAttrColor != null ? activeAttrColor.intValue() : 0;
        this.activeColor = activeColor;

        // 创建画笔
        Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactive.setStyle(Paint.Style.FILL);
        this.inactivePaint = inactive;

        Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);
        active.setStyle(Paint.Style.FILL);
        this.activePaint = active;

        // 初始化列表
        this.dots = new ArrayList<>();
        
        // 设置初始颜色
        inactivePaint.setColor(inactiveColor);
        activePaint.setColor(activeColor);
    }

    public final void updateDots() {
        float step = dotSize + dotSpacing;
        // Example: density 2 gives 12-px dots and 12-px gaps, so step is 24 and scrollPosition 3
        // targets -72.
        float targetTranslateX = -scrollPosition * step;

        ValueAnimator anim = animator;
        if (anim != null) {
            // Cancelling first stops two slides from driving the row at once; the new slide starts
            // from wherever translateX was left.
            anim.cancel();
        }

        // 滑动动画
        ValueAnimator newAnim = ValueAnimator.ofFloat(translateX, targetTranslateX);
        newAnim.setDuration(150L);
        newAnim.setInterpolator(new DecelerateInterpolator());
        // Each frame's value goes to ViewUpdateListener with code 3.
        newAnim.addUpdateListener(new ViewUpdateListener(this, 3));
        newAnim.start();
        animator = newAnim;

        // 更新每个圆点的颜色、缩放和可见性
        int index = 0;
        for (DotInfo dot : dots) {
            // Dot i is active when |i - position| < 0.5. Position 2.4 selects dot 2, while exactly
            // 2.5 selects neither dot 2 nor dot 3.
            int dotIndex = index;
            index++;

            // 当前位置的圆点使用选中颜色
            int color = Math.abs(dotIndex - position) < 0.5f 
                ? activeColor 
                : inactiveColor;
            dot.color = color;

            // 缩放：可见区域两端的圆点逐渐缩小
            float scrollOffset = scrollPosition;
            // d is the dot's place in the seven-slot window: 0 is the leftmost slot and 6 the
            // rightmost.
            float distFromScroll = dotIndex - scrollOffset;
            float scale = 1.0f;
            // Left edge: this applies only once the row has scrolled past 0.01. Dots left of the
            // window shrink to 2/3, and a dot between d = 0 and d = 1 grows linearly from 2/3 to
            // full size. With scrollPosition 2.5, dot 3 has d = 0.5 and scale about 0.833.
            if (distFromScroll < 1.0f) {
                if (scrollOffset > 0.01f) {
                    if (distFromScroll < 0.0f) {
                        scale = 0.6666667f;
                    } else {
                        scale = 1.0f * distFromScroll + (1.0f - distFromScroll) * 0.6666667f;
                    }
                }
            } else if (distFromScroll > 5.0f && scrollOffset < dotCount - 7 - 0.01f) {
                // Right edge: this applies only while more dots remain past the window, with
                // scrollPosition below dotCount - 7. Scale falls from 1 at d = 5 to 2/3 at d = 6
                // and stays 2/3 beyond. With dotCount 10 and scrollPosition 1, dot 7 has d = 6 and
                // scale 2/3.
                float overflow = distFromScroll - 5;
                if (overflow > 1.0f) {
                    scale = 0.6666667f;
                } else {
                    scale = overflow * 0.6666667f + 1.0f * (1.0f - overflow);
                }
            }
            dot.scale = scale;

            // 可见性
            dot.isVisible = distFromScroll >= -0.5f && distFromScroll <= 6.5f;
        }

        // Requests a redraw so colors and scales change at once, while the slide moves the row
        // over the next 150 ms.
        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the slide so it no longer updates a view that has left the window.
        ValueAnimator anim = animator;
        if (anim != null) {
            anim.cancel();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn while dotCount is 0 or dots is empty.
        if (dotCount > 0 && !dots.isEmpty()) {
            canvas.save();
            canvas.translate(translateX, 0f);

            for (DotInfo dot : dots) {
                // 动态选择 activePaint 或 inactivePaint
                Paint effectivePaint = dot.color == activeColor 
                    ? activePaint 
                    : inactivePaint;
                // dot.color is written into the chosen paint in either case, so the dot's own
                // color is what shows.
                effectivePaint.setColor(dot.color);

                // 计算缩放后的大小
                float actualSize = dotSize * dot.scale;
                // A corner radius of half the side turns each rounded rect into a circle centered
                // at centerX and mid-height; a 12-px dot at scale 2/3 is 8 px across.
                float radius = actualSize / 2;

                // 绘制圆角矩形
                canvas.drawRoundRect(
                    dot.centerX - radius,
                    (getHeight() / 2f) - radius,
                    dot.centerX + radius,
                    (getHeight() / 2f) + radius,
                    radius, radius,
                    effectivePaint
                );
            }

            // Restores the canvas so the translation does not carry into later drawing.
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visibleCount = Math.min(dotCount, 7);
        // Example: dotCount 10 at density 2 gives 7 visible dots, 7×12 + 6×12 = 156 px wide and 12
        // px tall. dotCount 0 gives width 0 because the gap count is clamped at zero.
        int totalWidth = (int) ((visibleCount * dotSize) 
            + (Math.max(0, visibleCount - 1) * dotSpacing));
        int totalHeight = (int) dotSize;

        int width = totalWidth;
        int height = totalHeight;

        // EXACTLY takes the parent's size, AT_MOST clamps the content size to it, and UNSPECIFIED
        // keeps the content size.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 处理宽度
        if (widthMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(MeasureSpec.getSize(widthMeasureSpec), width);
        }

        // 处理高度
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(MeasureSpec.getSize(heightMeasureSpec), height);
        }

        setMeasuredDimension(width, height);
    }
}

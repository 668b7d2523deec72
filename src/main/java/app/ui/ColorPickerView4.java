/*
 * Horizontal color palette that builds one ColorCircleView per color from ColorUtils3.getColors()
 * inside a ColorScrollView. A chosen circle is marked selected and grown to 7/6 size. setDefault
 * and setSelectColorView both first clear other selections through clearSelectionExcept, but only
 * setDefault calls the ColorChangeListener. Each scroll of the row calls notifyVisibleColors
 * through ScrollChangeForwarder. That method reports each on-screen color to the ColorShowListener
 * once, tracked in reportedColors, which is emptied whenever the picker stops being visible.
 */
package app.ui;

import Y.ACListenerS108S0200000_8;
import Y.ARunnableS74S0200000_8;
import Y.ARunnableS93S0100000_8;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.click3.TrackingClickListener;

import clickwrap.ClickListenerWrapper;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ColorPickerView4 extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Circles in palette order, parallel to colors; every selection method scans this list.
     */
    public final List<ColorCircleView> colorCircles = new ArrayList<>();
    public LinearLayout colorContainer;
    public ColorChangeListener colorChangeListener;
    public ColorShowListener colorShowListener;
    public final Context context;
    public int[] colors;
    /**
     * Replaced by 24dp in the constructor and by the view's measured height after each measure.
     */
    public int itemSize = 80;
    // Colors already reported to the show listener while visible
    public final HashSet<Integer> reportedColors = new HashSet<>();
    public ColorScrollView scrollView;

    public ColorPickerView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        ScreenUtils.dip2Px(6.0F, context);
        itemSize = (int) ScreenUtils.dip2Px(24.0F, context);

        colorContainer = new LinearLayout(getContext());
        scrollView = new ColorScrollView(getContext());
        scrollView.addView(colorContainer, new FrameLayout.LayoutParams(-1, -1));
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView, new FrameLayout.LayoutParams(-1, -1));

        colors = ColorUtils3.getColors();
        colorCircles.clear();
        for (int i = 0; i < colors.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
            ColorCircleView circle = new ColorCircleView(context);
            circle.color = colors[i];
            circle.fillPaint.setColor(circle.color);
            circle.invalidate();
            // The tag carries the color so notifyVisibleColors can read it back from each child.
            circle.setTag(colors[i]);
            params.setMarginEnd((int) ScreenUtils.dip2Px(12.0F, context));
            // The first circle gets a 16dp start margin and the rest 2dp; every circle has 12dp at
            // its end.
            if (i == 0) {
                params.setMarginStart((int) ScreenUtils.dip2Px(16.0F, context));
            } else {
                params.setMarginStart((int) ScreenUtils.dip2Px(2.0F, context));
            }
            // 16 is Gravity.CENTER_VERTICAL, centering each circle in the row's height.
            params.gravity = 16;
            colorContainer.addView(circle, params);
            colorCircles.add(circle);
            View.OnClickListener listener = new ACListenerS108S0200000_8(this, circle, 13);
            if (ClickListenerConfig.wrapEnabled) {
                listener = new ClickListenerWrapper(listener);
            }
            TrackingClickListener trackingListener = new TrackingClickListener(listener);
            if (InjectionEnv.CURRENT.isOffline()) {
                ViewListenerInjector.INSTANCE.injectViewListener(circle);
            }
            circle.setOnClickListener(trackingListener);
            ViewLayoutUtils3.observeLayoutSizeDefault(circle);
        }
        // ScrollChangeForwarder casts this callback to ScrollOwnerAdapter, so scrolling calls
        // notifyVisibleColors on this picker.
        scrollView.setupScrollListenerWithApiCheck(new ScrollOwnerAdapter(this));
        HandlerHook.viewPost(scrollView, new ARunnableS93S0100000_8(this, 144));
    }

    public void setColorChangeListener(ColorChangeListener listener) {
        colorChangeListener = listener;
    }

    public void setOnColorShowListener(ColorShowListener listener) {
        colorShowListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // 0 is View.VISIBLE; any other state clears reportedColors, so colors are reported again
        // once the picker is shown anew.
        if (visibility == 0) {
            HandlerHook.viewPost(this, new ARunnableS93S0100000_8(this, 144));
        } else {
            reportedColors.clear();
        }
    }

    /**
     * Selects the circle matching color without calling colorChangeListener: other selected
     * circles shrink back, the match grows unless already at 7/6 scale, and the row scrolls to
     * center it. A color not in the palette leaves nothing selected.
     */
    public void setSelectColorView(int color) {
        clearSelectionExcept(color);
        for (ColorCircleView circle : colorCircles) {
            if (circle != null && circle.getColor() == color) {
                if (circle.getScaleX() != 1.1666666F || circle.getScaleY() != 1.1666666F) {
                    animateScale(circle, false);
                }
                circle.selected = true;
                circle.setSelected(true);
                scrollView.scrollToColor(circle);
                HandlerHook.viewPostDelay(this, new ARunnableS93S0100000_8(circle, 142), 100L);
                break;
            }
        }
    }

    /**
     * Clears every selection, then selects the circle whose color matches, falling back to the
     * circle at index 0. The listener gets the selected circle's color, so asking for a color with
     * no swatch reports the first palette color instead.
     */
    public void setDefault(int color) {
        clearSelectionExcept(null);
        ColorCircleView templateCircle = ListProtector.get(colorCircles, 0);
        for (ColorCircleView circle : colorCircles) {
            if (circle != null && circle.getColor() == color) {
                templateCircle = circle;
                break;
            }
        }
        if (templateCircle == null) {
            return;
        }
        // Grows without a scale check, since clearSelectionExcept(null) has already started
        // shrinking every selected circle.
        animateScale(templateCircle, false);
        templateCircle.selected = true;
        templateCircle.setSelected(true);
        HandlerHook.viewPostDelay(scrollView, new ARunnableS74S0200000_8(scrollView, templateCircle, 57), 100L);
        int selectedColor = templateCircle.getColor();
        if (colorChangeListener != null) {
            colorChangeListener.onColorChanged(selectedColor);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        itemSize = getMeasuredHeight();
    }

    /**
     * Returns the first selected circle's color, or null when none is selected.
     */
    public Integer getSelectedColor() {
        for (ColorCircleView circle : colorCircles) {
            if (circle != null && circle.selected) {
                return circle.getColor();
            }
        }
        return null;
    }

    /**
     * isBounce true shrinks from 7/6 to normal, false grows from normal to 7/6; both axes run
     * together over 200 ms. A 24dp circle ends at 28dp when grown.
     */
    public static void animateScale(final View view, final boolean isBounce) {
        AnimatorSet set = new AnimatorSet();
        float initialScale = isBounce ? 1.1666666F : 1.0F;
        float finalScale = isBounce ? 1.0F : 1.1666666F;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", initialScale, finalScale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", initialScale, finalScale);
        set.setDuration(200L);
        set.play(scaleX).with(scaleY);
        set.start();
    }

    /**
     * Deselects and shrinks each selected circle whose color differs from keepColor; null keeps
     * none. Circles of keepColor stay selected without animation.
     */
    public final void clearSelectionExcept(final Integer keepColor) {
        for (ColorCircleView circle : colorCircles) {
            if (circle.selected) {
                if (keepColor == null || circle.getColor() != keepColor) {
                    animateScale(circle, true);
                    circle.selected = false;
                    circle.setSelected(false);
                }
            }
        }
    }

    public final void notifyVisibleColors() {
        if (getVisibility() != View.VISIBLE || getParent() == null) return;
        for (int i = 0; i < colorContainer.getChildCount(); i++) {
            View child = colorContainer.getChildAt(i);
            if (child == null || !(child.getTag() instanceof Integer)) continue;
            int color = (Integer) child.getTag();
            // A color enters reportedColors only when it is actually reported, so colors on screen
            // while no listener is set get reported on a later call.
            if (reportedColors.contains(color)) continue;
            // getGlobalVisibleRect is true when any part of the circle is on screen, so partly
            // scrolled-in circles count.
            boolean visible = child.getGlobalVisibleRect(new Rect());
            if (visible && colorShowListener != null) {
                reportedColors.add(color);
                colorShowListener.onVisibilityChanged(color);
            }
        }
    }
}

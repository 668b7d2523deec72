/*
 * Horizontal color picker. The constructor inflates a layout holding a
 * CenteredHorizontalScrollView and a LinearLayout, then populateColors turns each color int from
 * ColorUtils3.getColors into a CircleIndicatorView with a click listener and a content description
 * from colorNames. colorViews mirrors the container's children in order and is the shared state
 * that resetSelection, setDefault and setSelectColorView walk. Each selection first calls
 * resetSelection and then enlarges the matched view; setDefault also notifies the
 * OnColorChangeListener, while setSelectColorView does not. addColor rebuilds every view with one
 * extra color in front.
 */
package app.ui;

import Y.ACListenerS105S0200000_5;
import Y.ARunnableS71S0200000_5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import accessibility.ViewTouchHelper;

import wrapper.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public class ColorPickerView3 extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;
    /**
     * May stay null; only setDefault calls it.
     */
    public OnColorChangeListener colorChangeListener;
    public CenteredHorizontalScrollView scrollView;
    /**
     * Filled by populateColors in the same order as the container's children and cleared before
     * every rebuild.
     */
    public final List<CircleIndicatorView> colorViews = new ArrayList<>();
    public final Context context;
    public LinearLayout container;
    /**
     * Maps a color int to its content description. A color without an entry gets a null
     * description in populateColors.
     */
    public final HashMap<Integer, String> colorNames = new HashMap<>();
    /**
     * Replaced in the constructor by 24 dp in pixels and used as both width and height of each
     * color view.
     */
    public int viewSize = 80;

    public ColorPickerView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        DisplayUtils.dpToPx(6.0f, context);
        viewSize = (int) DisplayUtils.dpToPx(24.0f, context);
        // Keys must match the palette ints exactly, alpha byte included, or that view gets no
        // description.
        colorNames.put(0xFFFFFFFF, context.getResources().getString(R.string.b2x));
        colorNames.put(0xFF000000, context.getResources().getString(R.string.b2g));
        colorNames.put(0xFFEA4040, context.getString(R.string.b2u));
        colorNames.put(0xFFFF933D, context.getString(R.string.b2t));
        colorNames.put(0xFFF2CD46, context.getString(R.string.b2y));
        colorNames.put(0xFF78C25E, context.getString(R.string.b2o));
        colorNames.put(0xFF78C8A6, context.getString(R.string.b2w));
        colorNames.put(0xFF00B09B, context.getString(R.string.b2w));
        colorNames.put(0xFF00A8CD, context.getString(R.string.b2v));
        colorNames.put(0xFF3596F0, context.getString(R.string.b2h));
        colorNames.put(0xFF2444B3, context.getString(R.string.b2j));
        colorNames.put(0xFF5756D5, context.getString(R.string.b2p));
        colorNames.put(0xFF9966F1, context.getString(R.string.b2s));
        colorNames.put(0xFFC92EFF, context.getString(R.string.b2m));
        colorNames.put(0xFFF8D7E9, context.getString(R.string.b2r));
        colorNames.put(0xFFD26793, context.getString(R.string.b2r));
        colorNames.put(0xFF412E28, context.getString(R.string.b2_));
        colorNames.put(0xFFB2533E, context.getString(R.string.b26));
        colorNames.put(0xFFA4895B, context.getString(R.string.b2q));
        colorNames.put(0xFF32523C, context.getString(R.string.b2l));
        colorNames.put(0xFF2F698D, context.getString(R.string.b2i));
        colorNames.put(0xFF213555, context.getString(R.string.b28));
        colorNames.put(0xFF94ABFF, context.getString(R.string.b2a));
        colorNames.put(0xFFB4AFFF, context.getString(R.string.b2z));
        colorNames.put(0xFFFAC3FF, context.getString(R.string.b25));
        colorNames.put(0xFFF8E1D7, context.getString(R.string.b2b));
        colorNames.put(0xFFFFF7A6, context.getString(R.string.b27));
        colorNames.put(0xFF92979E, context.getString(R.string.b2n));
        colorNames.put(0xFF333333, context.getString(R.string.b2k));

        context.getString(R.string.bxp);
        // Inflation must come before the findViewById calls, which look up the scroll view and the
        // container inside the inflated layout.
        ViewUtils5.inflateInto(R.layout.c6i, ViewUtils5.obtainInflater(getContext()), this);
        scrollView = (CenteredHorizontalScrollView) findViewById(R.id.te4);
        scrollView.setHorizontalScrollBarEnabled(false);
        container = (LinearLayout) findViewById(R.id.dwe);
        // The palette array is boxed into a list because populateColors takes List<Integer>.
        ArrayList<Integer> integers = new ArrayList<>();
        for (int i : ColorUtils3.getColors()) {
            integers.add(Integer.valueOf(i));
        }
        populateColors(integers);
    }

    /**
     * Scales both axes together over 200 ms between 1.0 and about 1.1667 (7/6). shrink goes down
     * to 1.0, otherwise it goes up; a 24 dp view grows to about 28 dp. The start values are fixed,
     * so a view caught mid-animation jumps to the start value.
     */
    public static void animateScale(View view, boolean shrink) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", shrink ? 1.1666666f : 1.0f, shrink ? 1.0f : 1.1666666f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", shrink ? 1.1666666f : 1.0f, shrink ? 1.0f : 1.1666666f);
        animatorSet.setDuration(200L);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    public static int[] getColorArray() {
        return ColorUtils3.getColors();
    }

    /**
     * Puts the given color before the palette and rebuilds all views, dropping the old ones and
     * their selected flags. If the color is already in the palette it appears twice, and
     * setDefault and setSelectColorView match the first copy, the prepended one.
     */
    public final void addColor(int i) {
        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(Integer.valueOf(i));
        for (int color : getColorArray()) {
            integers.add(Integer.valueOf(color));
        }
        populateColors(integers);
        invalidate();
    }

    /**
     * Shrinks each selected view back to 1.0 and clears its flag, so that after a select only the
     * newly chosen view stays enlarged.
     */
    public final void resetSelection() {
        for (CircleIndicatorView colorView : colorViews) {
            if (colorView.selected) {
                animateScale(colorView, true);
                colorView.selected = false;
            }
        }
    }

    /**
     * Rebuilds from scratch. colorViews and the container are emptied first, so repeated calls
     * never stack views. Each color's int is stored as the view's color, paint color and tag.
     */
    public final void populateColors(List<Integer> list) {
        colorViews.clear();
        ViewUtils5.clearChildren(container);
        int i = 0;
        while (i < list.size()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewSize, viewSize);
            CircleIndicatorView colorView = new CircleIndicatorView(context, null);
            int intValue = ListProtector.get(list, i).intValue();
            colorView.color = intValue;
            colorView.fillPaint.setColor(intValue);
            colorView.invalidate();
            colorView.setTag(intValue);
            // Each view gets a 12 dp end margin. The first also gets a 16 dp start margin and the
            // rest 2 dp, so the row is inset at its leading edge.
            layoutParams.setMarginEnd((int) DisplayUtils.dpToPx(12.0f, context));
            if (i == 0) {
                layoutParams.setMarginStart((int) DisplayUtils.dpToPx(16.0f, context));
            } else {
                layoutParams.setMarginStart((int) DisplayUtils.dpToPx(2.0f, context));
            }
            // 16 is Gravity.CENTER_VERTICAL.
            layoutParams.gravity = 16;
            container.addView(colorView, layoutParams);
            colorViews.add(colorView);
            // The base listener is wrapped in ClickListenerWrapper only when the flag is on, and
            // the result is always wrapped again in TrackingClickListener.
            View.OnClickListener listener = new ACListenerS105S0200000_5(this, colorView, 8);
            if (FeatureFlags134.enabled) {
                listener = new ClickListenerWrapper(listener);
            }
            TrackingClickListener trackingClickListener = new TrackingClickListener(listener);
            // When offline, the view is also passed to ViewInjector before its click listener is
            // set.
            if (OfflineChecker.networkState.isOffline()) {
                ViewInjector.instance.injectViewListener(colorView);
            }
            colorView.setOnClickListener(trackingClickListener);
            // The delegate and description are set per view, so each color is announced with its
            // own name from colorNames.
            ViewTouchHelper.setDelegate(colorView, new SelectableButtonAccessibilityDelegate(0));
            colorView.setContentDescription(colorNames.get(intValue));
            i++;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setColorChangeListener(OnColorChangeListener onColorChangeListener) {
        colorChangeListener = onColorChangeListener;
    }

    public void setColorPickerClickListener(View.OnClickListener onClickListener) {
        ViewUtils5.setClickListener(this, onClickListener);
    }

    public void setColorPickerColor(Integer num) {

    }

    /**
     * Unlike setSelectColorView, this picks the first view when nothing matches i, then scrolls
     * and reports the chosen view's color. The listener can therefore receive a color different
     * from i.
     */
    public void setDefault(int i) {
        resetSelection();
        // Falls back to the first color when no view matches
        CircleIndicatorView colorView = ListProtector.get(colorViews, 0);
        Iterator<CircleIndicatorView> iterator = colorViews.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            CircleIndicatorView card = iterator.next();
            if (card != null && card.getColor() == i) {
                colorView = card;
                break;
            }
        }
        // Stops without selecting or reporting anything when the fallback lookup yields null.
        if (colorView == null) {
            return;
        }
        animateScale(colorView, false);
        colorView.selected = true;
        // The runnable, built from scrollView and the chosen view, is posted with a 100 ms delay
        // instead of running now.
        HandlerHook.viewPostDelay(scrollView, new ARunnableS71S0200000_5(scrollView, colorView, 27), 100L);
        int color = colorView.getColor();
        OnColorChangeListener onColorChangeListener = this.colorChangeListener;
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChanged(color);
        }
    }

    /**
     * Selects the first view whose color equals i and scrolls it to the centre at once. When no
     * view matches, the earlier reset leaves nothing selected, and the listener is never called.
     */
    public void setSelectColorView(int i) {
        resetSelection();
        Iterator<CircleIndicatorView> iterator = colorViews.iterator();
        while (iterator.hasNext()) {
            CircleIndicatorView card = iterator.next();
            if (card != null && card.getColor() == i) {
                animateScale(card, false);
                card.selected = true;
                this.scrollView.scrollToCenter(card);
                return;
            }
        }
    }
}

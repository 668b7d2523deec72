/*
 * Horizontal, scrollable row of color swatches. populate builds one ColorSwatchView per non-null
 * source color, taken from the theme registry or from the default color registry, lays them into
 * an inner LinearLayout with computed margins, and gives each a click listener. Clicks, from the
 * user or from selectColor, go through ColorSwatchClickListener2, which updates selection and
 * reports the color through colorChangeListener. swatchSize starts at 28dp and becomes the
 * measured height after each measure, so only swatches built after that take the bar's height.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.click3.TrackingClickListener;
import wrapper.ClickListenerWrapper;

public final class ColorPickerBar extends FrameLayout {

    public final Context context;
    public int swatchSize;
    /**
     * Holds the swatches in row order; ColorSwatchClickListener2 walks it to clear the previous
     * selection.
     */
    public final List<ColorSwatchView> swatches;
    public Function1<? super Integer, Unit> colorChangeListener;
    public ColorSelectListener selectListener;
    public LinearLayout swatchContainer;

    /**
     * Theme colors get a margin computed from the screen width, default colors a fixed 5dp margin;
     * null source colors are skipped in both cases.
     */
    public final void populate(boolean useThemeColors) {
        double sourceColorValue;
        List<Integer> list = new ArrayList<>();
        if (useThemeColors) {
            for (ThemeItem themeItem : ThemeRegistry.styles) {
                Integer sourceColorValue2 = themeItem.sourceColorValue;
                if (sourceColorValue2 != null) {
                    list.add(sourceColorValue2);
                }
            }
            if (useThemeColors) {
                // Margin in dp between swatches, derived from the screen width in dp
                double widthDp = ScreenUtils.px2dp(ScreenUtils.getScreenWidth());
                // Each slot is 38dp. Under 8.368 slots, or when the fractional part is outside
                // 0.268 to 0.468, the margin is solved so that 28+2m fills the available width in
                // (floor+0.368) slots. Example: 360dp gives 346/38=9.105, fraction 0.105, margin
                // (346/9.368-28)/2≈4.47dp; 411dp gives 397/38=10.447, inside the band, so 5dp.
                double minColumns = 8.0d + 0.3684210526315789d;
                double availableWidth = widthDp - 14.0d;
                double columns = ((double) 1.0f) * availableWidth / ((double) 38.0f);
                double floor = Math.floor(columns);
                sourceColorValue = columns < minColumns ? ((availableWidth / minColumns) - 28.0d) / 2 : columns - floor >= 0.2684210526315789d && columns - floor <= 0.46842105263157896d ? 5.0d : ((availableWidth / (floor + 0.3684210526315789d)) - 28.0d) / 2;
            } else {
                sourceColorValue = 5.0d;
            }
        } else {
            for (ColorScheme colorScheme : ColorSchemeRegistry.defaultColors) {
                Integer sourceColorValue3 = colorScheme.sourceColorValue;
                if (sourceColorValue3 != null) {
                    list.add(sourceColorValue3);
                }
            }
            sourceColorValue = 5.0d;
        }
        ((ArrayList<?>) swatches).clear();
        if (swatchContainer != null) {
            swatchContainer.removeAllViews();
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ColorSwatchView swatch = new ColorSwatchView(context);
            // The same Integer is stored as the tag, which the click listener reads to report the
            // color; the fill paint must be updated by hand because the constructor copied the old
            // color.
            swatch.color = ((Number) ListProtector.get(list, i)).intValue();
            swatch.fillPaint.setColor(swatch.color);
            swatch.invalidate();
            swatch.setTag(ListProtector.get(list, i));
            ((ArrayList<ColorSwatchView>) swatches).add(swatch);
            // The outer edges get 14dp and every inner side the computed margin, so neighbours sit
            // 2m apart; a single swatch gets 14dp on both sides. Gravity 16 centres each swatch
            // vertically.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            ((LinearLayout.LayoutParams) layoutParams).leftMargin = i == 0 ? DimenUtils3.roundToInt(DpConverter.dpToPx(14.0d)) : DimenUtils3.roundToInt(DpConverter.dpToPx(sourceColorValue));
            ((LinearLayout.LayoutParams) layoutParams).rightMargin = i == list.size() + -1 ? DimenUtils3.roundToInt(DpConverter.dpToPx(14.0d)) : DimenUtils3.roundToInt(DpConverter.dpToPx(sourceColorValue));
            ((LinearLayout.LayoutParams) layoutParams).gravity = 16;
            LinearLayout linearLayout = swatchContainer;
            if (linearLayout != null) {
                linearLayout.addView(swatch, layoutParams);
            }
            // The swatch listener may be wrapped once by ClickListenerWrapper under a feature flag
            // and is always wrapped by TrackingClickListener, which is outermost.
            View.OnClickListener clickListener = new ColorSwatchClickListener2(this, swatch);
            if (FeatureFlags55.wrapClickListeners) {
                clickListener = new ClickListenerWrapper(clickListener);
            }
            TrackingClickListener trackingClickListener = new TrackingClickListener(clickListener);
            // When the network service reports offline, the swatch is also handed to ViewInjector.
            if (NetworkState4.service.isOffline()) {
                ViewInjector.instance.injectViewListener(swatch);
            }
            swatch.setOnClickListener(trackingClickListener);
        }
    }

    /**
     * The first swatch whose color matches is clicked, so selection, animation and the change
     * callback follow the same path as a user tap; with no match nothing happens.
     */
    public final void selectColor(int color) {
        Object obj;
        Iterator<ColorSwatchView> it = swatches.iterator();
        while (true) {
            obj = null;
            if (!it.hasNext()) {
                break;
            }
            obj = it.next();
            if (((ColorSwatchView) obj).getColor() == color) {
                break;
            }
        }
        View view = (View) obj;
        if (view != null) {
            view.performClick();
        }
    }

    public final void setColorChangeListener(Function1<? super Integer, Unit> colorChangeListener) {
        this.colorChangeListener = colorChangeListener;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only affects swatches built by a later populate; existing ones keep their layout size.
        this.swatchSize = getMeasuredHeight();
    }

    public ColorPickerBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.swatchSize = DimenUtils3.roundToInt(DpConverter.dpToPx(28.0d));
        this.swatches = new ArrayList();
        // A no-op default lets the click listener invoke it without a null check.
        this.colorChangeListener = new IgnoreIntFunctionAlt();
        // The container holds the swatch row, fills the bar, and has its horizontal scroll bar
        // hidden before being added as the bar's only child.
        this.selectListener = new ColorSelectListener(context, null);
        this.swatchContainer = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        ColorSelectListener colorSelectListener = selectListener;
        if (colorSelectListener != null) {
            colorSelectListener.addView(swatchContainer, layoutParams);
        }
        ColorSelectListener colorSelectListener2 = selectListener;
        if (colorSelectListener2 != null) {
            colorSelectListener2.setHorizontalScrollBarEnabled(false);
        }
        ViewGroup.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -1);
        addView(selectListener, layoutParams2);
    }
}

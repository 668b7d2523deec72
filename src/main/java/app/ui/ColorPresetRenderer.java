/*
 * Rebuilds a row of color swatches from a list of board color presets, then subscribes the owning
 * assem to its initial rich text style event. Each call clears the old swatches and computes one
 * dp gap from the screen width. It adds a square swatch per preset with edge and inner margins and
 * gives each one a click listener. Only the second invoke argument, the preset list, is used.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.edittool.color.TextSelectColorStyleAssem;
import com.bytedance.android.livesdk.model.SMBBoardColorPreset;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.click3.TrackingClickListener;
import clickwrapper.ClickListenerWrapper;

public final class ColorPresetRenderer extends LambdaBase implements Function2 {
    public final TextSelectColorStyleAssem assem;

    public ColorPresetRenderer(TextSelectColorStyleAssem textSelectColorStyleAssem) {
        super(2);
        this.assem = textSelectColorStyleAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj2;
        TextSelectColorStyleAssem textSelectColorStyleAssem = this.assem;
        textSelectColorStyleAssem.getClass();
        // Spacing between swatches in dp, derived from the screen width
        double px = DisplayUtils3.px2dp(DisplayUtils3.getScreenWidth());
        double d = (double) 8;
        double d2 = d + 0.3157894736842105d;
        // Example at 360dp: d3 = 346 / 38 ≈ 9.105, which is not below d2 ≈ 8.316. Its fraction
        // 0.105 lies outside 0.2158 to 0.4158, so the gap becomes (346 / 9.316 - 24) / 2 ≈ 6.57dp.
        // Only a fraction inside that band keeps the 7dp default.
        double d3 = ((px - ((double) 14)) * 1.0d) / 38.0d;
        double floor = Math.floor(d3);
        double d4 = 7.0d;
        // Narrow screens, for example 320dp: d3 = 306 / 38 ≈ 8.05 is below d2, giving (306 / 8.316
        // - 24) / 2 ≈ 6.40dp.
        if (d3 < d2) {
            d4 = ((((px - ((double) 14)) / d2) - ((double) 24)) / ((double) 2));
        } else {
            double d5 = d3 - floor;
            if (((d5 > 0.2157894736842105d ? 1 : (d5 == 0.2157894736842105d ? 0 : -1)) < 0 || (d5 > 0.4157894736842105d ? 1 : (d5 == 0.4157894736842105d ? 0 : -1)) > 0 ? 0 : 1) == 0) {
                d4 = ((((px - ((double) 14)) / (floor + 0.3157894736842105d)) - ((double) 24)) / ((double) 2));
            }
        }
        ((ArrayList) textSelectColorStyleAssem.colorItems).clear();
        // Clearing the item list and removing the old views first keeps repeated calls from
        // stacking duplicate swatches.
        ViewUtils5.removeAllViews((LinearLayout) textSelectColorStyleAssem.secondaryView.getValue());
        int size = list.size();
        int i = 0;
        while (true) {
            int colorValue = -1;
            // This is the loop's only exit. After every swatch is added, the owner subscribes to
            // the initial rich text style event and Unit is returned. An empty list just clears
            // the row and subscribes.
            if (i >= size) {
                TextSelectColorStyleAssem owner = this.assem;
                AssemVMLazy lazy = owner.richTextStyleEditViewModel;
                AssemEventSubscriber.subscribeEvent(owner, lazy.getValue(), InitialRichTextStyleProperty.INSTANCE, null, new TextSelectColorClickHandler(owner), 6);
                return Unit.INSTANCE;
            }
            ColorPresetSwatchView colorPresetSwatchView = new ColorPresetSwatchView(textSelectColorStyleAssem.getContext());
            Integer parseColor = ColorParser8.parseColor(((SMBBoardColorPreset) ListProtector.get(list, i)).color);
            // A preset whose color fails to parse falls back to -1, which as an ARGB int is opaque
            // white.
            if (parseColor != null) {
                colorValue = parseColor.intValue();
            }
            colorPresetSwatchView.swatchColor = colorValue;
            colorPresetSwatchView.paint.setColor(colorValue);
            colorPresetSwatchView.invalidate();
            colorPresetSwatchView.setSmbBoardColorPreset((SMBBoardColorPreset) ListProtector.get(list, i));
            ((ArrayList) textSelectColorStyleAssem.colorItems).add(colorPresetSwatchView);
            // Width and height both use cornerRadiusPx, so every swatch is square.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textSelectColorStyleAssem.cornerRadiusPx, textSelectColorStyleAssem.cornerRadiusPx);
            // The first and last swatches get a 14dp outer margin, and inner sides get the
            // computed gap. Right-to-left layouts swap the sides, and a single preset gets 14dp on
            // both.
            if (DisplayUtils3.isRtl()) {
                layoutParams.rightMargin = DimensionUtils2.toInt(DpConverter2.toPx(i == 0 ? (double) 14 : d4));
                layoutParams.leftMargin = DimensionUtils2.toInt(DpConverter2.toPx(i == list.size() - 1 ? (double) 14 : d4));
            } else {
                layoutParams.leftMargin = DimensionUtils2.toInt(DpConverter2.toPx(i == 0 ? (double) 14 : d4));
                layoutParams.rightMargin = DimensionUtils2.toInt(DpConverter2.toPx(i == list.size() - 1 ? (double) 14 : d4));
            }
            // 16 is Gravity.CENTER_VERTICAL, which centres each swatch in the row.
            layoutParams.gravity = 16;
            ((ViewGroup) textSelectColorStyleAssem.secondaryView.getValue()).addView(colorPresetSwatchView, layoutParams);
            View.OnClickListener colorSwatchClickListener = new ColorSwatchClickListener(textSelectColorStyleAssem, colorPresetSwatchView);
            // When the flag is on, the listener is first wrapped in ClickListenerWrapper; it is
            // then always wrapped in TrackingClickListener.
            if (FeatureFlags134.enabled) {
                colorSwatchClickListener = new ClickListenerWrapper(colorSwatchClickListener);
            }
            TrackingClickListener trackingClickListener = new TrackingClickListener(colorSwatchClickListener);
            if (ViewInjectionEnv.current.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(colorPresetSwatchView);
            }
            colorPresetSwatchView.setOnClickListener(trackingClickListener);
            i++;
        }
    }
}

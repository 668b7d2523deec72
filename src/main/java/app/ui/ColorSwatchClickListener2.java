/*
 * Click handler for one swatch. It returns every selected swatch to scale 1.0 and clears its flag,
 * then scales the clicked view to 1.15 with duration 200 and marks it selected. Next it reports
 * the view's Integer tag to the owner's colorChangeListener and scrolls the owner's container to
 * this swatch.
 */
package app.ui;

import android.view.View;

public final class ColorSwatchClickListener2 implements View.OnClickListener {

    public final ColorPickerBar owner;
    public final ColorSwatchView swatch;

    @Override
    public final void onClick(View view) {
        // Clicking the already-selected swatch first shrinks it here and then enlarges it again
        // below.
        for (ColorSwatchView swatchView : owner.swatches) {
            if (swatchView.selected) {
                ScaleAnimator.scaleTo(1.0f, 200L, swatchView);
                swatchView.setSelection(false);
            }
        }
        owner.getClass();
        ScaleAnimator.scaleTo(1.15f, 200L, view);
        if (view instanceof ColorSwatchView) {
            ColorSwatchView colorSwatchView = (ColorSwatchView) view;
            if (colorSwatchView != null) {
                colorSwatchView.setSelection(true);
            }
        }
        // A view whose tag is not an Integer is still selected, but no color is reported.
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            Integer intValue = (Integer) tag;
            if (intValue != null) {
                int color = intValue.intValue();
                owner.colorChangeListener.invoke(color);
            }
        }
        ColorSelectListener colorSelectListener = owner.selectListener;
        if (colorSelectListener != null) {
            // Scrolls to the swatch captured at construction, not to the view argument.
            colorSelectListener.scrollToSwatch(swatch);
        }
    }

    public ColorSwatchClickListener2(ColorPickerBar colorPickerBar, ColorSwatchView colorSwatchView) {
        this.owner = colorPickerBar;
        this.swatch = colorSwatchView;
    }
}

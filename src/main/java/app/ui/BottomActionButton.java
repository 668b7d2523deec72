/*
 * Capsule ActionButton2 sized for the bottom of a FrameLayout. It is full width and 32 dp tall,
 * bottom-centered by gravity 81, with 12 dp margins on the sides and bottom.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BottomActionButton extends ActionButton2 {
    public BottomActionButton(Context context) {
        super(context, null, 0);
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(32))), 81);
        layoutParams.setMargins(DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(12))), DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(0))), DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(12))), DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(12))));
        // Registered with ViewHelper before the layout params and style are applied.
        ViewHelper.track(this);
        setLayoutParams(layoutParams);
        setButtonSize(1);
        setButtonVariant(1);
        setCapsule(true);
    }
}

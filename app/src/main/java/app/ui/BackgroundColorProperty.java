/*
 * Exposes a view's background color as an int property that an ObjectAnimator can drive. Reads
 * come only from a plain ColorDrawable background, and writes go through setBackgroundColor.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;

public final class BackgroundColorProperty extends Property {
	public BackgroundColorProperty(Class<Integer> cls) {
		super(cls, "backgroundColor");
	}

	@Override
	public final Object get(Object view) {
		Drawable background = ((View) view).getBackground();
		int color;
		if (background instanceof ColorDrawable) {
			ColorDrawable colorDrawable = (ColorDrawable) background;
			color = colorDrawable.getColor();
		} else {
			// Any other background, including none, reads as -1 instead of failing.
			color = -1;
		}
		return Integer.valueOf(color);
	}

	/**
	 * The value must be a Number. Its intValue becomes the new background color.
	 */
	@Override
	public final void set(Object view, Object color) {
		((View) view).setBackgroundColor(((Number) color).intValue());
	}
}

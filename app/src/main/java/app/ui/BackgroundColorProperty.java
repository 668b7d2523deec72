package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;

/**
 * Animatable View background color, written through setBackgroundColor.
 */
public final class BackgroundColorProperty extends Property {
	public BackgroundColorProperty(Class<Integer> cls) {
		super(cls, "backgroundColor");
	}

	@Override
	public final Object get(Object obj) {
		Drawable background = ((View) obj).getBackground();
		int i;
		if (background instanceof ColorDrawable) {
			ColorDrawable colorDrawable = (ColorDrawable) background;
			i = colorDrawable.getColor();
		} else {
			// Backgrounds that are not a ColorDrawable read as -1, which is opaque white
			// (0xFFFFFFFF).
			i = -1;
		}
		return Integer.valueOf(i);
	}

	@Override
	public final void set(Object obj, Object obj2) {
		((View) obj).setBackgroundColor(((Number) obj2).intValue());
	}
}

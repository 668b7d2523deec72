/*
 * Exposes a View's background colour as an Integer Property named backgroundColor, so an animator
 * can read and write it by that name. The type field, fixed at construction, picks the value
 * reported when the background is not a ColorDrawable. Type 0 reports -1, which as an ARGB int is
 * opaque white, and type 1 reports 0, which is fully transparent. Any other type throws on get and
 * hands set to Property.set. Both setters apply the value the same way, through
 * setBackgroundColor.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;

public class BackgroundColorProperty2 extends Property<View, Integer> {

    public final int type;

    public BackgroundColorProperty2(Class<Integer> cls, int type) {
        super(cls, "backgroundColor");
        this.type = type;
    }

    public static final Integer getColorWhiteDefault(BackgroundColorProperty2 property, View view) {
        Drawable background = view.getBackground();
        // A null background also fails the instanceof test, so a view with no background gets the
        // fallback colour too.
        ColorDrawable colorDrawable = background instanceof ColorDrawable ? (ColorDrawable) background : null;
        return Integer.valueOf(colorDrawable != null ? colorDrawable.getColor() : -1);
    }

    public static final Integer getColorTransparentDefault(BackgroundColorProperty2 property, View view) {
        Drawable background = view.getBackground();
        ColorDrawable colorDrawable = background instanceof ColorDrawable ? (ColorDrawable) background : null;
        return Integer.valueOf(colorDrawable != null ? colorDrawable.getColor() : 0);
    }

    public static final void setColorWhiteDefault(BackgroundColorProperty2 property, View view, Integer num) {
        // The Integer is unboxed here, so a null num throws NullPointerException.
        view.setBackgroundColor(num.intValue());
    }

    public static final void setColorTransparentDefault(BackgroundColorProperty2 property, View view, Integer num) {
        view.setBackgroundColor(num.intValue());
    }

    @Override
    public final Integer get(View view) {
        // The type is set once in the constructor, so each instance always takes the same branch.
        switch (this.type) {
            case 0:
                return getColorWhiteDefault(this, view);
            case 1:
                return getColorTransparentDefault(this, view);
            default:
                // Property.get has no inherited implementation to fall back on
                throw new AbstractMethodError();
        }
    }

    @Override
    public final void set(View view, Integer num) {
        switch (this.type) {
            case 0:
                setColorWhiteDefault(this, view, num);
                return;
            case 1:
                setColorTransparentDefault(this, view, num);
                return;
            default:
                super.set(view, num);
                return;
        }
    }
}

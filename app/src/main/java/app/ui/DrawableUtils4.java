/*
 * Sets a drawable on one horizontal side of a TextView and leaves the other three sides empty. In
 * right-to-left layouts it goes in the right slot, otherwise in the left slot.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class DrawableUtils4 {
    public static final int NONE = 0;

    public static void setEndDrawable(final TextView view, final Drawable end) {
        if (DisplayUtils3.isRtl()) {
            // setCompoundDrawables draws with the drawable's current bounds, so callers must set
            // the bounds first.
            view.setCompoundDrawables(null, null, end, null);
        } else {
            view.setCompoundDrawables(end, null, null, null);
        }
    }
}

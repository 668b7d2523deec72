/*
 * A DrawableSpan5 fixed to alignment 2, which centres the drawable between the font's ascent and
 * descent.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class IconSpan2 extends DrawableSpan5 implements ClickTarget {
    public IconSpan2(Drawable drawable) {
        super(drawable, 2);
    }
}

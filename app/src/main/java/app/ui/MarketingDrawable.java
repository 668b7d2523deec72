/*
 * Wraps a drawable for marketing display; the only constructor leaves the tint null.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class MarketingDrawable {
    public final Drawable drawable;
    public final ColorStateList tint;

    public MarketingDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.tint = null;
    }
}

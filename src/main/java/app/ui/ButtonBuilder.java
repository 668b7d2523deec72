/*
 * Mutable builder whose public fields are copied into a ButtonViewFactory by build. colorAttr
 * starts at -1, which the factory reads as no theme attribute set.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.view.View;

public final class ButtonBuilder {
    public CharSequence text;
    public View.OnClickListener clickListener;
    public ColorStateList colorStateList;
    public DialogActionCallback clickCallback;
    public int colorAttr = -1;

    public final ButtonViewFactory build() {
        return new ButtonViewFactory(this);
    }

    public final void setColor(int color) {
        this.colorStateList = ColorStateList.valueOf(color);
    }
}

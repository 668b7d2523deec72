/*
 * Static wrapper that returns a compound button's current button drawable straight from the
 * platform getter.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonHelper {
    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }
}

/*
 * Sets the view's padding from the four values of insets.LIZ(7) and returns the same insets
 * object.
 */
package app.ui;

import android.view.View;

public final class InsetsPaddingApplier implements _0adU {
    public static final InsetsPaddingApplier INSTANCE = new InsetsPaddingApplier();

    @Override
    public final _15AZ onApplyWindowInsets(View v, _15AZ insets) {
        _0vQL e = insets.LIZ(7);
        v.setPadding(e.LIZ, e.LIZIZ, e.LIZJ, e.LIZLLL);
        return insets;
    }
}

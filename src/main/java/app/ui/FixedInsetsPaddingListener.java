/*
 * Insets listener that keeps fixed base padding and adds three of the inset values on top of it.
 */
package app.ui;

import android.view.View;

import X._0vQL;
import X._15AZ;

public final class FixedInsetsPaddingListener implements InsetsListener3 {
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;

    /**
     * Arguments are in setPadding order: left, top, right, bottom.
     */
    public FixedInsetsPaddingListener(int i, int i2, int i3, int i4) {
        this.paddingLeft = i;
        this.paddingTop = i2;
        this.paddingRight = i3;
        this.paddingBottom = i4;
    }

    @Override
    public final _15AZ onApplyWindowInsets(View view, _15AZ windowInsetsCompat) {
        _0vQL insets = windowInsetsCompat.LIZ(7);
        // Top gets only its base value, with no inset added; for example, base left 8 plus inset
        // LIZ of 24 gives left padding 32.
        view.setPadding(this.paddingLeft + insets.LIZ, this.paddingTop, this.paddingRight + insets.LIZJ, this.paddingBottom + insets.LIZLLL);
        // Returns the insets unchanged, so views further down still receive them.
        return windowInsetsCompat;
    }
}

/*
 * Pads a view left, right and bottom from the insets that LIZ(7) returns, forces the top padding
 * to zero, and returns the received insets object unchanged.
 */
package app.ui;

import android.view.View;

import X._15AZ;

public final class PaddingInsetsListener implements InsetsListener3 {
    public static final PaddingInsetsListener INSTANCE = new PaddingInsetsListener();

    @Override
    public final _15AZ onApplyWindowInsets(View view, _15AZ insetsCompat) {
        InsetsValues insets = insetsCompat.LIZ(7);

        view.setPadding(insets.left, 0, insets.right, insets.bottom);
        return insetsCompat;
    }
}

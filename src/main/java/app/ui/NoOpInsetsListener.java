/*
 * Implements InsetsListener3 by ignoring the view and returning the given insets object unchanged,
 * and INSTANCE shares one copy.
 */
package app.ui;

import android.view.View;

import X._15AZ;

public final class NoOpInsetsListener implements InsetsListener3 {
    public static final NoOpInsetsListener INSTANCE = new NoOpInsetsListener();

    public NoOpInsetsListener() {
    }

    @Override
    public final _15AZ onApplyWindowInsets(View view, _15AZ insets) {
        return insets;
    }
}

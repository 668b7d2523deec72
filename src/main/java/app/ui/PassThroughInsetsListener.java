/*
 * Stateless singleton insets listener that returns the given window insets unchanged, consuming
 * none of them.
 */
package app.ui;

import android.view.View;

public final class PassThroughInsetsListener implements InsetsListener {
    public static final PassThroughInsetsListener INSTANCE = new PassThroughInsetsListener();

    @Override
    public final ViewInsets onApplyWindowInsets(View view, ViewInsets viewInsets) {
        return viewInsets;
    }
}

/*
 * Stateless shared listener that copies the insets for type mask 7 into the view's padding and
 * returns the insets unchanged for further handling.
 */
package app.ui;

import android.view.View;

public final class InsetsPaddingListener implements InsetsListener3 {
    public static final InsetsPaddingListener INSTANCE = new InsetsPaddingListener();

    @Override // app.ui.InsetsListener3
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        InsetsValues foo = insets.getInsets(7);
        v.setPadding(foo.left, foo.top, foo.right, foo.bottom);
        return insets;
    }
}

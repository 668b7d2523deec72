/*
 * Stateless, shared insets listener that sets a view's top and bottom padding from the queried
 * insets, keeps its side padding and passes the insets on unchanged.
 */
package app.ui;

import android.view.View;

public final class InsetsPaddingListener3 implements InsetsListener3 {
    public static final InsetsPaddingListener3 INSTANCE = new InsetsPaddingListener3();

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        InsetsValues inset = insets.getInsets(7);
        InsetsValues inset2 = inset;

        v.setPadding(v.getPaddingLeft(), inset2.top, v.getPaddingRight(), inset2.bottom);
        return insets;
    }
}

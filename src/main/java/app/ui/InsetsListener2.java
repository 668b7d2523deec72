/*
 * Applies the window insets of type 1 to the view through ViewHider3 and passes the snapshot on
 * unchanged.
 */
package app.ui;

import android.view.View;

public final class InsetsListener2 implements InsetsListener3 {
    public static final InsetsListener2 INSTANCE = new InsetsListener2();

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
        ViewHider3.applyInsets(windowInsets.getInsets(1).inset, view);
        return windowInsets;
    }
}

/*
 * Static helper that stops the system from forcing dark mode onto a given view.
 */
package app.ui;

import android.view.View;

public final class Holder30 {
    public static final Holder30 INSTANCE = new Holder30();

    public static final void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}

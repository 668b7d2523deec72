/*
 * Pre-draw listener whose single shared instance always returns true, so every draw pass goes
 * ahead.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class AlwaysDrawListener implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public final boolean onPreDraw() {
        return true;
    }

    public static final AlwaysDrawListener INSTANCE = new AlwaysDrawListener();
}

/*
 * Stateless key listener shared as a single instance; it answers key codes through onKeyDown and
 * reports that back presses are not intercepted.
 */
package app.ui;

import android.view.KeyEvent;

public final class NoOpKeyHandler implements FlexibleKeyDownListener {
    public static final NoOpKeyHandler INSTANCE = new NoOpKeyHandler();

    // consumes only the back key (KEYCODE_BACK)
    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        return i == 4;
    }

    @Override
    public final boolean shouldInterceptBack() {
        // Constant answer, independent of any state.
        return false;
    }
}

package app.ui;

import android.view.KeyEvent;

/** Key listener for the back-stack handler: when KEYCODE_BACK arrives and the stack is non-empty, pop & invoke the cleanup. */
public final class BackKeyListener6 implements KeyEventListener {

    public final BackStackHandler host;

    public BackKeyListener6(BackStackHandler host) {
        this.host = host;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Returning false leaves other keys, and back with nothing pending, to normal handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || host.backStack.isEmpty()) {
            return false;
        }
        // The entry is removed before it runs, so it is not run again even if its cleanup throws.
        host.backStack.pop().invoke();
        return true;
    }
}

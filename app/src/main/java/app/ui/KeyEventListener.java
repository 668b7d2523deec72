/*
 * Listener called with an int i and a KeyEvent, returning a boolean result.
 */
package app.ui;

import android.view.KeyEvent;

public interface KeyEventListener {
    boolean onKeyDown(int i, KeyEvent keyEvent);
}

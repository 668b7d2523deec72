/*
 * Key listener that reports the proxy's swipeEnabled flag at each call and returns false from
 * onKeyDown for every key.
 */
package app.ui;

import android.view.KeyEvent;

public final class KeyEventHandler implements KeyDownListener {
    public final KeyDownListenerProxy owner;
    public KeyEventHandler(KeyDownListenerProxy o) { this.owner = o; }
    @Override
    public final boolean isSwipeEnabled() { return owner.swipeEnabled; }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) { return false; }
}

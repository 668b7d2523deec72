package app.ui;

import android.view.KeyEvent;

/**
 * KeyImeListenerGroup implements this to pass one event to several interceptors.
 */
public interface KeyEventInterceptor {
    /**
     * Invoked when a key event is dispatched.
     *
     * @param keyCode The key code of the pressed key.
     * @param event   The event object that resulted from the key press.
     * @return True if the key event was handled.
     */
    boolean onKeyEvent(int keyCode, KeyEvent event);
}

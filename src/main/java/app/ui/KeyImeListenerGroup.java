/*
 * Fans one key event out to a list of keyboard-close interceptors and reports whether any handled
 * it. The list is stored by reference, not copied. Later changes by its owner change which
 * interceptors run.
 */
package app.ui;

import android.view.KeyEvent;

import com.ss.android.ugc.aweme.im.common.protocol.InterceptKeyboardCloseProtocol;

import java.util.Iterator;
import java.util.List;

public final class KeyImeListenerGroup implements KeyEventInterceptor {
    public final List<InterceptKeyboardCloseProtocol> interceptors;

    public KeyImeListenerGroup(List<? extends InterceptKeyboardCloseProtocol> interceptors) {
        this.interceptors = (List<InterceptKeyboardCloseProtocol>) interceptors;
    }

    /**
     * Passes the key event to every interceptor.
     * Returns true if at least one of them handled it.
     */
    @Override
    public final boolean onKeyEvent(int keyCode, KeyEvent event) {
        boolean handled = false;
        Iterator<InterceptKeyboardCloseProtocol> iterator = interceptors.iterator();
        while (iterator.hasNext()) {
            InterceptKeyboardCloseProtocol listener = iterator.next();
            // No short-circuit: every interceptor sees the event, e.g. results false, true, false
            // still call all three and return true; an empty list returns false.
            boolean result = listener.onKeyEvent(keyCode, event);
            if (result) {
                handled = true;
            }
        }
        return handled;
    }
}

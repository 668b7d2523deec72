/*
 * Adapts LivePlayRootFragment.handleKeyEvent to the two-argument KeyEventFunction. The first
 * argument is unboxed from a Number into the key code and the second is cast to KeyEvent. A wrong
 * type throws ClassCastException.
 */
package app.ui;

import android.view.KeyEvent;

import com.ss.android.ugc.aweme.live.LivePlayRootFragment;

public final class LivePlayKeyHandler<A, B, R> implements KeyEventFunction {
    public final LivePlayRootFragment fragment;

    public LivePlayKeyHandler(LivePlayRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int keyCode = ((Number) obj).intValue();
        KeyEvent keyEvent = (KeyEvent) obj2;
        return LivePlayRootFragment.handleKeyEvent(this.fragment, keyCode, keyEvent);
    }
}

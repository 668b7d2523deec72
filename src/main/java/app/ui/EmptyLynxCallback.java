/*
 * Stateless Callback whose invoke ignores its arguments; the single shared INSTANCE serves
 * wherever a no-op callback is needed.
 */
package app.ui;

import com.zenlafen.react.bridge.Callback;

public final class EmptyLynxCallback implements Callback {
    public static final EmptyLynxCallback INSTANCE = new EmptyLynxCallback();
    @Override
    public final void invoke(Object[] args) {
    }
}

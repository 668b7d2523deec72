/*
 * Ignores every argument; MiniDramaEventHandler passes it when scrolling and needs no result.
 */
package app.ui;

import com.zenlafen.react.bridge.Callback;

public final class NoOpCallback2 implements Callback {
    @Override
    public final void invoke(Object... objArr) {
    }
}

/*
 * Lazy factory that builds the empty copy-on-write callback set each ListenerRegistry21 stores in
 * callbacksLazy.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

public final class ListenerSetFactory2 extends Lambda implements Function0<CopyOnWriteArraySet<GlobalEventCallback>> {
    public ListenerSetFactory2() {
        super(0);
    }

    public final CopyOnWriteArraySet<GlobalEventCallback> invoke() {
        return new CopyOnWriteArraySet<>();
    }
}

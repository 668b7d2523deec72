/*
 * Lazy factory that builds the empty copy-on-write set of GlobalEventCallback that
 * GlobalMixEventCenter runs after each event dispatch.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

public final class GlobalCallbackSetFactory extends Lambda implements Function0<CopyOnWriteArraySet<GlobalEventCallback>> {
    public GlobalCallbackSetFactory() {
        super(0);
    }

    public final CopyOnWriteArraySet<GlobalEventCallback> invoke() {
        return new CopyOnWriteArraySet<>();
    }
}

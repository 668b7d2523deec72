/*
 * Lazy factory that builds a new, empty ListenerRegistry21 each time invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ListenerRegistryFactory extends Lambda implements Function0<ListenerRegistry21> {
    public ListenerRegistryFactory() {
        super(0);
    }

    public final ListenerRegistry21 invoke() {
        return new ListenerRegistry21();
    }
}

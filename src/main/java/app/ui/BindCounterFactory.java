/*
 * Creates an AtomicCounter constructed with -1 for InboxStats.bindCounter, which onItemsLoaded
 * later sets to a match count.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindCounterFactory extends Lambda implements Function0<AtomicCounter> {

    public BindCounterFactory() {
        super(0);
    }

    public final AtomicCounter invoke() {
        return new AtomicCounter(-1);
    }
}

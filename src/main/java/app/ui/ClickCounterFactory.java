/*
 * Creates an AtomicCounter constructed with 0 for InboxStats.clickCounter, unlike the other
 * counter factories shown here, which pass -1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickCounterFactory extends Lambda implements Function0<AtomicCounter> {

    public ClickCounterFactory() {
        super(0);
    }

    public final AtomicCounter invoke() {
        return new AtomicCounter(0);
    }
}

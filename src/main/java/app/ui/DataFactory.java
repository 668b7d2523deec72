/*
 * Factory that returns a new CalendarOpener built from the owning router on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily creates the router's CalendarOpener.
 */
public final class DataFactory extends Lambda<CalendarOpener> implements Function0<CalendarOpener> {
    public final ServiceBioActionRouter owner;

    public DataFactory(ServiceBioActionRouter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final CalendarOpener invoke() {
        // bioService is read when invoked, so the router's current value at that moment is used.
        return new CalendarOpener(owner.bioService);
    }
}

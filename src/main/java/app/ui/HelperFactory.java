/*
 * Factory that returns a new FormOpener built from the owning router on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily creates the router's FormOpener.
 */
public final class HelperFactory extends Lambda<FormOpener> implements Function0<FormOpener> {
    public final ServiceBioActionRouter owner;

    public HelperFactory(ServiceBioActionRouter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final FormOpener invoke() {
        // bioService is read at invoke time, so the router's current value is used.
        return new FormOpener(owner.bioService);
    }
}

/*
 * Factory that returns a new ThirdPartyOpener built from the owning router each time it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily creates the router's ThirdPartyOpener.
 */
public final class ModelFactory2 extends Lambda<ThirdPartyOpener> implements Function0<ThirdPartyOpener> {
    public final ServiceBioActionRouter owner;

    public ModelFactory2(ServiceBioActionRouter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ThirdPartyOpener invoke() {
        // bioService is read when invoked, so the router's value at that moment is used.
        return new ThirdPartyOpener(owner.bioService);
    }
}

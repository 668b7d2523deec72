/*
 * Factory that returns a new DmOpener built from the owning router on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily creates the router's DmOpener.
 */
public final class RepoFactory extends Lambda<DmOpener> implements Function0<DmOpener> {
    public final ServiceBioActionRouter owner;

    public RepoFactory(ServiceBioActionRouter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final DmOpener invoke() {
        // bioService is read at invoke time, so the current value is used.
        return new DmOpener(owner.bioService);
    }
}

/*
 * Factory that returns a new CourseOpener built from the owning router on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily creates the router's CourseOpener.
 */
public final class ConfigFactory2 extends Lambda<CourseOpener> implements Function0<CourseOpener> {
    public final ServiceBioActionRouter owner;

    public ConfigFactory2(ServiceBioActionRouter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final CourseOpener invoke() {
        // bioService is read at invoke time, so the router's current value is used.
        return new CourseOpener(owner.bioService);
    }
}

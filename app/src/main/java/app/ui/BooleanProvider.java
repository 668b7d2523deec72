/*
 * Wraps a fixed boolean as a Kotlin zero-argument function whose invoke boxes and returns the
 * constructor's value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BooleanProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public final boolean enabled;

    public BooleanProvider(boolean enabled) {
        // Arity 0 matches Function0.
        super(0);
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(this.enabled);
    }
}

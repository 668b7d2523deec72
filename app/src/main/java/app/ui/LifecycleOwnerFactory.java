/*
 * Supplies a fresh LifecycleHolder each time it is invoked, acting as a no-argument Kotlin
 * function.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerFactory extends Lambda<LifecycleHolder> implements Function0<LifecycleHolder> {

    public LifecycleOwnerFactory() {
        super(0);
    }

    @Override
    public final LifecycleHolder invoke() {
        return new LifecycleHolder();
    }
}

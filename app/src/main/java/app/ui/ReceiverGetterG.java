/*
 * A no-argument Kotlin function that returns the KClass captured at construction, the same
 * reference on every invoke.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;

public final class ReceiverGetterG extends Lambda<Object> implements Function0<Object> {
    /**
     * Set once and never reassigned, so every call yields it.
     */
    public final KClass target;
    public ReceiverGetterG(KClass target) { super(0); this.target = target; }
    @Override public Object invoke() { return target; }
}

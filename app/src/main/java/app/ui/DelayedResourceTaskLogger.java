/*
 * Zero-argument function object whose invoke returns a fixed log message saying a resource task is
 * running after its delay; the static block creates one instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelayedResourceTaskLogger extends Lambda implements Function0 {
    public static final int ARITY = 0;

    static {
        new DelayedResourceTaskLogger();
    }

    public DelayedResourceTaskLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "EcOperationResourceTask execute after delay time";
    }
}

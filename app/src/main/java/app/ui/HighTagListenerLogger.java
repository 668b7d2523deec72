/*
 * A zero-argument Kotlin function object whose invoke returns a fixed log message string.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class HighTagListenerLogger extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        // Creates an instance when the class loads, but does not store it anywhere.
        new HighTagListenerLogger();
    }

    public HighTagListenerLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "fcp policy high_tag container listener invoke.";
    }
}

/*
 * Zero-argument Kotlin function whose invoke returns a fixed string naming ExitProcessor's
 * countBehaviorsInWindow step, the same on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitCountBehaviorsMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new ExitCountBehaviorsMessage();
    }

    public ExitCountBehaviorsMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "ExitProcessor countBehaviorsInWindow";
    }
}

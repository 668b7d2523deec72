/*
 * Zero-argument Kotlin function that returns a fixed log message for when the fcp bottom container
 * listener fires; super(0) declares arity zero.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FcpBottomContainerListenerLogOne extends Lambda implements Function0 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new FcpBottomContainerListenerLogOne();
    }

    public FcpBottomContainerListenerLogOne() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "fcp policy bottom container listener invoke.";
    }
}

/*
 * Function reference bound to a concrete EnigmaService as isRetryable; invoke ignores the passed
 * throwable, checks the receiver with getClass, and returns true whenever it completes.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.enigma.EnigmaService;

import kotlin.jvm.functions.Function1;

public final class EnigmaServiceRetryPredicate extends FunctionReferenceBase implements Function1 {
    public EnigmaServiceRetryPredicate(EnigmaService enigmaService) {
        super(1, enigmaService,
                EnigmaService.class,
                "isRetryable",
                "isRetryable(Ljava/lang/Throwable;)Z",
                0);
    }

    @Override
    public final Object invoke(Object p1) {
        receiver.getClass();
        return Boolean.TRUE;
    }
}

/*
 * Function reference bound to an IEnigmaService under the isRetryable signature; invoke touches
 * the receiver with getClass, failing if it is null, and otherwise returns true regardless of the
 * argument.
 */
package app.ui;

import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService;
import com.bytedance.android.livesdk.impl.revenue.enigma.EnigmaService;

import kotlin.jvm.functions.Function1;

public final class EnigmaRetryPredicateC extends FunctionReferenceBase implements Function1 {
    public EnigmaRetryPredicateC(IEnigmaService service) {
        super(1, service,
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

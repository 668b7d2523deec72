/*
 * A four-argument lambda that resolves a value for key p2 from a FallbackHolder and stores it on
 * the flow context's target.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FallbackInvoker extends LambdaBase implements FourArgCallback {
    public final ExperimentSettings3 owner;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        FlowContext context = (FlowContext) p1;
        FallbackHolder provider = (FallbackHolder) p4;

        ExperimentSettings3 outer = owner;
        LambdaBase first = provider.fallback;
        Object result = null;
        // The fallback lambda, if set, is applied to p2; when it is absent the first result is
        // null.
        Object firstResult = first != null ? ((Function1) first).invoke(p2) : null;

        // Use the first resolver's value, else the second's
        outer.getClass();
        // Only a null first result lets transform run; if both are absent or return null, null is
        // stored.
        if (firstResult == null) {
            LambdaBase second = provider.transform;
            if (second != null) {
                result = ((Function1) second).invoke(p2);
            }
        } else {
            result = firstResult;
        }

        // FlowValues.put is called with the result even when it is null.
        FlowValues.put(context.target, p2, result);
        return Unit.INSTANCE;
    }

    public FallbackInvoker(ExperimentSettings3 outer) {
        // Arity 4 matches the four parameters of invoke.
        super(4);
        this.owner = outer;
    }
}

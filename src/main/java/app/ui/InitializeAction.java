/*
 * Bound function reference that wraps SparkUrlHelper.initialize as a no-argument Kotlin function,
 * so code expecting a Function0 can trigger the helper's setup.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitializeAction extends FunctionReferenceBase implements Function0 {
    public InitializeAction(SparkUrlHelper sparkUrlHelper) {
        // Arity 0, the helper as receiver, its class, and the method's name and JVM signature
        // describe the reference.
        super(
                0,
                (Object) sparkUrlHelper,
                (Class) SparkUrlHelper.class,
                "initialize",
                "initialize()V",
                0
        );
    }

    @Override
    public final Object invoke() {
        ((SparkUrlHelper) this.receiver).initialize();
        return Unit.INSTANCE;
    }
}

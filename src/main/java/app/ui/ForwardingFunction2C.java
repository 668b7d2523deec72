/*
 * Kotlin two-argument callback that forwards each key and value to FollowStatusHelper2.bindParam
 * for the captured target and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingFunction2C extends LambdaBase implements Function2<String, Object, Unit> {
    public final Object target;

    public ForwardingFunction2C(Object target) {
        // Arity 2 passed to LambdaBase matches the Function2 interface.
        super(2);
        this.target = target;
    }

    @Override
    public final Unit invoke(String p0, Object p1) {
        FollowStatusHelper2.bindParam(this.target, p0, p1);
        return Unit.INSTANCE;
    }
}

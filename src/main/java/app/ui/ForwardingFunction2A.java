/*
 * Kotlin two-argument callback that hands each key and value to FollowStatusHelper2.bindParam for
 * the captured target, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingFunction2A extends LambdaBase implements Function2<String, Object, Unit> {
    public final Object target;

    public ForwardingFunction2A(Object target) {
        // Arity 2 passed to LambdaBase matches the Function2 interface.
        super(2);
        this.target = target;
    }

    @Override
    public final Unit invoke(String p0, Object p1) {
        FollowStatusHelper2.bindParam(this.target, p0, p1);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}

/*
 * Kotlin two-argument callback that passes each key and value to FollowStatusHelper2.bindParam for
 * the captured target and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingFunction2B extends LambdaBase implements Function2<String, Object, Unit> {
    public final Object target;

    public ForwardingFunction2B(Object o) {
        // Arity 2 passed to LambdaBase matches the Function2 interface.
        super(2);
        this.target = o;
    }

    @Override
    public final Unit invoke(String str, Object obj) {
        FollowStatusHelper2.bindParam(this.target, str, obj);
        return Unit.INSTANCE;
    }

}

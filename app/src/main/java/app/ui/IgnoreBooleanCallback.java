/*
 * Supplies a one-argument Kotlin function object for callers that require a Boolean callback but
 * do nothing with the value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 接收一个 Boolean 结果并忽略它。
public final class IgnoreBooleanCallback extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object result) {
        ((Boolean) result).booleanValue();
        return Unit.INSTANCE;
    }

    public IgnoreBooleanCallback() {
        // Arity one matches Function1.
        super(1);
    }
}

/*
 * A Kotlin zero-argument function object that hands back the same OperatorRegistry.INSTANCE on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// 返回 OperatorRegistry 单例
public final class InstanceSupplier extends LambdaBase implements Function0 {
    public InstanceSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return OperatorRegistry.INSTANCE;
    }
}

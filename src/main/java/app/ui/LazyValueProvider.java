/*
 * Zero-argument function returning LazyValueHolder.value as it stands at each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LazyValueHolder.value;
    }

    public LazyValueProvider() {
        super(0);
    }
}

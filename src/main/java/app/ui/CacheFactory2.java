/*
 * Creates a new BoundedCache3, constructed with the argument 100, every time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheFactory2 extends LambdaBase implements Function0 {
    public CacheFactory2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new BoundedCache3<>(100);
    }
}

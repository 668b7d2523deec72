/*
 * Creates a new ShopLogger tagged "MainActivityLog" each time it is invoked; it takes no arguments
 * and caches nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// Lambda implementation of single-method interface kotlin.jvm.functions.Function0.
public final class MainActivityLogFactory extends LambdaBase implements Function0 {
    public MainActivityLogFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ShopLogger("MainActivityLog");
    }
}

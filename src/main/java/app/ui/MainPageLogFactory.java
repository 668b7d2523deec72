/*
 * Function with no arguments that returns a new ShopLogger tagged MainPageLogAssem each time it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MainPageLogFactory extends LambdaBase implements Function0 {
    public MainPageLogFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ShopLogger("MainPageLogAssem");
    }
}

/*
 * Function that creates a new ItemStatusChecker on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ItemStatusCheckerFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new ItemStatusChecker();
    }

    public ItemStatusCheckerFactory() {
        super(0);
    }
}

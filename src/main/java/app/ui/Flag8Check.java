/*
 * Lazy source for flag8Lazy: flags 9 gives 9 & 8 = 8, which is true, and flags 7 gives 0, which is
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag8Check extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf((FeedFlags.getFlags() & 8) == 8);
    }

    public Flag8Check() {
        super(0);
    }
}

/*
 * Lazy source for flag1Lazy: flags 3 gives 3 & 1 = 1, which is true, and flags 2 gives 0, which is
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag1Check extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf((FeedFlags.getFlags() & 1) == 1);
    }

    public Flag1Check() {
        super(0);
    }
}

/*
 * Lazy source for flag2Lazy: flags 6 gives 6 & 2 = 2, which is true, and flags 5 gives 0, which is
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag2Check extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf((FeedFlags.getFlags() & 2) == 2);
    }

    public Flag2Check() {
        super(0);
    }
}

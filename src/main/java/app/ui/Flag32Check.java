/*
 * Lazy source for flag32Lazy: flags 40 gives 40 & 32 = 32, which is true, and flags 31 gives 0,
 * which is false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag32Check extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf((FeedFlags.getFlags() & 32) == 32);
    }

    public Flag32Check() {
        super(0);
    }
}

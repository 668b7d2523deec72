/*
 * Lazy source for flag4Lazy: flags 12 gives 12 & 4 = 4, which is true, and flags 8 gives 0, which
 * is false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag4Check extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf((FeedFlags.getFlags() & 4) == 4);
    }

    public Flag4Check() {
        super(0);
    }
}

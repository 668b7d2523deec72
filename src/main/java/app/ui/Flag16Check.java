/*
 * Lazy source for flag16Lazy: true when bit 16 of getFlags() is set. For example, flags 48 gives
 * 48 & 16 = 16, which is true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag16Check extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf((FeedFlags.getFlags() & 16) == 16);
    }

    public Flag16Check() {
        super(0);
    }
}

/*
 * Kotlin Function0 yielding a constant string that reports an expired brand icon URL with no
 * usable cache; invoke takes no arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BrandIconExpiredMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new BrandIconExpiredMessage();
    }

    public BrandIconExpiredMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "brand icon url is expired. cache is not available.";
    }
}

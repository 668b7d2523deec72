/*
 * Zero-argument Kotlin function whose invoke always returns the constant string "shaking".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShakingMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new ShakingMessage();
    }

    public ShakingMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "shaking";
    }
}

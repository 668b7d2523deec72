/*
 * Zero-argument Kotlin function whose invoke returns a fixed string stating that a meditation
 * exercise is complete.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MeditationCompleteMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new MeditationCompleteMessage();
    }

    public MeditationCompleteMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "complete meditation exercise";
    }
}

/*
 * Zero-argument Kotlin function returning the same string on each call, naming the data phase's
 * mount process step.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MountProcessMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new MountProcessMessage();
    }

    public MountProcessMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "data phase handle mount process.";
    }
}

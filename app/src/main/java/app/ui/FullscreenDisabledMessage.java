/*
 * Kotlin Function0 returning a constant string stating that fullscreen adaptation is not enabled;
 * invoke takes no arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FullscreenDisabledMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new FullscreenDisabledMessage();
    }

    public FullscreenDisabledMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "fullscreen adaptation not enabled";
    }
}

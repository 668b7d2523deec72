/*
 * Kotlin Function0 returning a constant string stating that preview fullscreen adaptation is not
 * enabled; invoke takes no arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewFullscreenDisabledMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new PreviewFullscreenDisabledMessage();
    }

    public PreviewFullscreenDisabledMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "preview fullscreen adaptation not enabled";
    }
}

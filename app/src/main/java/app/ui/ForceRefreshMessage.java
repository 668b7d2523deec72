/*
 * Zero-argument Kotlin function whose invoke always yields the same fixed string announcing a
 * forced refresh.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForceRefreshMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new ForceRefreshMessage();
    }

    public ForceRefreshMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "force refresh.";
    }
}

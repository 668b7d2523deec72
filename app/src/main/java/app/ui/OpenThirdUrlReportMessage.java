/*
 * Zero-argument Kotlin function returning a constant string that reports handleReport succeeding
 * inside openThirdUrlNew.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenThirdUrlReportMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new OpenThirdUrlReportMessage();
    }

    public OpenThirdUrlReportMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "openThirdUrlNew -> handleReport success";
    }
}

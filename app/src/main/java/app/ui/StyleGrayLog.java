/*
 * Constant log message for the gray style, delivered through a zero-argument Kotlin function.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StyleGrayLog extends Lambda<String> implements Function0<String> {
    public static final int ZERO = 0;

    static {
        // The instance built at class load is not retained.
        new StyleGrayLog();
    }

    public StyleGrayLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public String invoke() {
        return "style: gray";
    }
}

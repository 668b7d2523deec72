/*
 * Kotlin Function0 returning the same string on every call, naming the data phase's result process
 * step.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultProcessMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new ResultProcessMessage();
    }

    public ResultProcessMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "data phase handle result process.";
    }
}

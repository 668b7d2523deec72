/*
 * Zero-argument Kotlin function that returns the fixed text "onRenderFirstFrame" each time it is
 * invoked; super(0) declares its arity of zero.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OnRenderFirstFrameLog extends Lambda implements Function0 {
    public static final int ID = 0;

    static {
        new OnRenderFirstFrameLog();
    }

    public OnRenderFirstFrameLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "onRenderFirstFrame";
    }
}

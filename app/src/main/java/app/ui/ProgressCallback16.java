/*
 * Two-argument Kotlin function object that takes a progress number and an extra value and always
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProgressCallback16 extends Lambda implements Function2 {

    public ProgressCallback16(PreloadCallback20 callback) {
        // The arity of 2 passed to Lambda matches the two parameters of invoke.
        super(2);
    }

    // The progress value is unboxed but otherwise ignored.
    @Override
    public final Object invoke(Object progress, Object extra) {
        ((Number) progress).intValue();
        return Unit.INSTANCE;
    }
}

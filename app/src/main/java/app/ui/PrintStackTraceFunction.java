/*
 * Singleton one-argument Kotlin function reference whose metadata names Throwable.printStackTrace.
 * Its invoke ignores the argument and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PrintStackTraceFunction extends FunctionReferenceImpl implements Function1 {

    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final PrintStackTraceFunction INSTANCE = new PrintStackTraceFunction();

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public PrintStackTraceFunction() {
        super(1, Throwable.class, "printStackTrace", "printStackTrace()V", 0);
    }
}

/*
 * Kotlin zero-argument function that returns the fixed string onRuntimeReady when invoked; the
 * static block builds one instance and discards it.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RuntimeReadyAction extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new RuntimeReadyAction();
    }

    public RuntimeReadyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "onRuntimeReady";
    }
}

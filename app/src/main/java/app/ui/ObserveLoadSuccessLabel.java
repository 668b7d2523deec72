/*
 * A stateless zero-argument Kotlin function object whose invoke returns the same fixed label
 * string every time, for callers that take the label lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObserveLoadSuccessLabel extends Lambda implements Function0 {
    public static final int INSTANCE_STUB = 0;

    static {
        new ObserveLoadSuccessLabel();
    }

    public ObserveLoadSuccessLabel() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "observeLynxViewLoadFinish#onLoadSuccess";
    }
}

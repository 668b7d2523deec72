/*
 * Same as MetricsMissingMessage: a no-argument Kotlin function whose invoke returns the constant
 * text saying the manager holds no metrics.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MetricsMissingMessageAlt extends Lambda implements Function0 {
    public static final int INSTANCE = 0;

    static {
        new MetricsMissingMessageAlt();
    }

    public MetricsMissingMessageAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "metrics not exist in manager";
    }
}

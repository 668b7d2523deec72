/*
 * Zero-argument Kotlin function object whose invoke always returns the fixed label for saving an
 * adaption result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Returns the "[saveAdaptionResult]" label. */
public final class SaveAdaptionLogTag extends Lambda implements Function0 {

    public SaveAdaptionLogTag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "[saveAdaptionResult]";
    }
}

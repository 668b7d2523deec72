/*
 * Zero-argument Kotlin function object whose invoke always returns the fixed label for saving an
 * edge adaption result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Returns the "[saveEdgeAdaptionResult]" label. */
public final class SaveEdgeAdaptionLogTag extends Lambda implements Function0 {

    public SaveEdgeAdaptionLogTag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "[saveEdgeAdaptionResult]";
    }
}

/*
 * Two-argument merge that keeps the first value and discards the second.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class KeepFirstMergeFunction extends Lambda implements Function2 {

    public KeepFirstMergeFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).floatValue();
        return obj;
    }
}

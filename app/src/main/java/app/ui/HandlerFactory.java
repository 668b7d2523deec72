/*
 * Function0 that creates a new empty insertion-ordered LinkedHashSet on each invoke, so no set is
 * shared between calls.
 */
package app.ui;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerFactory extends Lambda implements Function0 {
    public HandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashSet();
    }
}

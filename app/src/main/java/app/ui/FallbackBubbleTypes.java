/*
 * Supplier whose invoke builds a new four-element Integer array on every call, so each caller gets
 * its own array.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackBubbleTypes extends Lambda<Integer[]> implements Function0<Integer[]> {
    @Override
    public final Integer[] invoke() {
        return new Integer[]{210, 214, 599, 342};
    }

    public FallbackBubbleTypes() {
        super(0);
    }
}

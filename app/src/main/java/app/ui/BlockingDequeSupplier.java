/*
 * Supplies a new, empty LinkedBlockingDeque on each call, so callers never share one; its default
 * capacity is Integer.MAX_VALUE.
 */
package app.ui;

import java.util.concurrent.LinkedBlockingDeque;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlockingDequeSupplier extends Lambda implements Function0 {
    public BlockingDequeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedBlockingDeque();
    }
}

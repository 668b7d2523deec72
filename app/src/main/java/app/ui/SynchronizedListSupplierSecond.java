/*
 * Produces a new synchronized list on each invoke by wrapping an empty ArrayList with
 * Collections.synchronizedList.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SynchronizedListSupplierSecond extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        // Individual operations synchronize on the wrapper; compound actions such as iteration
        // still need an explicit lock on the list.
        return Collections.synchronizedList(new ArrayList());
    }

    public SynchronizedListSupplierSecond() {
        super(0);
    }
}

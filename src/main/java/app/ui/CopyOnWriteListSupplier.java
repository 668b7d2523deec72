/*
 * Supplies a new thread-safe list whose type is picked by a flag held in
 * FixComponentPriorityMakerExceptionHolder.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CopyOnWriteListSupplier extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        // getValue is called on every invoke; true gives a CopyOnWriteArrayList, whose iterators
        // never throw ConcurrentModificationException, and false gives a synchronized ArrayList.
        return FixComponentPriorityMakerExceptionHolder.value.getValue().booleanValue() ? new CopyOnWriteArrayList() : Collections.synchronizedList(new ArrayList<>());
    }

    public CopyOnWriteListSupplier() {
        super(0);
    }
}

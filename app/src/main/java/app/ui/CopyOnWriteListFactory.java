/*
 * Supplies a new, empty CopyOnWriteArrayList on every invoke, so callers of this zero-argument
 * function never share one list.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class CopyOnWriteListFactory extends Lambda implements Function0 {

    public CopyOnWriteListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList<>();
    }
}

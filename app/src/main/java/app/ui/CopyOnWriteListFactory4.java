/*
 * A zero-argument function that returns a new CopyOnWriteArrayList on each invoke, so callers
 * never share one list.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CopyOnWriteListFactory4 extends Lambda implements Function0 {
    public CopyOnWriteListFactory4() {
        // Arity 0 matches invoke taking no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CopyOnWriteArrayList<>();
    }
}

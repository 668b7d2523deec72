/*
 * A zero-arity Kotlin lambda that builds a new, empty CopyOnWriteArrayList on every invoke, so
 * each caller receives its own list.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CopyOnWriteListProvider2 extends Lambda implements Function0 {
    public CopyOnWriteListProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList();
    }
}

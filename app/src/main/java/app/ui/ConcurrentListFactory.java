/*
 * Zero-argument function that builds a new, empty CopyOnWriteArrayList on every invoke, so no two
 * callers share one list.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentListFactory extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList();
    }

    public ConcurrentListFactory() {
        super(0);
    }
}

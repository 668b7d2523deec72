/*
 * A no-argument function returning a new, empty CopyOnWriteArrayList on every invoke, so no two
 * callers share a list.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentListProvider extends Lambda implements Function0 {

    public ConcurrentListProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList<>();
    }
}

/*
 * Zero-argument Kotlin function whose invoke builds a new, empty CopyOnWriteArrayList on every
 * call, so no two callers share a list.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListFactoryA extends Lambda implements Function0 {
    public ListFactoryA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList();
    }
}

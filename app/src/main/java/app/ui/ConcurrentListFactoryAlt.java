/*
 * Same behaviour as ConcurrentListFactory: each invoke returns a fresh, empty
 * CopyOnWriteArrayList, whose iterators see a snapshot while other threads modify it.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentListFactoryAlt extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList();
    }

    public ConcurrentListFactoryAlt() {
        super(0);
    }
}

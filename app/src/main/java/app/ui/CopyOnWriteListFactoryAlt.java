/*
 * Behaves like CopyOnWriteListFactory2: each invoke returns a separate new, empty
 * CopyOnWriteArrayList and never a shared one.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;


public final class CopyOnWriteListFactoryAlt extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList();
    }

    public CopyOnWriteListFactoryAlt() {
        super(0);
    }
}

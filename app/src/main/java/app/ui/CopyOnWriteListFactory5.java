/*
 * A zero-argument Kotlin function in which each call to invoke returns a new, empty
 * CopyOnWriteArrayList. The super(0) call records an arity of zero.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class CopyOnWriteListFactory5 extends Lambda implements Function0 {
    public CopyOnWriteListFactory5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList<>();
    }
}

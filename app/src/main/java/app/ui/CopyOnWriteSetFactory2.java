/*
 * A zero-argument Kotlin function in which each call to invoke returns a new, empty
 * CopyOnWriteArraySet. The super(0) call records an arity of zero.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

public final class CopyOnWriteSetFactory2 extends Lambda implements Function0 {
    public CopyOnWriteSetFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CopyOnWriteArraySet<>();
    }
}

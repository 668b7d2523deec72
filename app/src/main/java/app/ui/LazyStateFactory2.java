/*
 * Zero-argument Kotlin function object that builds a new DisposableBag each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyStateFactory2 extends Lambda implements Function0 {

    public LazyStateFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DisposableBag();
    }

}

/*
 * Zero-argument Kotlin function object whose every invocation returns a new DisposableBag, so
 * callers never share one instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectFactory extends Lambda implements Function0 {
    public ObjectFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DisposableBag();
    }
}

/*
 * Zero-argument Kotlin function that builds a new DisposableBag on every invoke; super(0) gives
 * the Kotlin runtime that arity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowCacheFactory extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return new DisposableBag();
    }

    public ShowCacheFactory() {
        super(0);
    }
}

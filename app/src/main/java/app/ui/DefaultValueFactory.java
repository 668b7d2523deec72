package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke calls CoroutineScopeFactory2.create() again; the result is not cached here.
 */
public final class DefaultValueFactory extends Lambda implements Function0 {

    public DefaultValueFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeFactory2.create();
    }
}

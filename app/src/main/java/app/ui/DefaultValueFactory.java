package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Each invoke calls CoroutineScopeKt.MainScope() again; the result is not cached here.
 */
public final class DefaultValueFactory extends Lambda implements Function0 {

    public DefaultValueFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeKt.MainScope();
    }
}

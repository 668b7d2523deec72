/*
 * No-argument function object that looks up the IGlobalActionExecutor implementation through the
 * pluggable SPI on each invoke. GlobalActionExecutorHolder wraps it.
 */
package app.ui;

import com.bytedance.ies.im.core.api.service.IGlobalActionExecutor;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;

import kotlin.jvm.functions.Function0;

public final class GlobalActionExecutorProvider extends LambdaBase implements Function0 {

    public GlobalActionExecutorProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IGlobalActionExecutor.class);
    }
}

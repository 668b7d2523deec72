/*
 * One-argument callback that ignores its numeric argument, stores touch-point model 31 as the
 * preload config and starts a headless preload.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.IncentivePreload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IncentivePreloadLambda extends Lambda implements Function1 {
    public IncentivePreloadLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).longValue();
        DeferredValue2<TouchPointManager3> managerLazy = TouchPointManager3.instance;
        IncentivePreload incentivePreload = (IncentivePreload) TouchPointManager.getInstance().getModel(31);
        // The config is set before preloadHeadless runs, which then reads it from the static
        // field.
        IncentivePreloader.preloadConfig = incentivePreload;
        IncentivePreloader.preloadHeadless();
        return Unit.INSTANCE;
    }
}

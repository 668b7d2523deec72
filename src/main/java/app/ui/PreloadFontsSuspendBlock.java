/*
 * Loads each font from a fixed list that is not yet in TypefaceLoader's cache, using the
 * application's assets, and then logs a cost message. It runs as a coroutine body. Both create and
 * invoke build a fresh instance for the given completion, and invokeSuspend does all the work in
 * one pass without suspending, between matching trace begin and end calls.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.sparklite.helper.PreloadFontHelper$preload$1",
        f = "PreloadFontHelper.kt",
        l = {},
        m = "invokeSuspend")
public final class PreloadFontsSuspendBlock extends SuspendLambdaImpl
        implements Function2 {

    public PreloadFontsSuspendBlock(CoroutineContinuation<? super PreloadFontsSuspendBlock> completion) {
        // The 2 matches the two-argument invoke below: a receiver argument and a completion.
        super(2, (CoroutineContinuation) completion);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj,
                                                    CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PreloadFontsSuspendBlock(
                (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        CoroutineContinuation completion = (CoroutineContinuation) obj2;
        // The first argument is ignored, and each call runs a new instance with Unit as its input.
        return new PreloadFontsSuspendBlock(completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PreloadFontHelper@b80a.preload$1");
        SuspendIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);

        long start = SystemClock.elapsedRealtime();
        for (String font : FontFamilies.fontNames) {
            boolean loaded;
            // Only the cache membership check runs under the TypefaceLoader class lock; the load
            // below runs outside that lock.
            synchronized (TypefaceLoader.class) {
                loaded = ((HashMap) TypefaceLoader.cache).containsKey(font);
            }
            if (!loaded) {
                IECommerceHostService appDep;
                // The dependency service is looked up again for each missing font. On this path
                // the lookup also reports its load time and whether it succeeded.
                if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator.INSTANCE.ensureInit();
                    long s = SystemClock.elapsedRealtime();
                    appDep = ApplicationDependencyService
                            .createIApplicationDependencyServicebyMonsterPlugin(false);
                    boolean success = appDep != null;
                    EcomSaasReporter.reportLoad(
                            s, 1,
                            IApplicationDependencyService.class.getName(),
                            appDep != null ? appDep.getClass().getName() : null,
                            success);
                } else {
                    ServiceLocator.INSTANCE.ensureInit();
                    appDep = ServiceLocator.registry
                            .getService(IApplicationDependencyService.class);
                }
                // Fonts are read through the application's AssetManager.
                TypefaceLoader.load(font,
                        ((IApplicationDependencyService) appDep).getApplication().getAssets());
            }
        }

        // The cost message is built from the time before the loop started and is logged whether or
        // not any font was actually loaded.
        CostLogMessage message = new CostLogMessage(start, 9);
        PerfLogger.log(message);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PreloadFontHelper@b80a.preload$1");
        return unit;
    }
}

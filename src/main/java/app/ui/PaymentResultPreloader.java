/*
 * Caches a payment result schema and announces it. When the preload setting allows caching, the
 * schema is wrapped with the current time as JSON, stored in the application's CacheStore under a
 * fixed key, and sent to the event center. Any failure is caught and dropped, so callers get no
 * signal either way.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.ab.EcPayResultPreloadSetting;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Pair;
import kotlin.Unit;

public final class PaymentResultPreloader {
    public static final PaymentResultPreloader INSTANCE = new PaymentResultPreloader();

    public static void preload(String str) {
        // With cacheEnable off, nothing is stored or sent.
        if (!EcPayResultPreloadSetting.preloadConfig.cacheEnable) {
            return;
        }
        try {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("schema", str);
            Long timestamp = System.currentTimeMillis();
            pairs[1] = new Pair<>("timestamp", timestamp);
            // Example: preload("s") at time 1000 produces JSON from the map schema=s,
            // timestamp=1000.
            String schemaJson = JsonMapUtils6.toJson(MapFactory.mapOf(pairs));
            IECommerceHostService iApplicationDependencyService;
            // The service comes either from a plugin factory, with the lookup time and outcome
            // reported, or from the ServiceLocator registry after init.
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator.INSTANCE.init();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                iApplicationDependencyService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                boolean z = iApplicationDependencyService != null;
                EcomSaasReporter.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                        iApplicationDependencyService != null ? iApplicationDependencyService.getClass().getName() : null, z);
            } else {
                ServiceLocator.INSTANCE.init();
                iApplicationDependencyService = ServiceLocator.REGISTRY.getService(IApplicationDependencyService.class);
            }
            // A null service makes this call throw; the catch below absorbs it and nothing is
            // saved or sent.
            CacheStore.of(((IApplicationDependencyService) iApplicationDependencyService).getApplicationContext())
                    .save(schemaJson, "payment_result_cache_spark_schema");
            ServiceManager.get().getService(IEventCenter.class).send("ec_payment_result_schema_event", schemaJson);
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultCompat.constructor_impl(new ResultFailure(th));
        }
    }
}

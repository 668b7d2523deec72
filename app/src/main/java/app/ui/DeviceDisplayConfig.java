/*
 * Computes display-derived constants once, in the static initializer that runs when the class is
 * first used, and exposes them through static getters. The initializer first gets the application
 * dependency service. It comes either from the plugin path, which also reports how long the load
 * took and whether it worked, or from the service registry. It then reads the application's
 * display density to choose a bucket. The screen byte count comes from the system display metrics
 * instead, and the cache limit and scale are fixed values.
 */
package app.ui;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

/**
 * Device-level display configuration derived from density and screen metrics.
 * Provides a density bucket, screen and cache sizes and a scale value.
 */
public final class DeviceDisplayConfig {

    public static final int densityBucket;
    public static final long screenBytes;
    public static final long maxCacheBytes;
    public static final float maxScale;

    static {
        IECommerceHostService appDep;
        // The switch only chooses how the dependency service is obtained; both branches call
        // ensureInit first, and only this branch reports timing and success.
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceLocator9.ensureInit();
            long start = SystemClock.elapsedRealtime();
            appDep =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean success = appDep != null;
            String interfaceName = IApplicationDependencyService.class.getName();
            String implName = appDep != null ? appDep.getClass().getName() : null;
            EcomSaasReporter.reportLoad(start, 1, interfaceName, implName, success);
        } else {
            ServiceLocator9.ensureInit();
            appDep =
                ServiceLocator9.registry.getService(IApplicationDependencyService.class);
        }

        // Density comes from the application's resources, while screen size below uses
        // Resources.getSystem(). Example: density 2.75 is above 2.4 and gets bucket 3, and density
        // 1.5 gets bucket 2.
        double density = ((IApplicationDependencyService) appDep).getApplication().getResources().getDisplayMetrics().density;

        // Density bucket: 1 up to 1.4, 2 up to 2.4, 3 above
        densityBucket = density <= 1.4 ? 1 : (density <= 2.4 ? 2 : 3);

        // Screen bytes: total pixel count * 4 bytes per pixel
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Casting the width to long before multiplying keeps the product in long arithmetic.
        // Example: 1080 x 2400 gives 1080 * 2400 * 4 = 10,368,000 bytes.
        screenBytes = (long) metrics.widthPixels * metrics.heightPixels * 4L;

        // The shift gives 1,048,576 bytes.
        maxCacheBytes = 1 << 20; // 1 MB
        maxScale = 2.0f;
    }

    public static final int getDensityBucket() {
        return densityBucket;
    }

    public static final long getScreenBytes() {
        return screenBytes;
    }

    public static final long getMaxCacheBytes() {
        return maxCacheBytes;
    }

    public static final float getMaxScale() {
        return maxScale;
    }
}

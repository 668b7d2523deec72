/*
 * Helpers for inflating views and warming up layouts ahead of use. inflateView tries ViewInflater
 * first and falls back to a plain LayoutInflater. The two apply methods walk a list of LayoutSpec
 * entries and preload each one count times through ViewInflater, either by layout id or by view
 * class name. applyLayoutSpecs uses an activity wrapped in an explicit or dark-mode-dependent
 * theme. applyLayoutSpecsToApplication uses the application context from
 * IApplicationDependencyService, resolved through the plugin factory or the registry, and themed
 * only when a theme id is given.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ContextViewUtils {
    /**
     * Any Throwable from ViewInflater, errors included, falls back to ordinary inflation with the
     * context's LayoutInflater, using the same root and attach flag.
     */
    public static View inflateView(Context context, int i, ViewGroup viewGroup, boolean z) {
        try {
            return ViewInflater.inflate(context, i, viewGroup, z);
        } catch (Throwable unused) {
            return ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), i, viewGroup, z);
        }
    }

    public static final void applyLayoutSpecs(Activity activity, List<LayoutSpec> list, Integer num) {
        // An explicit theme id wins. Otherwise the theme follows the activity's dark mode:
        // R.style.x2 when dark, R.style.wz when not.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, num != null ? num.intValue() : DarkModeChecker2.isDarkMode(activity, null) ? R.style.x2 : R.style.wz);
        for (LayoutSpec layoutSpec : list) {
            // Each spec is preloaded count times; for example, count 3 preloads the same layout
            // three times, and a count of zero or less preloads nothing.
            for (int i = 0; i < layoutSpec.count; i++) {
                Integer num2 = layoutSpec.layoutId;
                // layoutId takes precedence over viewClassName, and a spec with neither is skipped
                // without error.
                if (num2 != null) {
                    ViewInflater.preloadLayout(contextThemeWrapper, num2.intValue());
                } else {
                    String str = layoutSpec.viewClassName;
                    if (str != null) {
                        ViewInflater.preloadViewClass(contextThemeWrapper, str);
                    }
                }
            }
        }
    }

    public static final void applyLayoutSpecsToApplication(Integer num, List<LayoutSpec> list) {
        Context application;
        // With a theme id, the application context is wrapped in that theme. Without one, the bare
        // application context is used, and unlike applyLayoutSpecs no dark-mode choice is made.
        if (num != null) {
            IECommerceHostService service;
            if (MonsterPluginConfig.isEnabled()) {
                ECommerceServiceManager.INITIALIZER.ensureInitialized();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                boolean loaded = service != null;
                ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                        service != null ? service.getClass().getName() : null, loaded);
            } else {
                ECommerceServiceManager.INITIALIZER.ensureInitialized();
                service = ECommerceServiceManager.REGISTRY.getService(IApplicationDependencyService.class);
            }
            application = new ContextThemeWrapper(((IApplicationDependencyService) service).getApplicationContext(), num.intValue());
        } else {
            IECommerceHostService service;
            if (MonsterPluginConfig.isEnabled()) {
                ECommerceServiceManager.INITIALIZER.ensureInitialized();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                boolean loaded = service != null;
                ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                        service != null ? service.getClass().getName() : null, loaded);
            } else {
                ECommerceServiceManager.INITIALIZER.ensureInitialized();
                service = ECommerceServiceManager.REGISTRY.getService(IApplicationDependencyService.class);
            }
            application = ((IApplicationDependencyService) service).getApplicationContext();
        }
        // Same per-spec repetition and layoutId-first rule as applyLayoutSpecs, but preloading
        // against the application-level context.
        for (LayoutSpec layoutSpec : list) {
            for (int i = 0; i < layoutSpec.count; i++) {
                Integer num2 = layoutSpec.layoutId;
                if (num2 != null) {
                    ViewInflater.preloadLayout(application, num2.intValue());
                } else {
                    String str = layoutSpec.viewClassName;
                    if (str != null) {
                        ViewInflater.preloadViewClass(application, str);
                    }
                }
            }
        }
    }
}

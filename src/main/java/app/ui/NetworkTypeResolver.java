/*
 * Classifies the device's connection as no network, Wi-Fi or other and returns the matching
 * NetworkState3 value. It resolves an application service to get a context, then a network utility
 * service, once for the availability check and again for the Wi-Fi check. Each resolution uses the
 * plugin factory plus a timed load report when the SaaS gate is on, and the service registry
 * otherwise; the resolved services are used without null checks.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkUtilDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.network.INetworkUtilDependencyService;

public final class NetworkTypeResolver {
    public static final String getNetworkState() {
        IECommerceHostService service;
        IECommerceHostService wifiService;
        // The gate is read again before every lookup, so each of the three resolutions picks its
        // path independently.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInitialized();
            // The start time feeds the load report, which also gets a count of 1, the interface
            // name, the created class name or null, and whether creation succeeded.
            long start = SystemClock.elapsedRealtime();
            IECommerceHostService created = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean success = created != null;
            String realClass = created != null ? created.getClass().getName() : null;
            EcomSaasReporter.reportServiceLoad(start, 1, IApplicationDependencyService.class.getName(), realClass, success);
            service = created;
        } else {
            ServiceLocator9.INSTANCE.ensureInitialized();
            service = ServiceLocator9.registry.getService(IApplicationDependencyService.class);
        }
        IApplicationDependencyService app = (IApplicationDependencyService) service;
        // This one application context is used for both network checks.
        Context context = app.getApplicationContext();

        IECommerceHostService networkService;
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInitialized();
            long start = SystemClock.elapsedRealtime();
            IECommerceHostService created = NetworkUtilDependencyService.createINetworkUtilDependencyServicebyMonsterPlugin(false);
            boolean success = created != null;
            String realClass = created != null ? created.getClass().getName() : null;
            EcomSaasReporter.reportServiceLoad(start, 1, INetworkUtilDependencyService.class.getName(), realClass, success);
            networkService = created;
        } else {
            ServiceLocator9.INSTANCE.ensureInitialized();
            networkService = ServiceLocator9.registry.getService(INetworkUtilDependencyService.class);
        }
        INetworkUtilDependencyService networkUtil = (INetworkUtilDependencyService) networkService;

        // Availability is checked first, so Wi-Fi is only queried when some network is available.
        if (!networkUtil.isNetworkAvailable(context)) {
            return NetworkState3.NO_NETWORK.getValue();
        }

        // The network utility is resolved again instead of reusing networkUtil, so with the gate
        // on a second load report is sent.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInitialized();
            long start = SystemClock.elapsedRealtime();
            IECommerceHostService created = NetworkUtilDependencyService.createINetworkUtilDependencyServicebyMonsterPlugin(false);
            boolean success = created != null;
            String realClass = created != null ? created.getClass().getName() : null;
            EcomSaasReporter.reportServiceLoad(start, 1, INetworkUtilDependencyService.class.getName(), realClass, success);
            wifiService = created;
        } else {
            ServiceLocator9.INSTANCE.ensureInitialized();
            wifiService = ServiceLocator9.registry.getService(INetworkUtilDependencyService.class);
        }
        INetworkUtilDependencyService wifiUtil = (INetworkUtilDependencyService) wifiService;

        // Any available connection that is not Wi-Fi is reported as OTHER.
        if (wifiUtil.isWifi(context)) {
            return NetworkState3.WIFI.getValue();
        } else {
            return NetworkState3.OTHER.getValue();
        }
    }
}

/*
 * Lazily builds and caches one GeckoMultiClient per access key. A lookup checks the concurrent map
 * first. On a miss it copies app id, version, device id, network, monitor and host from the global
 * config into a builder, then creates the client and stores it under the key. A null key returns
 * null, and any throwable during building also ends in null.
 */
package app.ui;

import com.bytedance.geckox.GeckoGlobalConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GeckoClientCache {
    public static GeckoMultiClient getGeckoClient(String str) {
        Object success;
        if (str == null) {
            return null;
        }
        if (clients.get(str) != null) {
            return clients.get(str);
        }
        try {
            GeckoConfigHolder2 geckoConfigHolder2 = GeckoEnvironment.instance;
            // If this check throws, the catch below turns it into a null result and nothing is
            // cached.
            geckoConfigHolder2.checkConfig();
            GeckoGlobalConfig geckoGlobalConfig = geckoConfigHolder2.config;
            GeckoConfigBuilder geckoConfigBuilder = new GeckoConfigBuilder(geckoGlobalConfig.getContext());
            geckoConfigBuilder.setAppId(geckoGlobalConfig.getAppId());
            geckoConfigBuilder.appVersion = geckoGlobalConfig.getAppVersion();
            geckoConfigBuilder.deviceId = geckoGlobalConfig.getDeviceId();
            geckoConfigBuilder.netWork = geckoGlobalConfig.getNetWork();
            geckoConfigBuilder.statisticMonitor = geckoGlobalConfig.getStatisticMonitor();
            geckoConfigBuilder.host = geckoGlobalConfig.getHost();
            geckoConfigBuilder.setAccessKey(str);
            // The same string serves as both access key and channel.
            geckoConfigBuilder.setChannel(str);
            GeckoMultiClient client = GeckoMultiClient.create(new GeckoEngineConfig(geckoConfigBuilder));
            clients.put(str, client);
            success = client;
            Result.constructor_impl(success);
        } catch (Throwable th) {
            success = new Failure(th);
            Result.constructor_impl(success);
        }
        // success holds either the client or a Failure; a Failure maps to null, so callers see
        // only a client or null.
        return (GeckoMultiClient) (Result.isFailure_impl(success) ? null : success);
    }

    public static final GeckoClientCache instance = new GeckoClientCache();

    public static final Map<String, GeckoMultiClient> clients = new ConcurrentHashMap<>();
}

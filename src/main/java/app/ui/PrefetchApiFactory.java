package app.ui;

import com.ss.android.ugc.aweme.pipo.common.network.partener.PipoNetworkMonitor;
import com.ss.android.ugc.aweme.pipo.hybrid.prefetch.PipoPrefetchNetworkApi;

/**
 * Builds a PipoPrefetchNetworkApi for the given base URL. It uses a network builder from the
 * settings service with a new PipoNetworkMonitor attached, and each call runs the whole build
 * again.
 */
public final class PrefetchApiFactory {

    public static final PrefetchApiFactory INSTANCE = new PrefetchApiFactory();

    public static PipoPrefetchNetworkApi createPrefetchApi(String baseUrl) {
        NetworkRequestBuilder builder = PipoServices.getSettingsService().createBuilder(baseUrl);
        builder.setMonitor(new PipoNetworkMonitor());
        return builder.build().create(PipoPrefetchNetworkApi.class);
    }
}

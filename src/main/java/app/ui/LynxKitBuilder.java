package app.ui;

import android.app.Application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder for [LynxKitConfig2].
 */
public final class LynxKitBuilder {
    /**
     * The kit is enabled unless the caller turns it off before build().
     */
    public boolean enabled = true;

    /**
     * The list of [Interceptor]s.
     */
    public final List<Interceptor> interceptors = new ArrayList();

    /**
     * The list of [LynxElementBase]s.
     */
    public final List<LynxElementBase> plugins = new ArrayList();

    /**
     * The list of [GlobalContextProvider]s.
     */
    public final Map<String, GlobalContextProvider> providers = new LinkedHashMap();

    /**
     * The [ResourceLoader] used to load resources.
     */
    public ResourceLoader loader;

    public final LynxKitSettings settings = new LynxKitSettings();

    /**
     * The cache strategy passed to the built config.
     */
    public CacheStrategyImpl cacheStrategy;

    /**
     * Passed to the config unchanged; it defaults to 2.
     */
    public int concurrency = 2;

    /**
     * The application argument is not stored.
     */
    public LynxKitBuilder(Application application) {}

    /**
     * Builds a [LynxKitConfig2].
     */
    public final LynxKitConfig2 build() {
        // The lists, the map and the settings are handed over as the same instances, so changes
        // made to this builder after build() show up in the returned config.
        return new LynxKitConfig2(
                this.enabled,
                this.interceptors,
                this.plugins,
                this.providers,
                this.loader,
                this.settings,
                this.cacheStrategy,
                this.concurrency
        );
    }

    /**
     * Adds a [GlobalContextProvider]s.
     */
    public final void addProviders(Map<String, GlobalContextProvider> providers) {
        // A key already present is overwritten. LinkedHashMap keeps the order in which names were
        // first added.
        this.providers.putAll(providers);
    }

    /**
     * Adds an [Interceptor]s.
     */
    public final void addInterceptor(InterceptorImpl interceptor) {
        this.interceptors.add(interceptor);
    }

    /**
     * Adds an [LynxElementBase].
     */
    public final void addPlugins(List<? extends LynxElementBase> plugins) {
        this.plugins.addAll((java.util.Collection) plugins);
    }

    /**
     * Sets a custom [ResourceLoader].
     */
    public final void setLoader(CustomResourceLoader loader) {
        this.loader = loader;
    }

    /**
     * Sets [AppContextProvider3#verbose].
     */
    public static void setVerbose(boolean value) {
        // Static: this changes a global flag for every builder and config, not just this one.
        AppContextProvider3.verbose = value;
    }

    /**
     * Sets [AppContextProvider3#traceEnabled].
     */
    public static void setTraceEnabled(boolean value) {
        AppContextProvider3.traceEnabled = value;
    }
}

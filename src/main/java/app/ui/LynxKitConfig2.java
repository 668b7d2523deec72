/*
 * Immutable kit configuration produced by LynxKitBuilder.build; the constructor stores the
 * builder's values and fixes the fields it gets no argument for, such as the debug config, the
 * fetcher and the strict and debug flags.
 */
package app.ui;

import com.zenlafen.tasm.LynxEnv;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configuration for initialization of LynxKit.
 *
 * @property enabled whether LynxKit is enabled.
 * @property interceptors [Interceptor]s of the kit.
 * @property plugins [LynxElementBase]s of the kit.
 * @property resources [GlobalContextProvider]s by name.
 */
public final class LynxKitConfig2 implements KitConfig {
    public static final int DEFAULT_TYPE = 0;

    public final ResourceLoader loader;
    public final AbstractCallbackFetcher fetcher;
    public final DebugConfig debugConfig;
    public final Function1<LynxEnv, Unit> onEngineInit;
    public final List<Interceptor> interceptors;
    public final List<LynxElementBase> plugins;
    public final Map<String, GlobalContextProvider> resources;
    public final boolean enabled;
    public final boolean strictMode;
    public final boolean debug;
    public final CacheStrategy cacheStrategy;
    public final int concurrency;

    public LynxKitConfig2() {
        throw null;
    }

    /**
     * The lists and map are stored as given, not copied, so later changes to the builder's
     * collections are visible through this config.
     */
    public LynxKitConfig2(boolean enabled, List interceptors, List plugins, Map resources, ResourceLoader loader, LynxKitSettings settings, CacheStrategy cacheStrategy, int concurrency) {
        this.enabled = enabled;
        this.interceptors = interceptors;
        // For configs made by this constructor, debugConfig and fetcher are always null and debug
        // and strictMode always false.
        this.debugConfig = null;
        this.fetcher = null;
        this.plugins = plugins;
        this.resources = resources;
        this.loader = loader;
        // The settings object itself is kept as the engine-init callback, a Function1 taking the
        // LynxEnv.
        this.onEngineInit = settings;
        this.debug = false;
        this.cacheStrategy = cacheStrategy;
        this.concurrency = concurrency;
        this.strictMode = false;
    }
}

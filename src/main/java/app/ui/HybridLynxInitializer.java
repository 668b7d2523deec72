/*
 * Runs one-time Lynx engine setup from MonitorFactory.config. SsrSwitch.initialized and the
 * initStarted flag let only one caller run the setup block at a time, and once it succeeds it does
 * not run again. The public entry points pick a lock by process: ComponentManager.LOCK in the main
 * process and the INSTANCE monitor elsewhere. initLynxOnce checks the initialized flag, then runs
 * initLynx with a null context through initLynxAsync and logs the time taken. initLynx logs
 * configuration errors and setup failures instead of throwing them.
 */
package app.ui;

import com.zenlafen.tasm.LynxEnv;

/**
 * 初始化Lynx
 */
public final class HybridLynxInitializer {
    public static final HybridLynxInitializer INSTANCE = new HybridLynxInitializer();
    public static final LynxRunner lynxRunner = new LynxRunner();
    public static final LynxKitViewProvider viewProvider = new LynxKitViewProvider();

    public static void initLynxSync() {
        synchronized (ComponentManager.LOCK) {
            INSTANCE.initLynxOnce();
        }
    }

    /**
     * Returns early when MonitorFactory refuses this context. It then needs both a Lynx config and
     * a Forest config in MonitorFactory.config, and logs an error and returns if either is
     * missing.
     */
    public static void initLynx(HybridContext hybridContext) {
        MonitorFactory monitorFactory = MonitorFactory.INSTANCE;
        if (!monitorFactory.canInit(hybridContext)) {
            return;
        }
        LynxKitConfig config = MonitorFactory.config;
        LynxConfig lynxConfig;
        if (config != null) {
            lynxConfig = config.lynxConfig;
        } else {
            lynxConfig = null;
        }
        if (lynxConfig == null) {
            HybridLogger.INSTANCE.log("LynxConfig cannot be null, Please set value by HybridKit.setLynxConfig", LogLevel.E,
                    "HybridLynxKit");
            return;
        }
        if (config != null && config.forestConfig != null) {
            AppLogHolder.externalListeners.add(MonitorListener.INSTANCE);
            monitorFactory.prepare();
            if (lynxConfig instanceof LynxKitConfig2) {
                LynxKitConfig2 lynxKitConfig2 = (LynxKitConfig2) lynxConfig;
                // A debug-enabled config marks Lynx initialized and claims the start flag without
                // running any of the setup below.
                if (lynxKitConfig2.lynxDebugEnabled) {
                    SsrSwitch.initialized = true;
                    SsrSwitch.initStarted.compareAndSet(false, true);
                    HybridLogger.logDefault(HybridLogger.INSTANCE, "Lynx has been initialized at other place", null, null, 6);
                } else if (!SsrSwitch.initialized && SsrSwitch.initStarted.compareAndSet(false, true)) {
                    try {
                        LynxGlobals.provider = new LynxProviderImpl();
                        TypefaceLoader.install(LynxFontSetup.INSTANCE);
                        LynxSetup.setup(lynxKitConfig2);
                        LynxCacheHolder.cacheStrategy = lynxKitConfig2.cacheStrategy;
                        // Setup counts as done only if the native library loaded; otherwise the
                        // throw is caught just below.
                        if (!LynxEnv.inst().isNativeLibraryLoaded()) {
                            SsrSwitch.initStarted.set(false);
                            throw new RuntimeException("Lynx so Init Failed");
                        }
                        SsrSwitch.initialized = true;
                    } catch (Throwable th) {
                        // Resetting the start flag lets a later call retry after a failure, which
                        // is logged and not rethrown.
                        SsrSwitch.initStarted.set(false);
                        HybridLogger.logError(HybridLogger.INSTANCE, th, "LynxKit Init Failed");
                    }
                }
            }
            // finish runs after every branch that reached prepare, including a config that is not
            // a LynxKitConfig2, where no setup happens.
            MonitorFactory.INSTANCE.finish();
            return;
        }
        HybridLogger.INSTANCE.log("ResourceConfig cannot be null, Please set value by HybridKit.setResourceConfig", LogLevel.E,
                "HybridLynxKit");
    }

    public static void initLynxSynchronized(HybridContext hybridContext) {
        synchronized (ComponentManager.LOCK) {
            initLynx(hybridContext);
        }
    }

    public final void initLynxAsync() {
        if (ProcessUtils.isMainProcess()) {
            initLynxSync();
            return;
        }
        synchronized (this) {
            initLynxOnce();
        }
    }

    public final void initLynxOnce() {
        if (!SsrSwitch.initialized) {
            long currentTimeMillis = System.currentTimeMillis();
            // Passes a null context, so MonitorFactory.canInit decides for null. This may re-enter
            // a lock the thread already holds, which Java monitors allow.
            initLynxAsync(null);
            HybridLogger.logDefault(HybridLogger.INSTANCE,
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("HybridKit Init Lynx Finish, cost: ")
                    .append(System.currentTimeMillis() - currentTimeMillis).append("ms")), null, null, 6);
        }
    }

    public final void initLynxAsync(HybridContext hybridContext) {
        if (ProcessUtils.isMainProcess()) {
            initLynxSynchronized(hybridContext);
            return;
        }
        synchronized (this) {
            initLynx(hybridContext);
        }
    }
}

/*
 * Fetches the main draft or main script effect from the effect manager and then has it downloaded,
 * reporting to a ResultCallback55. Each fetch logs, records a monitor step, triggers any
 * registered OpenStateChecker, and calls fetchEffectsWithCallback with a MainDraftCallback or
 * MainScriptCallback, which start the download and forward the outcome. The panel config is read
 * when the instance is built.
 */
package app.ui;

public final class EffectResFetcherImpl implements EffectResFetcher {
    /**
     * Throws IllegalArgumentException during construction if no PanelConfigProvider is registered.
     */
    public final EffectPanelConfig panelConfig = EffectPlatformConfigHolder.getConfigProvider().getPanelConfig();

    @Override
    public final void cancelFetch(FetchCallback6 onResult, String panelKey) {
        // Forwards to the effect manager's fetchPanelByKey, passing the listener and key through
        // unchanged.
        EffectManagerProvider.getEffectManager().fetchPanelByKey(onResult, panelKey);
    }

    @Override
    public final void fetchMainDraft(boolean refreshCache, ResultCallback55 callback) {
        // Taken before any work so the callbacks' logs measure time from this call onward.
        long startTime = System.currentTimeMillis();
        AppLog3.info("MainResImpl", "fetchMainDraftRes, forceUpdate: " + refreshCache);
        PanelLoadMonitor monitor = PerfServiceLocator.getLoggerHolder();
        EffectPanelConfig config = this.panelConfig;
        // getClass() here only acts as a null check on the config.
        config.getClass();
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        OpenStateChecker checker = registry != null ? (OpenStateChecker) registry.getService(OpenStateChecker.class) : null;
        // The check is only triggered; its outcome is not used here.
        if (checker != null) {
            checker.isOpen();
        }
        config.getClass();
        monitor.recordStep("effecttooldefault", "main_draft_auto");
        EffectRepository7 effectManager = EffectManagerProvider.getEffectManager();
        // Uses the same panel and key as the recorded step; the trailing 0, 0, 0 and "0" are
        // passed as given.
        effectManager.fetchEffectsWithCallback("effecttooldefault", "main_draft_auto", refreshCache, new DefaultFetchListener(), new MainDraftCallback(callback, startTime), 0, 0, 0, "0");
    }

    @Override
    public final void fetchMainScript(boolean refreshCache, ResultCallback55 callback) {
        long startTime = System.currentTimeMillis();
        AppLog3.info("MainResImpl", "fetchMainScriptRes, forceUpdate: " + refreshCache);
        PanelLoadMonitor monitor = PerfServiceLocator.getLoggerHolder();
        EffectPanelConfig config = this.panelConfig;
        config.getClass();
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        OpenStateChecker checker = registry != null ? (OpenStateChecker) registry.getService(OpenStateChecker.class) : null;
        // The check is only triggered; its outcome is not used here.
        if (checker != null) {
            checker.isOpen();
        }
        config.getClass();
        monitor.recordStep("effecttooldefault", "main_script");
        EffectRepository7 effectManager = EffectManagerProvider.getEffectManager();
        effectManager.fetchEffectsWithCallback("effecttooldefault", "main_script", refreshCache, new DefaultFetchListener(), new MainScriptCallback(callback, startTime), 0, 0, 0, "0");
    }
}

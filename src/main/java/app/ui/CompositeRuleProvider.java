/*
 * Looks up a prerender rule in a local store first, and asks a configured fallback only when the
 * local lookup returns null.
 */
package app.ui;

public final class CompositeRuleProvider implements PrerenderTaskFactory {
    public final PrerenderRuleStore localRuleProvider = new PrerenderRuleStore();
    /**
     * Read once, when the provider is constructed. If this fallback is null, a local miss returns
     * null.
     */
    public final PrerenderTaskFactory fallbackProvider = StrategyCenterConfig.INSTANCE.config.getAdaptiveRuleConfig().fallbackProvider;

    @Override
    public final PrerenderTask getRule(PrerenderRequest prerenderRequest) {
        PrerenderTask rule = this.localRuleProvider.getRule(prerenderRequest);
        return (rule != null || this.fallbackProvider == null) ? rule : this.fallbackProvider.getRule(prerenderRequest);
    }
}

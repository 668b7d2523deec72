/*
 * Assembles the engine configuration from a RenderState2, copying each dependency. When
 * giftMarker, imageLoader, assetSource, renderSpec or fontProvider is null, a default object is
 * substituted. The remaining five fields are copied as they are and can stay null. Each config
 * gets its own new RenderEngineStore.
 */
package app.ui;

public final class RenderEngineConfig {
    public final RenderEngineStore store = new RenderEngineStore();
    public final ConnectionState4 connectionState;
    public final GiftMarker giftMarker;
    public final ExtraParamsProvider3 extraParamsProvider;
    public final MonitorReporter6 monitorReporter;
    public final DecoderCallback decoderCallback;
    public final LynxRenderSpec lynxRenderSpec;
    public final PerformanceEnvironment performanceEnvironment;
    public final HybridContainerFactory hybridContainerFactory;
    public final ConfigProvider6 configProvider;
    public final LogListener3 logListener;

    public RenderEngineConfig(RenderState2 state) {
        this.connectionState = state.lynxRoot;
        this.giftMarker = state.giftMarker == null ? new GiftCacheStub() : state.giftMarker;
        // The source field names do not match the targets: imageLoader becomes
        // extraParamsProvider, assetSource becomes monitorReporter and fontProvider becomes
        // performanceEnvironment.
        this.extraParamsProvider = state.imageLoader == null ? new DefaultExtraParamsProvider() : state.imageLoader;
        this.monitorReporter = state.assetSource == null ? new DefaultMonitorReporter() : state.assetSource;
        this.decoderCallback = state.eventBus;
        LynxRenderSpec renderSpec = state.renderSpec;
        if (renderSpec == null) {
            // Without a spec, a LynxRenderSpec around an empty RenderLayoutInfo is used.
            RenderLayoutInfo layoutInfo = new RenderLayoutInfo();
            renderSpec = new LynxRenderSpec(layoutInfo);
        }
        this.lynxRenderSpec = renderSpec;
        this.performanceEnvironment = state.fontProvider == null ? new NullPerformanceEnvironment() : state.fontProvider;
        this.hybridContainerFactory = state.hybridFactory;
        this.configProvider = state.trackerSink;
        this.logListener = state.fallbackHandler;
    }
}

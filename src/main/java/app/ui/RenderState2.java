/*
 * Mutable holder of a render host environment, stored as lynxRoot, plus optional factories,
 * providers, callbacks and a render spec that stay null until set.
 */
package app.ui;

public final class RenderState2 {
    public HybridContainerFactory containerFactory;
    public GiftMarker giftMarker;
    public final ConnectionState4 lynxRoot;
    public ConfigProvider6 trackerSink;
    public PerformanceEnvironment fontProvider;
    public DecoderCallback eventBus;
    public ExtraParamsProvider3 imageLoader;
    public MonitorReporter6 assetSource;
    public LogListener3 fallbackHandler;
    public LynxRenderSpec renderSpec;

    public RenderState2(RenderHostEnvironment renderHostEnvironment) {
        this.lynxRoot = renderHostEnvironment;
    }
}

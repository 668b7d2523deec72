/*
 * Video sink that stores the bundle provider and, while it is built, asks the config's feature
 * registry for a RenderThreadHolder and, if one is found, for its capture handler.
 */
package app.ui;

public final class FrameProcessor extends BaseVideoSink {

    public final BundleProvider2 bundleProvider;

    public FrameProcessor(PushConfig config, BundleProvider2 provider) {
        this.bundleProvider = provider;
        new TransformCache();

        RenderThreadHolder renderer = config.featureRegistry.getService(RenderThreadHolder.class);
        if (renderer != null) {
            renderer.getVideoCaptureHandler();
        }
    }
}

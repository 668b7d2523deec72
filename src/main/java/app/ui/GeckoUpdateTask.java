/*
 * Action task that starts a package update with no continuation. execute packs channel, host and
 * config into a GeckoUpdateParams, then calls EcomGeckoUpdateInterceptor.updateGecko with the
 * scene, the access key, the given reporter and true in the slot where GeckoUpdateTaskWithCallback
 * passes its force flag. It returns a NoOpCancellable2 whose onComplete does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.router.EcomGeckoUpdateInterceptor;

import java.io.File;

public final class GeckoUpdateTask implements ActionTask6 {
    public final String accessKey;
    public final String scene;
    public final String channel;
    public final File rootDir;
    public final String host;
    public final GeckoMultiClient config;

    public GeckoUpdateTask(String accessKey, String scene, String channel, File rootDir, String host, GeckoMultiClient config) {
        this.accessKey = accessKey;
        this.scene = scene;
        this.channel = channel;
        this.rootDir = rootDir;
        this.host = host;
        this.config = config;
    }

    @Override
    public final PreloadCallback19 execute(ResultReporter reporter) {
        EcomGeckoUpdateInterceptor ecomGeckoUpdateInterceptor = EcomGeckoUpdateInterceptor.INSTANCE;
        String scene = this.scene;
        // Fresh params are built on each execute call from this task's final fields.
        GeckoUpdateParams updateParams = new GeckoUpdateParams(channel, rootDir, host, config);
        String accessKey = this.accessKey;
        ecomGeckoUpdateInterceptor.getClass();
        EcomGeckoUpdateInterceptor.updateGecko(scene, updateParams, null, accessKey, reporter, true);
        return new NoOpCancellable2();
    }
}

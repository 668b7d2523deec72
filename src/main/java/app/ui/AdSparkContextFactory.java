/*
 * Builds an ad Spark hybrid context from the page inputs through AdSparkHybridFactory. It then
 * runs the shared SparkInitializer on that context with resource verification enabled.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext;

public final class AdSparkContextFactory {
    /**
     * Create the context of the Ad Spark.
     */
    public static AdSparkHybridContext createContext(Context context, String url, String traceId, Bundle bundle, AdSparkProvider provider, String scene) {
        AdSparkHybridContext sparkContext = AdSparkHybridFactory.buildContext(
                AdSparkHybridFactory.INSTANCE, context, url, traceId, bundle, provider, scene, null, null, null, false, null, 1024);
        SparkInitializer initializer = SparkInitializer.instance;
        ResourceFlags flags = new ResourceFlags();
        flags.enableVerify = true;
        // The same object that buildContext returned is handed back after this call, so callers
        // get the initialised context.
        SparkInitializer.initHybridParams(
                initializer,
                sparkContext,
                flags,
                4);
        return sparkContext;
    }
}

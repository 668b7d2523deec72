/*
 * Factory contract for ad Spark mixtures. It can build a mixture from page inputs and a kit
 * handler, or wrap a preloaded view with its context. It also builds ad contexts, reports a tag,
 * checks whether a preloaded view loaded, and supplies a card's prerender cache config.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext;

/**
 * The factory to produce {@link SparkMixture}.
 */
public interface AdSparkMixtureFactory {
    SparkMixture createSparkMixture(Context context, String url, Bundle bundle, String tag, AbsKitHandler kitHandler, AdSparkProvider provider, String scene, HybridOptions options);

    SparkMixture createSparkMixture(SparkContext sparkContext, PreloadView preloadView);

    AdSparkHybridContext createAdSparkContext(Context context, String url, String tag, Bundle bundle, AdSparkProvider provider, String scene, HybridOptions options);

    String getTag();

    boolean isPreloadViewLoadSuccess(PreloadView preloadView);

    SparkCacheConfig getPrerenderConfig(CardConfig4 cardConfig4);
}

/*
 * Zero-argument function that, when invoked, asks SparkPreloadManager to preload the given config
 * item. The preload is tracked with the page name and trace id captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadConfigItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreloadTask7 extends ArityLambda implements Function0 {
    public final String pageName;
    public final String traceId;
    public final ECSparkPreloadConfigItem preloadItem;

    public PreloadTask7(ECSparkPreloadConfigItem eCSparkPreloadConfigItem, String str, String str2) {
        super(0);
        this.preloadItem = eCSparkPreloadConfigItem;
        this.pageName = str;
        this.traceId = str2;
    }

    @Override
    public final Object invoke() {
        // Each invoke starts a new preload request with fresh tracking params built from the same
        // stored values.
        SparkPreloadManager.INSTANCE.preload(this.preloadItem, new ECSparkPreloadTrackParams(this.pageName, this.traceId));
        return Unit.INSTANCE;
    }
}

/*
 * Spark init task that reads the stored deep link from the host's key-value store and passes it to
 * sparkContext.LJJL under the key appsflyer_deep_link.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

public final class AppsFlyerDeepLinkInitTask implements SparkInitTask {
    @Override
    public void inject(SparkContext sparkContext) {
        // Proxy 0 is cast to WatchTaskHost; with no host or context, nothing is injected.
        WatchTaskHost host = (WatchTaskHost) IncentiveManagerHolder.INSTANCE.getProxy(0);
        if (host == null) return;
        Context context = host.getContext();
        if (context == null) return;
        Object value = StoreProvider.get(context).getString("", "appsflyer_deep_link");
        // A missing stored value is passed on as an empty string.
        String value2 = "";
        if (value != null) {
            value2 = value.toString();
            if (value2 == null) {
                value2 = "";
            }
        }
        sparkContext.LJJL(value2, "appsflyer_deep_link");
    }
}

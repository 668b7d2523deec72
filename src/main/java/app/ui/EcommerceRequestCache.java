/*
 * Keeps up to ten request models keyed by request URL strings and reports evicted ones as lost
 * stream events.
 */
package app.ui;

import android.net.Uri;
import android.util.LruCache;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.retrofit2.client.Request;
import com.ss.android.ugc.aweme.ecommerce.network.EcommerceBystander;

public final class EcommerceRequestCache extends LruCache<String, RequestModel2> {
    public EcommerceRequestCache() {
        // With sizeOf not overridden, each entry counts as one, so the eleventh distinct insert
        // evicts the least recently used entry.
        super(10);
    }

    public final void entryRemoved(boolean z, String str, RequestModel2 requestModel, RequestModel2 newValue) {
        String str2 = str;
        RequestModel2 requestModel2 = requestModel;
        super.entryRemoved(z, str2, requestModel2, newValue);
        // The flag is LruCache's evicted argument, so explicit removals and replacements by put
        // report nothing; only size-driven evictions with a non-null key are sent, and only while
        // monitoring is on.
        if (z) {
            EcommerceBystander.INSTANCE.getClass();
            if (!EcommerceBystander.monitorDisabled && str2 != null) {
                Request request = requestModel2 != null ? requestModel2.request : null;
                Uri parse = UriProtector.parse(str2);
                String path = request != null ? request.getPath() : null;
                String bizScene = UriParamReader.getQueryParameter(parse, "ec_biz_scene");
                CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, null, null, new StreamMonitorLoseEventJob(path, str2, bizScene, null), 3);
                Logger16.LOGGER.getClass();
                Logger16.log(str2);
            }
        }
    }
}

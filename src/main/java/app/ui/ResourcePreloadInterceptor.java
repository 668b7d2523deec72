/*
 * Sends responses for configured preload paths to EcomResourceBystander. Prefetch requests qualify
 * only when streaming, and other requests only when not streaming and not already marked as
 * preloads; both also need a registered preload path.
 */
package app.ui;

import com.bytedance.retrofit2.client.Request;
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander;
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourcePreloadModel;

import java.util.List;
import java.util.Map;

import kotlin.text.a0;

public final class ResourcePreloadInterceptor implements PrefetchInterceptor {
    @Override
    public final boolean shouldIntercept(String scene, Request request, boolean isPrefetch) {
        if (isPrefetch) {
            if (request.isResponseStreaming()) {
                EcomResourcePreloadModel[] models = PreloadRegistry.models;
                if (PreloadRegistry.isPreloadPath(request.getPath()))
                    return true;
            }
            return false;
        }
        if (!request.isResponseStreaming()) {
            // A null URL counts as unmarked, so only the path decides.
            String url = request.getUrl();
            // Requests already marked as preloads are not intercepted again.
            if (url == null || !a0.LJJIIJZLJL(url, "preload=1", false)) {
                EcomResourcePreloadModel[] models = PreloadRegistry.models;
                if (PreloadRegistry.isPreloadPath(request.getPath()))
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onResponse(Map<String, ? extends Object> data, Request request, String rawData, boolean isPrefetch,
            Object response, List<HttpHeader> headers, ApiResponseMeta meta) {
        long startTime = System.currentTimeMillis();
        String path = request.getPath();
        Boolean prefetch = isPrefetch;
        EcomResourceBystander.dispatchResponse(data, path, prefetch, null, null);
        // Only a sample of the dispatches is reported.
        if (startTime % 100 == 0L) {
            PerfMonitor.reportDuration(System.currentTimeMillis() - startTime, "i_dispatch_handler_response_dur",
                    request.getPath());
        }
    }
}

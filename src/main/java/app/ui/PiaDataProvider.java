/*
 * Provider that asks a PiaResourceService for a response to the given ResourceResponse2 and
 * reports back through a callback. On a response, it copies source, offline flag, headers, cache
 * status and MIME type onto the ResourceResponse2, then passes a FetchResult10 around the data
 * stream, or null when there is no stream. A null service response yields null and leaves those
 * metrics untouched. It reports itself as async, not cacheable and waiting for its result.
 */
package app.ui;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 【PIA Provider】- 兜底数据源
 * <p>将 PIA 响应适配为资源引用。
 */
public final class PiaDataProvider extends ProviderBase {
    public final PiaResourceService service;

    public PiaDataProvider(PiaResourceService service) {
        this.service = service;
    }

    @Override
    public String getName() {
        return "PiaDataProvider";
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public ProviderWaitPolicy getWaitPolicy() {
        return ProviderWaitPolicy.WAIT_FOR_RESULT;
    }

    @Override
    public void provide(ResourceResponse2 resourceResponse, Function1<? super BaseResourceRef<?>, Unit> callback) {
        // The adapter exposes the request URI and main-frame flag to the service; its headers are
        // null.
        ProviderRequestAdapter wrapper = new ProviderRequestAdapter(resourceResponse);
        ResourceResponse4 response = service.getResponse(wrapper);
        if (response == null) {
            callback.invoke(null);
            return;
        }

        // --- 填装指标 ---
        resourceResponse.source = response.getHeaders().get("pia_forest_from");
        // Falls back to "pia" when the response has no pia_forest_from header.
        if (resourceResponse.source == null) {
            resourceResponse.source = "pia";
        }

        // Only an Offline origin counts as offline; any other origin sets false.
        resourceResponse.offline = (response.getOrigin() == ResourceOrigin2.Offline);
        resourceResponse.headers = response.getHeaders();
        resourceResponse.cacheStatus = response.isCached();
        resourceResponse.mimeType = response.getMimeType();

        // --- 返回资源引用 ---
        InputStream stream = response.getData();
        if (stream != null) {
            callback.invoke(new FetchResult10(stream));
        } else {
            callback.invoke(null);
        }
    }
}

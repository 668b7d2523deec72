/*
 * Fetcher that asks a PiaResourceService for a response built from a GeckoRequest and reports a
 * ResourceResult through the callback. handle unpacks ResourceRequestArgs into fetch through
 * ResourceFetchDispatch. fetch copies source, offline flag, cache status and MIME type into the
 * ChainState2, wraps the data stream in a StreamRef and puts the response headers into a
 * ResourceInfo3. A null service response yields a null callback value and leaves the state
 * untouched; a response without data yields a result whose ref is null.
 */
package app.ui;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 【PIA Fetcher】
 * <p>对接 PIA 服务获取资源，并将响应交给链。
 */
public final class PiaResourceFetcher implements ResourceFetcher4 {
    public final PiaResourceService service;

    public PiaResourceFetcher(PiaResourceService service) {
        this.service = service;
    }

    @Override
    public String getName() {
        return "pia";
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
    public boolean acceptChain(ResourceProcessChain chain) {
        return true;
    }

    @Override
    public CallbackMode getCallbackMode() {
        return CallbackMode.WAIT_FOR_RESULT;
    }

    @Override
    public void handle(
            Function1 callback,
            Object param
    ) {
        // param must be a ResourceRequestArgs; any other type fails the cast with
        // ClassCastException.
        ResourceFetchDispatch.dispatchFetch(
                this,
                (ResourceRequestArgs) param,
                callback
        );
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public void fetch(ParamBundle bundle, GeckoRequest request, ResourceErrorLog errorLog, ChainState2 state, Function1<? super ResourceResult, Unit> callback) {
        ResourceRequestAdapter wrapper = new ResourceRequestAdapter(request);
        ResourceResponse4 response = service.getResponse(wrapper);
        if (response == null) {
            callback.invoke(null);
            return;
        }

        // --- 填装状态 ---
        state.source = response.getHeaders().get("pia_forest_from");

        // Falls back to "pia" when the pia_forest_from header is missing.
        if (state.source == null) {
            state.source = "pia";
        }

        state.offline = (response.getOrigin() == ResourceOrigin2.Offline);
        state.cacheStatus = response.isCached();
        state.mimeType = response.getMimeType();

        // --- 装配资源 ---
        final ResourceRef<InputStream> ref;
        InputStream stream = response.getData();
        if (stream != null) {
            ref = new StreamRef(stream, null);
        } else {
            // A null ref still reaches the callback inside a ResourceResult, together with the
            // headers.
            ref = null; // 空响应
        }

        // --- 组装信息 ---
        ResourceInfo3 info = new ResourceInfo3(
                null,
                null,
                null,
                null,
                response.getHeaders(),
                15
        );

        callback.invoke(new ResourceResult(ref, info));
    }
}

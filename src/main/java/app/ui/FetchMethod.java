/*
 * Handles the fetch bridge call. It builds the final URL from url plus the query params and
 * replaces missing data and headers. It then runs FetchRequestFunction on the IO scheduler and
 * hands the result to FetchCallback4 on the main scheduler. release disposes the stored
 * subscription, and shouldUseOriginalData reports whether the caller runs in a web context.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class FetchMethod extends FetchMethodBase {
    public Disposable disposable;

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        FetchParamModel fetchParamModel = (FetchParamModel) params;
        String url = fetchParamModel.getUrl();
        // Lowercasing with Locale.US turns "POST" into "post" on any device locale, and
        // FetchRequestFunction compares that string exactly.
        String method = fetchParamModel.getMethod().toLowerCase(Locale.US);
        Map<String, Object> header = fetchParamModel.getHeaders();
        Map<String, Object> param2 = fetchParamModel.getParams();
        String urlFinal = url;
        // Each params entry is appended as a query parameter, with its value passed through
        // ParamEncoder.encode. With null or empty params the URL is sent unchanged.
        if (param2 != null && !param2.isEmpty()) {
            Uri.Builder builder = UriProtector.parse(url).buildUpon();
            for (Map.Entry<String, Object> next : param2.entrySet()) {
                builder.appendQueryParameter((String) next.getKey(), ParamEncoder.encode((Object) next.getValue()));
            }
            urlFinal = builder.build().toString();

        }
        Map<String, Object> data = fetchParamModel.getData();
        // Missing data or headers are replaced here so that FetchRequestFunction can read both
        // maps without null checks.
        if (data == null) {
            data = MapUtilsKt.emptyMap();
        }
        Map<String, Object> dataFinal = data;
        if (header == null) {
            header = new LinkedHashMap<>();
        }

        // Everything after subscribeOn runs off the main thread. observeOn moves the result back
        // to the main thread before FetchCallback4 completes the call.
        ApiCall2.method(method).subscribeOn(IoScheduler2.get()).map((ResultMapper4) new FetchRequestFunction<>(urlFinal, header, dataFinal)).observeOn(MainScheduler.get()).subscribe(new FetchCallback4(this, completionBlock, bridgeContext, method, urlFinal));
    }

    @Override
    public final void release() {
        super.release();
        Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }

    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext bridgeSdkContext) {
        BridgeContextWrapper contextWrapper;
        BridgeConfig2 bridgeConfig2;
        BridgeContext2 contextType;
        // A missing link anywhere in the context, wrapper or config chain yields null and so
        // returns false. Only a WEB context type returns true.
        if (bridgeSdkContext != null && (contextWrapper = bridgeSdkContext.getContextWrapper()) != null && (bridgeConfig2 = contextWrapper.info.config) != null) {
            contextType = bridgeConfig2.contextType;
        } else {
            contextType = null;
        }
        return contextType == BridgeContext2.WEB;
    }

}

/*
 * Bridge handler for an ad device identifier request: it takes the host of the calling web page
 * URL, rejects the call unless that host is on a whitelist, and otherwise launches an IO coroutine
 * that produces the identifier and completes the callback.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class GetAdDeviceIdentifierMethodIDL extends AdDeviceIdentifierMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        Object result;
        // A parse error is caught and turned into a failure result, then into null, so a bad URL
        // ends up as a null host instead of an exception.
        try {
            result = UriProtector.parse(getHybridUrl(BridgeContext.WEB));
            ResultValue.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultValue.constructor_impl(result);
        }
        if (ResultValue.isFailure_impl(result)) {
            result = null;
        }
        Uri uri = (Uri) result;
        String host = uri != null ? uri.getHost() : null;
        CommentLogger.logDebug("GetGAID", "onHandle: host -> " + host);
        if (!ArrayUtils.contains(host, (Object[]) AnalyticsHostConfig.whitelist.getValue())) {
            BridgeCallbacks.reject(completionBlock, 0, "host isn't in whitelist", null, 4);
        } else {
            MainDispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;
            // The identifier work runs on the IO dispatcher under a new Job, so handle returns
            // without waiting for it.
            CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.INSTANCE.plus(JobFactory.createJob())), null, null, new GetAdDeviceIdentifierSuspendLambda(this, completionBlock, null), 3);
        }
    }
}

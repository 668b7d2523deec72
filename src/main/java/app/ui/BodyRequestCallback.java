/*
 * Network callback that turns a string response into a RequestBodyResult and completes the bridge
 * call with it, or reports failure with code 1 when the request fails. The owning
 * BodyRequestMethod supplies the context that gives the container ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class BodyRequestCallback implements NetworkCallback<String> {
    public final CompletionBlock<RequestBodyResult> block;
    public final BodyRequestMethod owner;

    public BodyRequestCallback(BodyRequestMethod bodyRequestMethod, CompletionBlock<RequestBodyResult> completionBlock) {
        this.owner = bodyRequestMethod;
        this.block = completionBlock;
    }

    @Override
    public final void onFailure(ApiCall<String> apiCall, Throwable th) {
        String message;
        // A null throwable and a null message both become an empty string, so the failure always
        // carries a non-null message.
        if (th == null || (message = th.getMessage()) == null) {
            message = "";
        }
        BridgeCallbacks.fail(this.block, 1, message, null, 4);
    }

    @Override
    public final void onResponse(ApiCall<String> apiCall, ApiResponse<String> apiResponse) {
        BridgeSdkContext bridgeSdkContext = this.owner.IBridgeSdkContext;
        RequestBodyResult create = (RequestBodyResult) ModelFactory.create(RequestBodyResult.class, bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null);
        // A null response sets body to null instead of failing the call.
        create.setBody(apiResponse != null ? apiResponse.body : null);
        BridgeCallbacks.success(this.block, create);
    }
}

/*
 * Adapts the outcome of a cohost connection request into an InteractResultModel for the bridge
 * CompletionBlock. Both paths log (under the tags onFail and onSuccess), build a fresh model
 * through ModelFactory, fill settings, sessionId, errorCode and errorMsg, and deliver it with
 * BridgeCallbacks.sendSuccess. Errors therefore reach the caller as a successful reply that
 * carries an error code.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class QuickCohostBuildCallback implements ResultCallback30 {
    public final AutoMatchOperation host;
    public final CompletionBlock<InteractResultModel> block;

    public QuickCohostBuildCallback(AutoMatchOperation autoMatchOperation, CompletionBlock<InteractResultModel> completionBlock) {
        this.host = autoMatchOperation;
        this.block = completionBlock;
    }

    @Override
    public final void onError(int code, String errorMsg, Throwable throwable) {
        // throwable is only logged; the model carries just the code and the message.
        Logger26.info("onFail", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("code=").append(code).append("; errorMsg=").append(errorMsg).append("; throwable=").append(throwable)));
        // getClass throws NullPointerException if host is null, so no result is sent.
        this.host.getClass();
        InteractResultModel interactResultModel = (InteractResultModel) ModelFactory.create(InteractResultModel.class, null);
        // Empty strings fill the required settings and sessionId on failure. For example, code 404
        // with message none gives errorCode 404 and errorMsg none.
        interactResultModel.setSettings("");
        interactResultModel.setSessionId("");
        interactResultModel.setErrorCode(code);
        interactResultModel.setErrorMsg(errorMsg);
        BridgeCallbacks.sendSuccess(this.block, interactResultModel);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the payload is not a SettingsResponse2.
        SettingsResponse2 settingsResponse2 = (SettingsResponse2) obj;
        Logger26.info("onSuccess", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("response=").append(settingsResponse2)));
        this.host.getClass();
        InteractResultModel interactResultModel = (InteractResultModel) ModelFactory.create(InteractResultModel.class, null);
        // The fields are copied directly from the response, so an error code it carries also
        // arrives through sendSuccess.
        interactResultModel.setSettings(settingsResponse2.settings);
        interactResultModel.setSessionId(settingsResponse2.sessionId);
        interactResultModel.setErrorCode(settingsResponse2.errorCode);
        interactResultModel.setErrorMsg(settingsResponse2.errorMsg);
        BridgeCallbacks.sendSuccess(this.block, interactResultModel);
    }
}

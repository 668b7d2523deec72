/*
 * Adapts the outcome of a quick-battle connection request into a QuickBattleResult for the bridge
 * CompletionBlock. Both paths log under the tag QuickBattleBuildConnection and create a fresh
 * result through ModelFactory. They fill settings, sessionId, errorCode and errorMsg and hand the
 * result to BridgeCallbacks.sendSuccess. Failures therefore reach the caller on the success
 * channel, carrying an error code, rather than as a bridge failure.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class QuickBattleBuildCallback implements ResultCallback30 {
    public final AutoMatchPoolMethod host;
    public final CompletionBlock<QuickBattleResult> block;

    public QuickBattleBuildCallback(AutoMatchPoolMethod autoMatchPoolMethod, CompletionBlock<QuickBattleResult> completionBlock) {
        this.host = autoMatchPoolMethod;
        this.block = completionBlock;
    }

    @Override
    public final void onError(int code, String errorMsg, Throwable throwable) {
        // throwable appears only in this log line and is not passed on to the result.
        Logger26.info("QuickBattleBuildConnection", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("code=").append(code).append("; errorMsg=").append(errorMsg).append("; throwable=").append(throwable)));
        // getClass throws NullPointerException if host is null, before any result is built.
        this.host.getClass();
        QuickBattleResult quickBattleResult = (QuickBattleResult) ModelFactory.create(QuickBattleResult.class, null);
        // The required settings and sessionId get empty strings, and code and errorMsg are copied
        // over. For example, code 500 with message timeout gives errorCode 500 and errorMsg
        // timeout.
        quickBattleResult.setSettings("");
        quickBattleResult.setSessionId("");
        quickBattleResult.setErrorCode(code);
        quickBattleResult.setErrorMsg(errorMsg);
        BridgeCallbacks.sendSuccess(this.block, quickBattleResult);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the payload is not a SettingsResponse2.
        SettingsResponse2 settingsResponse2 = (SettingsResponse2) obj;
        Logger26.info("QuickBattleBuildConnection", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("response=").append(settingsResponse2)));
        this.host.getClass();
        QuickBattleResult quickBattleResult = (QuickBattleResult) ModelFactory.create(QuickBattleResult.class, null);
        // All four fields are copied directly from the response, so any error code it carries also
        // arrives through sendSuccess.
        quickBattleResult.setSettings(settingsResponse2.settings);
        quickBattleResult.setSessionId(settingsResponse2.sessionId);
        quickBattleResult.setErrorCode(settingsResponse2.errorCode);
        quickBattleResult.setErrorMsg(settingsResponse2.errorMsg);
        BridgeCallbacks.sendSuccess(this.block, quickBattleResult);
    }
}

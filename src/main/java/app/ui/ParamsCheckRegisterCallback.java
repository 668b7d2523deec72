/*
 * Handles the outcome of registering one scene key: logs the result every time and caches the
 * returned scene under the key only when a scene came back and the call reported success.
 */
package app.ui;

public final class ParamsCheckRegisterCallback extends BaseEventHandler3 {

    public final String sceneKey;

    public ParamsCheckRegisterCallback(String str) {
        this.sceneKey = str;
    }

    @Override
    public final void onRegisterResult(PSPScene Sp, CallResult callResult) {
        CashierLogger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ParamsCheckV2Handler#init").append(" register ").append(this.sceneKey).append(" returns: ").append(callResult)));
        if (Sp == null || callResult != CallResult.TTMStateCodeSuccess) {
            return;
        }
        PipoInstanceCache.cache.put(this.sceneKey, Sp);
    }
}

/*
 * Bridge handler that saves recovery session values from the web page into the passport
 * repository, then starts or updates status polling according to the page's phase. Missing or
 * non-string values are stored as empty strings, or as 0 for the start timestamp.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.account.login.trustedfriends.RecoveryStatusPollingService

class RecoveryStateBridgeHandler : TrustedFriendVerificationSyncMethod() {
    override fun handle(params: XBaseParamModel, callback: CompletionBlock<*>, type: BridgeType) {
        // The cast throws ClassCastException if the parameters are not InfoParams.
        params as InfoParams
        PassportKeva.kevaLazy.value.storeString("polling_passport_ticket", params.info["polling_passport_ticket"] as? String ?: "")
        PassportKeva.kevaLazy.value.storeString("login_passport_ticket", params.info["login_passport_ticket"] as? String ?: "")
        PassportKeva.kevaLazy.value.storeString("pseudo_id", params.info["pseudo_id"] as? String ?: "")
        PassportKeva.kevaLazy.value.storeLong("start_timestamp_seconds", (params.info["start_timestamp"] as? String)?.let { CastLongProtector.parseLong(it) } ?: 0L)
        PassportKeva.kevaLazy.value.storeString("domain", params.info["domain"] as? String ?: "")

        // All values are written before dispatching; a phase matching neither START nor UPDATE
        // only stores them.
        when (params.info["phase"] as? String ?: "") {
            RecoveryPhase.START.value -> {
                // The start is labelled with the fixed entry source webview.
                RecoveryStatusPollingService.instance.start("webview")
            }
            RecoveryPhase.UPDATE.value -> {
                RecoveryStatusPollingService.instance.update()
            }
        }
    }
}

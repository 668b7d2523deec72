/*
 * Reports the real-time surprise voucher action to the Pitaya service under the current page's
 * pageKey. It first finds the PDP view model through the fragment scope and fails with
 * GENERAL_FAILURE without it. An is_register of 0 sends a plain report; 1 also registers a
 * listener that forwards the outcome to the promotion popup trigger dispatcher; any other value is
 * INVALID_INPUT_PARAMS.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.service.IEcUgPitayaService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

internal class RealTimeVoucherAction(
    private val scope: SearchTreeEntry,
) : ActionHandler {
    override suspend fun handle(
        params: Map<String, Any>?,
        extras: Map<String, Any>?,
        communicationContext: SeaPdpCommunicationContext
    ): ECSeaPdpActionResult {
        // Resolves the delegate registered under PdpViewModelDelegate in the fragment scope; a
        // missing scope, missing ability or wrong type all yield null.
        val pdpViewModelDelegate = scope.findScope(SeaPdpFragmentScope::class.java)
            ?.getAbility(PdpViewModelDelegate::class.java) as? PdpViewModelDelegate
        val viewModel = pdpViewModelDelegate?.viewModel
            ?: run {
                // This return leaves handle itself, not just the run block, so nothing is reported
                // without a view model.
                return ECSeaPdpActionResult(BridgeStatus.GENERAL_FAILURE)
            }
        return when (params?.get("is_register").asInteger()) {
            0 -> {
                // If the service is not available the safe call skips the report, and SUCCESS is
                // still returned.
                pluggableSpi(IEcUgPitayaService::class.java)?.reportAction(
                    "real_time_surprise_voucher_action",
                    viewModel.pageKey
                )
                ECSeaPdpActionResult(BridgeStatus.SUCCESS)
            }

            1 -> {
                // Fetched before reporting so both listener callbacks capture the same dispatcher.
                val dispatcher =
                    viewModel.popupTriggerHelper.getTrigger(PopUpType.PROMOTION_TRIGGER_POPUP)
                pluggableSpi(IEcUgPitayaService::class.java)?.reportActionWithListener(
                    "real_time_surprise_voucher_action",
                    object : IPopUpSceneListener {
                        override fun onSuccess(data: JSONObject?) {
                            val triggerCallback =
                                PopupTriggerCallback(ITriggerCallback.SUCCESS, data)
                            dispatcher.handlePluginOnSuccess(triggerCallback)
                        }

                        override fun onFail(reason: String?) {
                            val triggerCallback =
                                PopupTriggerCallback(ITriggerCallback.FAIL, null)
                            // A null failure reason is forwarded as an empty string.
                            dispatcher.handlePluginOnFail(triggerCallback, reason ?: "")
                        }
                    },
                    viewModel.pageKey,
                )
                // SUCCESS is returned as soon as the report is sent; the listener's later success
                // or failure does not change this result.
                ECSeaPdpActionResult(BridgeStatus.SUCCESS)
            }

            else -> {
                ECSeaPdpActionResult(BridgeStatus.INVALID_INPUT_PARAMS)
            }
        }
    }
}

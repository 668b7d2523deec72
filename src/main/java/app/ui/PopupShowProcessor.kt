/*
 * Starts a popup for a PopupModel. It first hands the rule id, error code and path to the
 * geo-blocking service, then routes by account mode. In kids mode the request goes to the
 * user-communication service at once. Otherwise the launcher and callbacks are stored under the
 * error code, and Gatekeeper receives a CommunicationReady event.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.geoblocking.api.IGeoBlockingService
import com.ss.android.ugc.aweme.kids.api.account.IKidsAccountService
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService

object PopupShowProcessor {
    @JvmStatic
    fun showPopup(model: PopupModel, launcher: PopupLauncher, callbacks: PopupCallbacks) {
        pluggableSpi(IGeoBlockingService::class.java)?.let { service ->
            val ruleId = model.params?.get("rule_id") as? String ?: ""
            service.setRuleId(ruleId)
        }
        pluggableSpi(IGeoBlockingService::class.java)?.reportError(model.errorCode, model.path)
        // 儿童模式下直接发送请求，否则登记回调并通知 Gatekeeper。
        val kidsService = pluggableSpi(IKidsAccountService::class.java)
        if (kidsService != null && kidsService.isKidsMode()) {
            val params: MutableMap<String, String> = mutableMapOf()
            params["path"] = model.path
            params["error_code"] = model.errorCode.toString()
            // Model params are added after path and error_code, so a param with either name
            // replaces it; path /a, code 5 and rule_id r1 give {path=/a, error_code=5,
            // rule_id=r1}.
            model.params?.let { it1 ->
                    params.putAll(it1.mapValues { entry -> entry.value.toString() })
                }

            // The whole map becomes one string under extra, using Map.toString.
            val extra: HashMap<String, String> =
                hashMapOf(
                    "extra" to params.toString()
                )
            pluggableSpi(TTKUserCommunicationService::class.java)?.let { spi ->
                spi.sendRequest(
                    model.errorCode,
                    FileRequestParams(extra, launcher, callbacks),
                    "PopupShowProcessorLocal"
                )
            }
        } else {
            pluggableSpi(TTKUserCommunicationService::class.java)?.let { service ->
                service.getCallbacks()?.let { callbackMap ->
                    val params: MutableMap<String, String> = mutableMapOf()
                    params["path"] = model.path
                    params["error_code"] = model.errorCode.toString()
                    model.params?.let { it1 ->
                        params.putAll(it1.mapValues { entry -> entry.value.toString() })
                    }

                    // An earlier entry for the same error code is replaced. Nothing is stored if
                    // the service or its callback map is absent.
                    callbackMap[model.errorCode] = ExtraRequestParams(params, launcher, callbacks)
                }
            }
            pluggableSpi(IGatekeeperService::class.java)?.let { service ->
                val bundle = Bundle()
                // scene carries the same error code used as the callback key above.
                bundle.putInt("scene", model.errorCode)
                bundle.putBoolean("should_show", true)
                service.sendEvent("CommunicationReady", bundle, null)
            }
        }
        val hasRuleId = model.params?.get("rule_id") is String
    }
}

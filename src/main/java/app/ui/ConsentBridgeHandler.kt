/*
 * Handles a bridge call that shows a personalization consent popup for the consent named in the
 * parameters. It then reacts to the user's choice according to the scene. For the common scene it
 * posts a tracked event. For the e-commerce search middle page it updates the suggest page and
 * shows a toast. An unknown consent name is reported back through the callback as an error.
 */
package app.ui

import android.view.View
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.search.suggest.ability.ISearchSuggestSubPageAbility
import com.ss.android.ugc.aweme.search.ecommerce.EcomPersonalizedToastAbility
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class ConsentBridgeHandler : PersonalizedSheetMethodBase() {

    override fun handle(params: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, type: BridgeContext) {
        val model = params as PersonalizedSheetParams
        val iBridgeSdkContext = IBridgeSdkContext
        val view = iBridgeSdkContext?.view
        val logParams = model.logParams
        // findByKey returns null for a name with no matching consent type, and that case takes the
        // error branch.
        val consentType = ConsentType.findByKey(model.consentName)
        if (consentType != null) {
            // Missing log parameters are replaced with an empty map before being passed to the
            // popup.
            PersonalizedConsentHelper.showPopup(
                view = null,
                type = consentType,
                baseLogParams = logParams ?: mutableMapOf(),
                onAccept = { reportConsent(model, "accept", view, PermissionResult.ACCEPT) },
                onReject = { reportConsent(model, "reject", view, PermissionResult.REJECT) },
                false,
            )
        } else {
            callback.reportError(0, "consent name invalid")
        }
    }

    private fun reportConsent(
        params: PersonalizedSheetParams,
        consentValue: String,
        view: View?,
        permissionResult: PermissionResult,
    ) {
        // Any scene other than these two has no effect after the choice.
        if (params.scene == "common") {
            val event = params.consentName
            val jsonParams =
                JsonParams(JSONObject().apply { put("value", consentValue) })
            val trackedEvent =
                TrackedEvent(System.currentTimeMillis(), jsonParams, event)
            EventBus.post(trackedEvent)
        } else if (params.scene == "ecom_search_middle_page") {
            // Both abilities are looked up through the view's scope, so nothing happens for this
            // scene when no view is available.
            view?.run {
                AbilityRegistry.getAbility(AbilityScope.scopeOf(this, null), ISearchSuggestSubPageAbility::class.java, null)?.run {
                    // Tells the suggest page whether the user opted out of personalization: 1 on
                    // reject, 0 on accept.
                    setParam(mutableMapOf("isNonPersonalized" to if (permissionResult == PermissionResult.REJECT) 1 else 0))
                }
                // Reject and accept each pick a different message string for the toast.
                AbilityRegistry.getAbility(AbilityScope.scopeOf(this, null), EcomPersonalizedToastAbility::class.java, null)?.showToast(
                    content = getStringOrEmpty(if (permissionResult == PermissionResult.REJECT) R.string.mcb else R.string.mcc),
                    trackingParam = mutableMapOf("enter_from" to "goods_search_blankpage"),
                    schemeCallback = { ecommerceServiceSimple.startFromWidget(it, "goods_search_blankpage", null, null) }
                )
            }
        }
    }
}

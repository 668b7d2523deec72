/*
 * Turns a popup button tap into its effect by matching the button's action against ButtonAction
 * values, then logs a tracking property for every tap, matched or not. Most effects go through the
 * SeaPdpViewModel: its itemAnimator shows or dismisses popups, its promotionHost opens pages or
 * claims scenes, and its viewModelScope runs coupon claims on the IO dispatcher. trackPopUp is
 * also called here before a SHOW_POP_UP button shows the next popup.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PopUpButtonHandler(val viewModel: SeaPdpViewModel) {

    /**
     * Only bottom-sheet popups are tracked, keyed on the first button's action; any other style is
     * reported as ERR10006 instead.
     */
    fun trackPopUp(popUp: BasicPopUp) {
        if (popUp.style == PopUpStyle.BOTTOM_SHEET.value) {
            val actionType = popUp.buttons?.firstOrNull()?.action
            when (actionType) {
                // Only an upgrade first button gives "to_upgrade"; a claim, any other action or no
                // buttons at all fall through to "get_new_voucher".
                ButtonAction.UPGRADE_COUPON.value -> viewModel.pdpTracker?.sendStringEvent("to_upgrade", popUp.daInfo)
                ButtonAction.CLAIM_COUPON.value -> viewModel.pdpTracker?.sendStringEvent("get_new_voucher", popUp.daInfo)
                else -> viewModel.pdpTracker?.sendStringEvent("get_new_voucher", popUp.daInfo)
            }
        } else {
            PdpErrorMonitor.report(ErrorCode.ERR10006, null, null)
        }
    }


    fun handleButtonClick(button: PopUpButton, view: View, popUpType: PopUpType) {
        val action = button.action

        when (action) {
            // Unlike SHOW_LYNX_SHEET below, this path tracks the next popup before showing it; a
            // missing nextPopUp leaves only the final tracking event.
            ButtonAction.SHOW_POP_UP.value -> {
                val nextPopUp = button.extraInfo?.nextPopUp
                if (nextPopUp != null) {
                    trackPopUp(nextPopUp)
                    viewModel.itemAnimator.showPopUp(nextPopUp, null, null)
                }
            }
            ButtonAction.CLOSE_POP_UP.value -> {
                val info = button.extraInfo
                // The integer event is sent only for task-coupon popups, but every popup type is
                // dismissed.
                if (popUpType == PopUpType.TASK_COUPON) {
                    viewModel.pdpTracker?.sendIntegerEvent(1, info?.daInfo)
                }
                viewModel.itemAnimator.dismiss()
            }
            ButtonAction.CLAIM_COUPON.value -> {
                // Both claim actions run on the IO dispatcher in viewModelScope, so they stop if
                // the view model is cleared; coroutineScope waits for any child work the claim
                // starts.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    coroutineScope {
                        button.claimCoupons()
                    }
                }
            }
            ButtonAction.UPGRADE_COUPON.value -> {
                val info = button.extraInfo
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    coroutineScope {
                        info?.claimExpansionCoupon(handler = this@PopUpButtonHandler)
                    }
                }
            }
            ButtonAction.ADD_TO_CART.value -> {
                val info = button.extraInfo
                var nameKey: String? = null
                val daInfo = info?.daInfo
                // Reads actionsheet_name from the daInfo JSON when it parses to a map holding a
                // string there; otherwise the voucher card gets "algo_voucher".
                if (daInfo != null) {
                    nameKey = JsonUtils.parseMap(daInfo)?.get("actionsheet_name") as? String
                }
                viewModel.showVoucherCard(view, view, nameKey ?: "algo_voucher")
                viewModel.itemAnimator.dismiss()
            }
            ButtonAction.CLAIM_TASK.value -> {
                val schema = button.schema
                val info = button.extraInfo
                viewModel.pdpTracker?.sendIntegerEvent(1, info?.daInfo)

                // Picks the first request scene whose key equals the task-claim key; a null key
                // never matches.
                val scene = info?.nextRequestScenes
                    ?.firstOrNull { request ->
                        val key = request.sceneKey
                        val expected = SceneRequest.TASK_CLAIM_SCENE.value
                        key != null && key == expected
                    }

                // cachedFlag must be exactly false to claim in place; true, null or no matching
                // scene opens the task schema instead, so a matching scene with cachedFlag null
                // still opens the schema.
                if (scene == null || viewModel.cachedFlag != false) {
                    viewModel.promotionHost.openTaskSchema(view, true, schema)
                } else {
                    val promotionHost = viewModel.promotionHost
                    val sceneValue = scene.sceneValue
                    promotionHost.viewModel.viewModelScope.launch {
                        promotionHost.claimScene(sceneValue, view, schema, true)
                    }
                }
                // The popup is dismissed right away on both branches, without waiting for the
                // launched claim.
                viewModel.itemAnimator.dismiss()
            }
            ButtonAction.SHOW_LYNX_SHEET.value -> {
                val nextPopUp = button.extraInfo?.nextPopUp
                if (nextPopUp != null) {
                    viewModel.itemAnimator.showPopUp(nextPopUp, null, null)
                }
            }
            ButtonAction.OPEN_SCHEMA.value -> {
                val ctx = view.context
                val schema = button.schema
                if (schema != null) {
                    UrlBuilder.create(ctx, viewModel.bcmParamsHolder.buildSchema(schema), emptyMap(), false).open()
                }
            }
            ButtonAction.OPEN_COUPON_PAGE.value -> {
                val ctx = view.context
                val schema = button.schema
                if (schema != null) {
                    viewModel.promotionHost.openCouponPage(ctx, schema, null, null)
                }
            }
            ButtonAction.OPEN_DIALOG.value -> {
                val ctx = view.context
                val info = button.extraInfo
                val detailInfo = info?.detailInfo
                if (detailInfo != null) {
                    val builder = AlertDialogBuilder(ctx)
                    builder.setTitle(detailInfo.title)
                    builder.setMessage(detailInfo.content)
                    builder.configure { addAction(detailInfo) }
                    DialogShower(builder).show()
                }
            }
            ButtonAction.OPEN_SKU.value -> {
                viewModel.openSkuPanel(
                    view,
                    0,
                    SkuPanelCallback(view, this@PopUpButtonHandler, 6),
                    false, null, null, false, false, null, null, null, null
                )
            }
            ButtonAction.CHECK_POPUP.value -> {
                val info = button.extraInfo
                val popupType = info?.popupType
                val nextRequestScenes = info?.nextRequestScenes
                // Needs both a popup type and a scene list. With an empty list firstScene is null,
                // and a type with no trigger strategy fires nothing.
                if (popupType != null && nextRequestScenes != null) {
                    val type = PopUpType.fromCode(popupType)
                    val firstScene: String? = nextRequestScenes.firstOrNull()?.sceneValue
                    val strategy = viewModel.popupTriggerHelper.triggerFor(type)
                    strategy?.let { it.fire(viewModel, firstScene) }
                }
            }
            ButtonAction.OPEN_TASK_CENTER_PAGE.value -> {
                val schema = button.schema
                val full = button.extraInfo?.isTaskCenterFullPage
                // The flag passed is true only when isTaskCenterFullPage is explicitly false; true
                // or null pass false.
                viewModel.promotionHost.openDetailSchema(view, full == false, schema)
            }
            else -> {}
        }

        // Runs after every branch, including unmatched actions. The event name is
        // "popup_button_action_" followed by the action's text, sent with the entry track params,
        // which may be null.
        val eventName = StringBuilderUtils.toText(
            StringBuilderUtils.newStringBuilder().append("popup_button_action_").append(button.action)
        )
        val param = viewModel.enterParam?.trackParams
        ACommerceTracker.property(eventName, param)
    }
}

/*
 * Routes a product-page pop-up response to a display path chosen by its pop-up type. It also adds
 * two PopupHost helpers: one asks for a daily pop-up, the other starts a trigger check.
 * handlePopUp reads the pop-up once and logs a type-specific show event through the view model's
 * event tracker. It then passes the pop-up to the page lifecycle with a callback that depends on
 * the branch. For the Lynx promotion types, it stores a PopUpDirectionInfo in view-model state
 * instead. launchTriggerCheckPopUp runs CheckPopUpTriggerRequest in the view model's coroutine
 * scope on the host's IO dispatcher, so the request stops when that scope is cancelled.
 */
package app.ui

import androidx.lifecycle.viewModelScope

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpResponseData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

import kotlinx.coroutines.launch

/**
 * Returns at once when the response or its pop-up is null. A type that matches no branch does
 * nothing, and INVALID is only reported as an error.
 */
fun handlePopUp(
    data: PopUpResponseData?,
    model: PdpViewModel,
    scenarioName: String?,
) {
    val popUpData = data?.popUp ?: return
    when (popUpData.popUpType) {
        PopUpType.ALGORITHMIC_COUPON.value -> {
            val popUps = data.popUp ?: return
            // The last button decides between the upgrade path and the new-voucher path. It is
            // also handed to the CTA callback, so the callback can receive null.
            val button = popUps.buttons?.lastOrNull()
            // The context show track runs only when both a tracker and its context exist. The
            // pop-up's daInfo is appended to the tracked params.
            model.eventTracker?.let { tracker ->
                val daInfo = popUps.daInfo
                tracker.trackContext()?.let { context ->
                    PopUpTrackHelper.trackShow(
                        context,
                        CouponShowTrack()
                    ) { params ->
                        tracker.appendDaInfo(params, daInfo)
                    }
                }
            }
            // For an upgrade button, the cart flow helper is flagged and given a voucher type id
            // before the pop-up is shown.
            if (PopUpVoucherHelper.isUpgradeVoucherBtnLabel(button)) {
                val cartFlowHelper = model.cartFlowHelper
                // The id comes from the last button of the nested next pop-up. A null anywhere in
                // the chain still writes null, which replaces any earlier value.
                val lastAddedVoucherTypeId = button?.extraInfo?.nextPopUp?.buttons?.lastOrNull()
                    ?.extraInfo?.voucherInfo?.voucherTypeId
                cartFlowHelper.isUpgradeVoucherScene = true
                cartFlowHelper.lastAddedVoucherTypeId = lastAddedVoucherTypeId
                model.eventTracker?.trackShow(
                    "to_upgrade",
                    "voucher_lucky_draw",
                    popUps.daInfo
                )
            } else {
                model.eventTracker?.trackShow(
                    "get_new_voucher",
                    "voucher_lucky_draw",
                    popUps.daInfo
                )
            }
            model.pageLifecycle.showPopUp(
                popUpData = data.popUp,
                scenarioName = null,
                callback = PopUpVoucherCtaCallback(
                    button,
                    model,
                    data
                )
            )
        }

        PopUpType.FREE_SHIPPING_ADDON_REMINDER.value -> {
            val popUpData = data.popUp ?: return
            // Logs the add-on reminder show. The callback is built from the same pop-up data that
            // is shown.
            model.eventTracker?.trackShow(
                "free_shipping_layer",
                "add_on_reminder",
                popUpData.daInfo
            )
            model.pageLifecycle.showPopUp(
                popUpData = popUpData,
                scenarioName = null,
                callback = FreeShippingAddOnCallback(
                    popUpData,
                    model
                )
            )
            return
        }

        PopUpType.TASK_COUPON.value -> {
            val popUps = data.popUp ?: return
            // Only the first button whose action is CLAIM_TASK is tracked, with that button's own
            // daInfo. The pop-up is shown with no callback even when no such button exists.
            popUps.buttons?.find { res ->
                res.action == ButtonAction.CLAIM_TASK.value
            }?.let { button ->
                model.eventTracker?.trackLynx(
                    1,
                    button.extraInfo?.daInfo
                )
            }

            model.pageLifecycle.showPopUp(
                popUpData = data.popUp,
                scenarioName = null,
                callback = null
            )
            return
        }

        PopUpType.REWARDS_PROGRAM.value -> {

            val popUps = data.popUp ?: return
            // The last button becomes the CTA for the rewards callback.
            val rewardsPopUpBtn = popUps.buttons?.lastOrNull()
            // For the floating-layer style, a show is tracked with null labels and the scenario
            // name is replaced by a fixed string. Any other style passes the caller's scenarioName
            // through unchanged.
            val schemaInfo = if (popUps.style ==  PopUpStyle.FLOATING_LAYER.value){
                model.eventTracker?.trackShow(
                    null,
                    null,
                    popUps.daInfo
                )
                "c08431.d5278"
            }else{
                scenarioName
            }
            model.pageLifecycle.showPopUp(
                popUpData = data.popUp,
                scenarioName =schemaInfo ,
                callback = RewardsProgramPopUpCallback(
                    rewardsPopUpBtn,
                    model,
                    data
                )
            )
            return
        }

        PopUpType.EXISTING_COUPON_REMINDER.value -> {

            val popUps = data.popUp ?: return
            // Logs the coupon reminder show before the pop-up is shown with an action-handler
            // callback.
            model.eventTracker?.trackShow(
                "coupon_remind",
                "existing_coupon_remind",
                popUps.daInfo
            )
            model.pageLifecycle.showPopUp(
                popUpData = popUps,
                scenarioName = null,
                callback = PopUpActionHandler(
                    popUps,
                    model,
                    data
                )
            )
        }

        // These two types skip the page lifecycle. The Lynx schema and data go into view-model
        // state instead, anchored at the bottom only for the bottom-only floating style and at the
        // top for every other style.
        PopUpType.PROMOTION_TRIGGER_POPUP.value,
        PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP.value -> {

            val popUps = data.popUp ?: return
            val lynxData = LynxPopupData(
                schema = popUps.lynxInfo?.schema,
                lynxData = popUps.lynxInfo?.lynxData
            )
            val direction = if (popUps.style == PopUpStyle.LYNX_FLOATING_LAYER_BOTTOM_ONLY.value)
                PopUpDirectionInfo(PopUpPosition.BOTTOM, lynxData, null, true)
            else
                PopUpDirectionInfo(PopUpPosition.TOP, lynxData, null, true)
            // setState copies the current state and changes only popUpInfo.
            model.setState {
                copy(
                    popUpInfo = direction
                )
            }

        }

        PopUpType.MANUAL_CLAIM_QCPX_COUPON_REMINDER.value -> {
            val popUps = data.popUp ?: return
            // Tracking uses the last button's own daInfo rather than the pop-up's and runs only
            // when a button exists. The pop-up is shown either way.
            val button = popUps.buttons?.lastOrNull()
            button?.let {
                model.eventTracker?.trackShow(
                    "manual_claim_voucher",
                    "qcpx_voucher",
                    it.extraInfo?.daInfo
                )
            }
            popUps.let {
                model.pageLifecycle.showPopUp(
                    popUpData = data.popUp,
                    scenarioName = null,
                    callback = QcpxPopUpCouponCtaCallback(
                        button,
                        model,
                        data
                    )
                )
            }
            return
        }

        PopUpType.POPUPTYPE_NEW_CUSTOMER_OFFER.value ->{
            // Shown with no tracking and no callback.
            val popUps = data.popUp ?: return
            model.pageLifecycle.showPopUp(
                popUpData = popUps,
                scenarioName = null,
                callback = null
            )
        }

        PopUpType.OVERSEAS_SHIPPING_REMINDER.value -> {
            val leaderboardPopUp = data.popUp ?: return
            // Logs a display with a fixed label, then shows the pop-up with no scenario name and
            // no callback.
            model.eventTracker?.trackDisplaySuccess("Global shipping")
            model.pageLifecycle.showPopUp(leaderboardPopUp, null, null)
        }

        PopUpType.USER_SURVEY.value -> {
            // Shown with no tracking and no callback.
            val popUps = data.popUp ?: return
            model.pageLifecycle.showPopUp(
                popUpData = popUps, scenarioName = null, callback = null
            )
        }

        // Reports the error with null extra arguments, and nothing is shown.
        PopUpType.INVALID.value ->
            ErrorReporter.report(ErrorCode.ERR10000, null, null)
    }
}

fun PopupHost.showDailyPopup(
    model: PdpViewModel,
    scenarioName: String?,
    showPosition: String?,
){

    // The view model is the trigger context, and the context list is built from the product id and
    // serialized to JSON. The host id is the trigger source, showPosition the calling source and
    // scenarioName the trigger page. App id, language and page unique id are null.
    showPopup(
        dialogShowTriggerContext = model,
        showPopUpContextList = PopUpContextHelper.buildContextList(model.productId).toJson(),
        triggerSource = id.value,
        appId = null,
        appLang = null,
        callingSource = showPosition,
        triggerPage = scenarioName,
        pageUniqueId = null
    )


}

fun PopupHost.launchTriggerCheckPopUp(
    model: PdpViewModel,
    existedPopUpId: String?,
    queryMode: Int?,
    flow: String?,
    rPromotions: List<Region>?,
    memberPromotionTypes: String?,
    clientTransactionID: String?,
    scenarioType: String?,
) {
    // launch returns at once. The request then runs on the IO dispatcher inside the view model's
    // scope.
    model.viewModelScope.launch (
        context = dispatcherProvider.io,
    ) {

        // The receiver host itself is passed to the request, and scenarioName is always null here.
        CheckPopUpTriggerRequest(
            model = model,
            existedPopUpId = existedPopUpId,
            queryMode = queryMode,
            flow = flow,
            rPromotions = rPromotions,
            memberPromotionTypes = memberPromotionTypes,
            clientTransactionID = clientTransactionID,
            host = this@launchTriggerCheckPopUp,
            scenarioType = scenarioType,
            scenarioName = null
        ).invoke()

    }
}

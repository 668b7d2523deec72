/*
 * Handles the result of a pop-up check for the product detail page. When the response carries a
 * pop-up, its popUpType picks a branch. Each branch may report tracking events, record pending
 * state or build view state. The pop-up is then handed to viewModel.itemAnimator, to
 * viewModel.setState, or to a component host through the fragment's lifecycle scope. After the
 * branch, pop-ups other than the three types sharing the PROMOTION_TRIGGER_POPUP branch are
 * counted through SeaPdpMonitor, and the function returns. Without pop-up data, a free-shipping
 * notice owned by the same trigger source may be dismissed, and ERR10009 is reported.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * triggerPoint is only used as the default page id for rewards pop-ups, and triggerType and
 * triggerSource are only used when the response has no pop-up.
 */
internal suspend fun checkPopUpCoroutine(
    response: CheckPopUpResponse,
    viewModel: SeaPdpViewModel,
    triggerPoint: String?,
    triggerType: Int?,
    triggerSource: SeaTriggerHost,
) {
    // Both data and popUp must be non-null to take the pop-up path. checkedPopUp keeps the pop-up
    // for the monitoring step after the when, which has no else, so an unlisted popUpType shows
    // nothing but is still monitored.
    if (response.data != null && response.data.popUp != null) {
        val checkedPopUp = response.data.popUp
        when (checkedPopUp.popUpType) {
            PopUpType.FREE_SHIPPING_ADDON_REMINDER.value -> {
                // 凑满包邮门槛提示
                response.data.popUp?.let { popUp ->
                    viewModel.pdpTracker?.sendTripleEvent(
                        "free_shipping_layer",
                        "add_on_reminder",
                        popUp.daInfo
                    )
                    // The style is resolved from popUpType, and the cancel and bridge callbacks do
                    // nothing.
                    viewModel.itemAnimator.showPopUpWithStyle(
                        popup = popUp,
                        style = PopUpType.resolve(popUp.popUpType),
                        cancel = { },
                        birdge = { })
                }
            }

            PopUpType.REWARDS_PROGRAM.value -> {
                response.data.popUp?.let { popUp ->
                    // 浮层样式需覆盖 pageId
                    var pageId: String? = triggerPoint
                    // The first button's action is handed to FloatingLayerCallback together with
                    // the whole response data.
                    val action = popUp.buttons?.firstButton()
                    when (popUp.style) {
                        // Only the floating-layer style sends the tracking event and swaps the
                        // page id for a fixed one; other styles keep triggerPoint, which may be
                        // null.
                        PopUpStyle.FLOATING_LAYER.value -> {
                            viewModel.pdpTracker?.sendTripleEvent(null, null, popUp.daInfo)
                            pageId = "c08431.d5278"
                        }
                        else -> {}
                    }
                    viewModel.itemAnimator.showPopUp(
                        popup = popUp,
                        pageId = pageId,
                        birdge = FloatingLayerCallback(action, viewModel, response.data)
                    )
                }
            }

            PopUpType.TASK_COUPON.value -> {
                response.data.popUp?.let { popUp ->
                    val action = popUp.buttons?.firstOrNull {
                        it.action == ButtonAction.CLAIM_TASK.value
                    }
                    action?.let {
                        viewModel.pdpTracker?.let { tracker ->
                            val claimStep = 1
                            val daInfo = it.extraInfo?.daInfo
                            tracker.eventReporter()?.let { reporter ->
                                reporter.send(TaskCouponClaimEvent()) {
                                    tracker.buildClaimTaskParams(claimStep, daInfo)
                                }
                            }
                        }
                    }
                    viewModel.itemAnimator.showPopUp(
                        popup = popUp,
                        pageId = null,
                        birdge = null
                    )
                }
            }

            PopUpType.ALGORITHMIC_COUPON.value -> {
                if (response.data != null && response.data.popUp != null) {
                    val action = response.data.popUp.buttons?.firstButton()
                    val popUp = response.data.popUp
                    // An upgrade button marks an upgrade as pending on pendingStats. The voucher
                    // type id comes from the first button of the next pop-up nested in this
                    // button's extraInfo, and it is null if any link of that chain is missing.
                    if (action?.isUpgrade == true) {
                        // 领券后的升级弹框
                        val culValue: String? = action?.extraInfo?.nextPopUp?.buttons?.firstButton()
                            ?.extraInfo?.voucherInfo?.voucherTypeId
                        viewModel.pendingStats.apply {
                            upgradePending = true
                            voucherTypeId = culValue
                        }
                        viewModel.pdpTracker?.sendTripleEvent(
                            "to_upgrade",
                            "voucher_lucky_draw",
                            popUp.daInfo
                        )
                    } else {
                        // Pop-ups without an upgrade button, including ones with no buttons at
                        // all, send the new-voucher event instead.
                        viewModel.pdpTracker?.sendTripleEvent(
                            "get_new_voucher",
                            "voucher_lucky_draw",
                            popUp.daInfo
                        )
                    }
                    // Both branches show the pop-up with its resolved style and no-op cancel
                    // callbacks.
                    viewModel.itemAnimator.showPopUpWithStyle(
                        popup = response.data.popUp,
                        style = PopUpType.resolve(response.data.popUp.popUpType),
                        localCancel = { },
                        cancel = { }
                    )
                }
            }

            PopUpType.EXISTING_COUPON_REMINDER.value -> {
                response.data.popUp?.let { popUp ->
                    viewModel.pdpTracker?.sendTripleEvent(
                        "coupon_remind",
                        "existing_coupon_remind",
                        popUp.daInfo
                    )
                    // ExistingCouponCallback receives the pop-up and the view model as the bridge.
                    viewModel.itemAnimator.showPopUp(
                        popup = popUp,
                        pageId = null,
                        birdge = ExistingCouponCallback(popUp, viewModel)
                    )
                }
            }

            PopUpType.PROMOTION_TRIGGER_POPUP.value,
            PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP.value,
            PopUpType.REVIEW_BOTTOM_MYNA_BANNER.value -> {
                if (response.data != null && response.data.popUp != null) {
                    // The bottom banner style only updates view state. This happens only when the
                    // schema is non-blank and the banner data converts to a map; otherwise nothing
                    // happens for this pop-up.
                    if (response.data.popUp.style == PopUpStyle.SEA_PDP_MYNA_BOTTOM_BANNER.value) {
                        response.data.popUp.bottomMynaBannerInfo?.let { bannerInfo ->
                            val bannerSchema = bannerInfo.schema
                            val bannerMap = bannerInfo.bannerData?.toJson()?.parseMap()
                            if (bannerSchema != null && bannerSchema.isNotBlank() && bannerMap != null) {
                                val bannerState = BottomMynaBannerState(schema = bannerSchema, data = bannerMap)
                                viewModel.setState {
                                    bannerState
                                }
                            }
                        }
                    } else {
                        // SEA_POPUP and SEA_PENDANT go through the component host only while
                        // PageFlagGate is enabled. With the gate off, they fall through to the
                        // Lynx branch below.
                        if (response.data.popUp.style == PopUpStyle.SEA_POPUP.value && PageFlagGate.isEnabled()) {
                            viewModel.hostHolder.componentHost?.let { componentHost ->
                                val popupData = response.data.popUp.popupData
                                // The dependency service comes either from the plugin factory or
                                // from the registry provider, and the registry initializer runs
                                // first on both paths. On the plugin path, creation is timed from
                                // elapsedRealtime and reported to ServiceCreateMonitor with the
                                // class name and whether a service was created.
                                val service: IECommerceHostService?
                                if (MonsterPluginConfig.isEnabled()) {
                                    ServiceRegistry.initializer.ensureInitialized()
                                    val startTime = SystemClock.elapsedRealtime()
                                    service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                                    ServiceCreateMonitor.onServiceCreated(
                                        startTime,
                                        1,
                                        IApplicationDependencyService::class.java.name,
                                        service?.javaClass?.name,
                                        service != null
                                    )
                                } else {
                                    ServiceRegistry.initializer.ensureInitialized()
                                    service = ServiceRegistry.provider.getService(IApplicationDependencyService::class.java)
                                }
                                // 本地测试环境下不捕获解析异常
                                val parsed: Result<JSONObject> =
                                    if ((service as IApplicationDependencyService).isLocalTest()) {
                                        // When isLocalTest() is true, a malformed payload throws
                                        // out of this function. A missing payload becomes an empty
                                        // JSON object.
                                        Result.success(JSONObject(popupData?.toJson() ?: "{}"))
                                    } else {
                                        try {
                                            Result.success(JSONObject(popupData?.toJson() ?: "{}"))
                                        } catch (e: CancellationException) {
                                            throw e
                                        } catch (e: Throwable) {
                                            ThrowableReporter.report(e)
                                            Result.failure(e)
                                        }
                                    }
                                // Showing needs a fragment from fragmentRef; if get() returns
                                // null, the parsed payload is dropped. The show call is launched
                                // on the main immediate dispatcher in the fragment's lifecycle
                                // scope.
                                parsed.getOrNull()?.let { json ->
                                    componentHost.fragmentHolder.fragmentRef.get()?.let { fragment ->
                                        val dispatcher = MainDispatcherHolder.dispatcher.immediateDispatcher()
                                        fragment.safeLifecycleScope().launchSafely(dispatcher) {
                                            componentHost.showPopup(json)
                                        }
                                    }
                                }
                            }
                        } else if (response.data.popUp.style == PopUpStyle.SEA_PENDANT.value && PageFlagGate.isEnabled()) {
                            // The pendant path mirrors the pop-up path above, but it reads
                            // pendantData and calls showPendant on the host's manager listener.
                            viewModel.hostHolder.managerListener?.let { hostHolder ->
                                val pendantData = response.data.popUp.pendantData
                                val service: IECommerceHostService?
                                if (MonsterPluginConfig.isEnabled()) {
                                    ServiceRegistry.initializer.ensureInitialized()
                                    val startTime = SystemClock.elapsedRealtime()
                                    service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                                    ServiceCreateMonitor.onServiceCreated(
                                        startTime,
                                        1,
                                        IApplicationDependencyService::class.java.name,
                                        service?.javaClass?.name,
                                        service != null
                                    )
                                } else {
                                    ServiceRegistry.initializer.ensureInitialized()
                                    service = ServiceRegistry.provider.getService(IApplicationDependencyService::class.java)
                                }
                                // 本地测试环境下不捕获解析异常
                                val parsed: Result<JSONObject> =
                                    if ((service as IApplicationDependencyService).isLocalTest()) {
                                        Result.success(JSONObject(pendantData?.toJson() ?: "{}"))
                                    } else {
                                        try {
                                            Result.success(JSONObject(pendantData?.toJson() ?: "{}"))
                                        } catch (e: CancellationException) {
                                            throw e
                                        } catch (e: Throwable) {
                                            ThrowableReporter.report(e)
                                            Result.failure(e)
                                        }
                                    }
                                parsed.getOrNull()?.let { json ->
                                    hostHolder.fragmentHolder.fragmentRef.get()?.let { fragment ->
                                        val dispatcher = MainDispatcherHolder.dispatcher.immediateDispatcher()
                                        fragment.safeLifecycleScope().launchSafely(dispatcher) {
                                            hostHolder.showPendant(json)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Lynx pop-ups carry the schema and data from lynxInfo, and each is
                            // null when lynxInfo is missing.
                            val data =
                                PopupLynxData(
                                    response.data.popUp.lynxInfo?.schema,
                                    response.data.popUp.lynxInfo?.lynxData
                                )
                            val state =
                                when (response.data.popUp.style) {
                                    // Only the bottom-only Lynx style is placed at the bottom.
                                    // Every other style is placed at the top, including SEA_POPUP
                                    // or SEA_PENDANT when the gate is off.
                                    PopUpStyle.LYNX_FLOATING_LAYER_BOTTOM_ONLY.value -> {
                                        PopUpState(
                                            PopUpPosition.BOTTOM,
                                            data,
                                            null,
                                            true
                                        )
                                    }

                                    else -> {
                                        PopUpState(
                                            PopUpPosition.TOP,
                                            data,
                                            null,
                                            true
                                        )
                                    }
                                }

                            viewModel.setState {
                                state
                            }
                        }
                    }
                }
            }

            // An invalid type only reports ERR10000, but it still reaches the monitoring step
            // below.
            PopUpType.INVALID.value -> {
                ErrorReporter.report(ErrorCode.ERR10000, msg = null, extraMsg = null)
            }
        }
        // PROMOTION_TRIGGER_POPUP, PRE_SCENE_AUTO_CLAIMED_POPUP and REVIEW_BOTTOM_MYNA_BANNER are
        // left out of monitoring. For any other type, a popUpType of 3 with style 1 gives the key
        // popup_type_3_style_1.
        if (checkedPopUp.popUpType != PopUpType.PROMOTION_TRIGGER_POPUP.value &&
            checkedPopUp.popUpType != PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP.value &&
            checkedPopUp.popUpType != PopUpType.REVIEW_BOTTOM_MYNA_BANNER.value
        ) {
            val popupKey = "popup_type_${checkedPopUp.popUpType}_style_${response.data.popUp.style}"
            SeaPdpMonitor.monitorPopup(popupKey, viewModel.enterParam?.trackParams)
        }
        // Returning here limits the ERR10009 report below to responses without pop-up data.
        return
    }

    // 无弹窗数据时收起当前的包邮提示并上报
    if (triggerType == PopUpType.FREE_SHIPPING_ADDON_REMINDER.value) {
        val bridge = viewModel.itemAnimator
        // The style is fixed to FLOATING_LAYER, so of the cases below only the floating notice is
        // dismissed.
        val style: PopUpStyle = PopUpStyle.FLOATING_LAYER
        val source: SeaTriggerHost = triggerSource
        // The notice is only dismissed when this trigger source owns the pop-up currently tracked
        // by popupId, so a notice from another source stays. The id is then cleared.
        if (source.id == bridge.popupId) {
            when (style) {
                PopUpStyle.FLOATING_LAYER -> bridge.floatingNotice?.dismiss()
                PopUpStyle.BOTTOM_SHEET -> bridge.sheet?.dismiss()
                PopUpStyle.TOAST -> bridge.toast?.dismiss()
                PopUpStyle.LYNX_SHEET -> {
                    bridge.sparkContext.getSparkHost()?.close()
                }

                PopUpStyle.LYNX_FLOATING_LAYER,
                PopUpStyle.LYNX_FLOATING_LAYER_BOTTOM_ONLY,
                PopUpStyle.SEA_POPUP,
                PopUpStyle.SEA_PENDANT,
                PopUpStyle.SEA_PDP_MYNA_BOTTOM_BANNER,
                PopUpStyle.BOTTOM_BANNER -> Unit
            }
            bridge.popupId = null
        }
    }
    // Reported for every response without pop-up data, whatever the trigger type and whether or
    // not anything was dismissed.
    ErrorReporter.report(ErrorCode.ERR10009, msg = null, extraMsg = null)
}

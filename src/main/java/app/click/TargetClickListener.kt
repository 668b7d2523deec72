package app.click

import android.hardware.camera2.CaptureRequest
import android.view.View
import android.view.ViewGroup
import app.ui.BottomSheetBuilder
import app.ui.CameraState
import app.ui.CropRegionCalculator
import app.ui.DimensionUtils2
import app.ui.DismissReason7
import app.ui.DisplayUtils3
import app.ui.DpConverter2
import app.ui.EventTracker43
import app.ui.EventTracker7
import app.ui.ExecutorHolder11
import app.ui.ExitButtonType
import app.ui.GameWebViewClient
import app.ui.GsonHelper2
import app.ui.HostActivity
import app.ui.ListUtils16
import app.ui.LogConfig
import app.ui.MapUtils5
import app.ui.MenuAction3
import app.ui.MinisEventTracker
import app.ui.MinisSession
import app.ui.MinisShortcutUtils
import app.ui.MinisSparkCache
import app.ui.ParamsBuilder
import app.ui.PopupPosition4
import app.ui.ProgressDialogBuilder
import app.ui.QcpxSwitch
import app.ui.ReportResult2
import app.ui.ServiceLocator15
import app.ui.ShareEntryPoint
import app.ui.SharePanelLauncher2
import app.ui.SheetHelper
import app.ui.StringBuilderUtils
import app.ui.SuccessSheetState
import app.ui.ThemeUtils
import app.ui.TooltipBuilder2
import app.ui.showDialog
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.live.livehostimpl.edit.SpotlightImageEditDialogFragment
import com.ss.android.ugc.aweme.minis.debug.ui.MinisM10nDebugFragment
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.model.NetworkResponse
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisUtilityGetSubscriptionTierInfoResponse
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment
import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionFragment
import com.ss.android.ugc.aweme.minis.view.MinisGameGuidanceSheetFragment
import com.ss.android.ugc.aweme.minis.view.MinisGuidanceSheetFragment
import com.ss.android.ugc.aweme.pipo.component.nativecamera.NativeCameraPictureTakingFragment
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AFwS266S0000000_29
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS591S0100000_29

// This file holds part of the TargetClickListener class: the click handlers for the
// debug menus, minis pages, sheets and the native camera.
open class TargetClickListener internal constructor(@JvmField var target: Any?) : View.OnClickListener {

    companion object {

        @JvmStatic
        fun onClick24(listener: TargetClickListener, view: View?) {
            if (view == null) return
            when (view.id) {
                R.id.tx6 -> {
                    val v = listener.target as MinisM10nDebugFragment
                    val context = v.hostContext
                    val selectField = v.selectField
                    if (context == null) {
                        val logLevel = LogConfig.level
                        return
                    }
                    if (selectField == null) {
                        val logLevel = LogConfig.level
                        return
                    }
                    val anchorView = v.anchorView
                    if (anchorView == null) {
                        val logLevel = LogConfig.level
                        return
                    }
                    val menuBuilder = BottomSheetBuilder(context)
                    menuBuilder.maxHeight = DimensionUtils2.roundToInt(DpConverter2.dpToPx(334))
                    menuBuilder.setMenuGroups(
                        Collections.singletonList(
                            ListUtils16.toList(
                                MenuAction3(
                                    "Success",
                                    AwS556S0100000_29(v, 285)
                                ), MenuAction3(
                                    "Fail",
                                    AwS556S0100000_29(v, 286)
                                ), MenuAction3(
                                    "Cancel",
                                    AwS556S0100000_29(v, 287)
                                )
                            )
                        )
                    )
                    menuBuilder.params.anchor = selectField
                    menuBuilder.container = anchorView.rootView as ViewGroup
                    menuBuilder.params.dragHandle = false
                    menuBuilder.setPeekHeight(AFwS210S0000000_29.`get$arr$`(125))
                    menuBuilder.setRootViewBackground(AFwS266S0000000_29.`get$arr$`(108))
                    menuBuilder.build().show()
                    val logLevel = LogConfig.level
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder()
                            .append("showSelectMenu, context:")
                            .append(context)
                    )
                }

                R.id.jk7 -> {
                    val actionListener = (listener.target as MinisM10nDebugFragment).actionListener
                    actionListener?.onTaskPause()
                }

                R.id.i9j -> {
                    val v = listener.target as MinisM10nDebugFragment
                    when (v.pageId) {
                        "Success" -> v.actionListener?.onTaskStart()
                        "Fail" -> v.onMockSubmit()
                        "Cancel" -> v.actionListener?.onTaskCancel()
                    }
                }
            }
        }

        @JvmStatic
        fun onClick25(listener: TargetClickListener, view: View?) {
            (listener.target as MiniGameFragment).exitGame(false)
        }

        @JvmStatic
        fun onClick26(listener: TargetClickListener, view: View?) {
            (listener.target as MiniGameFragment).exitGame(false)
        }

        @JvmStatic
        fun onClick27(listener: TargetClickListener, view: View?) {
            val v = listener.target as MiniGameFragment
            if (v.webViewListener == null) {
                v.webViewListener = GameWebViewClient(v)
            }
            MinisSparkCache.gameClientRef = WeakReference(v.webViewListener)
            val activity = v.currentActivity
            if (activity != null) {
                activity.runOnUiThread(
                    ActivityRunnable(
                        v,
                        (activity as HostActivity),
                        true,
                        1
                    )
                )
            }
        }

        @JvmStatic
        fun onClick28(listener: TargetClickListener, view: View?) {
            val v = listener.target as ShareSheetPanelFragment
            val route = SmartRouter.buildRoute(
                v.activity,
                "//minis_internal/about_page"
            )
            val args = v.args
            val model = args?.viewModel
            val data = model?.metaLiveData
            val response = data?.value as NetworkResponse<*>?
            val metaResp = response?.data as MinisMetaResp?
            route.withParam("MinisData", metaResp)
            route.open()
            val context = v.context
            if (context != null) {
                val pageId = ShareSheetPanelFragment._pnsPageId
                SharePanelLauncher2.dismissSharePanel(context)
            }
            val logLevel = LogConfig.level
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append(v.javaClass.simpleName).append("#openAbout")
            )
            MinisEventTracker.reportMoreFunctionalPanelClick("about", "")
        }

        @JvmStatic
        fun onClick29(listener: TargetClickListener, view: View?) {
            val v = listener.target as ShareSheetPanelFragment
            val context = v.context
            if (context != null) {
                val pageId = ShareSheetPanelFragment._pnsPageId
                SharePanelLauncher2.dismissSharePanel(context)
            }
            MinisEventTracker.reportMoreFunctionalPanelClick(
                "exit",
                ExitButtonType.CROSS_BTN.value
            )
        }

        @JvmStatic
        fun onClick3(listener: TargetClickListener, view: View?) {
            val v = listener.target as SpotlightImageEditDialogFragment
            v.dismissReason = DismissReason7.DONE
            if (v.progressDialog == null) {
                val dialogBuilder = ProgressDialogBuilder(v.context)
                dialogBuilder.message = DisplayUtils3.getStringResource(
                    R.string.vvv
                )
                v.progressDialog = dialogBuilder.build()
            }
            val dialog = v.progressDialog
            if (dialog != null) {
                showDialog(dialog)
            }
            ExecutorHolder11.getExecutor().execute(EditTaskRunnable(v, 3))
        }

        @JvmStatic
        fun onClick30(listener: TargetClickListener, view: View?) {
            val v = listener.target as MinisRechargeFragment
            v.onRechargeClick.invoke()
        }

        @JvmStatic
        fun onClick31(listener: TargetClickListener, view: View?) {
            val builder = StringBuilderUtils.newBuilder().append("onClickListener, view id:")
            StringBuilderUtils.release(builder.append(view?.id))
            if (view == null) return
            when (view.id) {
                R.id.zkf -> {
                    val v = listener.target as MinisSubscriptionFragment
                    val context = v.context
                    if (context == null) {
                        val logLevel = LogConfig.level
                    } else {
                        val tipText = v.getString(R.string.afw)
                        val icon = v.subscriptionIcon
                        if (icon != null) {
                            val tooltipBuilder = TooltipBuilder2(context)
                            val params = tooltipBuilder.params
                            params.anchor = icon
                            params.position = PopupPosition4.TOP
                            tooltipBuilder.text = tipText
                            tooltipBuilder.build().show()
                        }
                    }
                }

                R.id.cd7 -> {
                    val v = listener.target as MinisSubscriptionFragment
                    val logLevel = LogConfig.level
                    val sheetParams = v.getSheetParams()
                    if (sheetParams != null) {
                        val tierId =
                            (v.getSheetParams()?.resp?.data as TiktokMinisUtilityGetSubscriptionTierInfoResponse?)?.data?.tierId
                        val symbol =
                            (v.getSheetParams()?.resp?.data as TiktokMinisUtilityGetSubscriptionTierInfoResponse?)?.data?.symbol
                        val price =
                            (v.getSheetParams()?.resp?.data as TiktokMinisUtilityGetSubscriptionTierInfoResponse?)?.data?.price
                        val deductCycle =
                            (v.getSheetParams()?.resp?.data as TiktokMinisUtilityGetSubscriptionTierInfoResponse?)?.data?.deductCycle
                        val productName = StringBuilderUtils.release(
                            StringBuilderUtils.newBuilder().append(symbol).append(price)
                                .append('/').append(deductCycle)
                        )
                        val productId = tierId ?: ""
                        val eventParams = ParamsBuilder()
                        eventParams.putString("product_id", productId)
                        eventParams.putString("product_name", productName)
                        val schemaData = MinisSession.currentSchemaData
                        eventParams.putAllMap(schemaData?.getParamsMap())
                        val logBuilder = StringBuilderUtils.newBuilder()
                            .append("onSubscribePanelPurButtonClick, ")
                        StringBuilderUtils.release(
                            logBuilder.append(GsonHelper2.toJson(eventParams.params))
                        )
                        EventTracker7.trackEvent(
                            "tm_subscribe_panel_pur_button_click",
                            eventParams.params
                        )
                        v.purchaseCallback?.invoke(sheetParams)
                    }
                    v.subscribeButton?.setLoading(true)
                }

                R.id.jk7 -> {
                    val v = listener.target as MinisSubscriptionFragment
                    v.closeCallback?.invoke()
                    if (QcpxSwitch.isQcpxEnabled()) {
                        val schemaData = MinisSession.currentSchemaData
                        val map: Map<String, String>? =
                            if (schemaData != null) schemaData.getParamsMap() else MapUtils5.emptyMap()
                        ServiceLocator15.instance.finishSession()
                        EventTracker43.trackEventAll("tm_subscribe_page_exit", map)
                    }
                }
            }
        }

        @JvmStatic
        fun onClick32(listener: TargetClickListener, view: View?) {
            val activity = (listener.target as MinisGameGuidanceSheetFragment).activity
            if (activity != null) {
                val v = listener.target as MinisGameGuidanceSheetFragment
                MinisEventTracker.reportEntryShow(ShareEntryPoint.GUIDANCE_PANEL)
                MinisShortcutUtils.requestAddDesktop(
                    activity,
                    AwS591S0100000_29(v, 50)
                )
            }
        }

        @JvmStatic
        fun onClick33(listener: TargetClickListener, view: View?) {
            val v = listener.target as MinisGameGuidanceSheetFragment
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(v, SuccessSheetState)
            v.addDesktopCallback?.onResult(true)
            MinisEventTracker.reportAddToHomescreenTabClick(
                "not_now",
                ReportResult2.FAILED.value
            )
            v.dismissed = true
        }

        @JvmStatic
        fun onClick34(listener: TargetClickListener, view: View?) {
            val v = listener.target as MinisGuidanceSheetFragment
            v.dismissed = true
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(v, SuccessSheetState)
            v.guidanceCallback?.onResult(true)
            if (!v.analyticsSent) {
                val activity = v.activity
                MinisEventTracker.reportMinisGuidePopupClick(
                    "click_got_it",
                    "",
                    activity != null && !ThemeUtils.isCompact(activity)
                )
            }
            val activity = v.activity
            MinisEventTracker.reportGuidanceClick(
                "click_got_it",
                activity != null && !ThemeUtils.isCompact(activity)
            )
        }

        @JvmStatic
        fun onClick35(listener: TargetClickListener, view: View?) {
            val v = listener.target as MinisGuidanceSheetFragment
            v.dismissed = true
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(v, SuccessSheetState)
            v.guidanceCallback?.onResult(false)
            if (!v.analyticsSent) {
                val activity = v.activity
                MinisEventTracker.reportMinisGuidePopupClick(
                    "click_close",
                    "x",
                    activity != null && !ThemeUtils.isCompact(activity)
                )
            }
            val activity = v.activity
            MinisEventTracker.reportGuidanceClick(
                "click_close",
                activity != null && !ThemeUtils.isCompact(activity)
            )
        }

        @JvmStatic
        fun onClick36(listener: TargetClickListener, view: View?) {
            val v = listener.target as NativeCameraPictureTakingFragment
            if (v.cameraEnumerating) return
            v.cameraEnumerating = true
            try {
                // AE mode: 3 = always flash, 2 = auto flash, 1 = on
                val aeMode = when (v.flashMode.ordinal) {
                    0 -> 3
                    1 -> 2
                    else -> 1
                }
                val surface = v.previewSurface ?: return
                val device = v.cameraDevice ?: return
                val requestBuilder = device.createCaptureRequest(1) ?: return
                requestBuilder.addTarget(surface)
                requestBuilder.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    4
                )
                requestBuilder.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    aeMode
                )
                requestBuilder.set(
                    CaptureRequest.CONTROL_AWB_MODE,
                    1
                )
                requestBuilder.set(
                    CaptureRequest.SCALER_CROP_REGION,
                    CropRegionCalculator.calculate(
                        v.zoomRatio,
                        v.maxZoom,
                        v.activeArraySize
                    )
                )
                requestBuilder.set(
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    1
                )
                v.cameraState = CameraState.STATE_WAITING_PRECAPTURE
                val session = v.captureSession ?: return
                session.capture(
                    requestBuilder.build(),
                    v.captureCallback,
                    v.handler
                )
            } catch (e: Exception) {
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("Error: ").append(e.message)
                )
                v.showError(e)
            }
        }

        @JvmStatic
        fun onClick37(listener: TargetClickListener, view: View?) {
            val v = listener.target as NativeCameraPictureTakingFragment
            if (v.cameraEnumerating) return
            v.pendingListener?.invoke()
        }

        @JvmStatic
        fun onClick38(listener: TargetClickListener, view: View?) {
            val v = listener.target as NativeCameraPictureTakingFragment
            if (v.cameraResetting) return
            v.isBackCamera = !v.isBackCamera
            v.cameraResetting = true
            v.closeCamera()
            v.openCamera()
        }
    }
}

/*
 * Runs one of seventeen screen-specific handlers when a dialog is dismissed. The handler is picked
 * by kind, and target is cast to the type that kind expects. Most kinds clear a showing flag or a
 * stored dialog reference on the owner, or log an event describing how the dialog was closed.
 * Kinds 2, 3, 10 and 11 first ask SheetHelper.getDismissCallback(di) for the sheet's close state
 * and compare it with singleton state objects. Kinds 2, 9 and 15 accept a null target; every other
 * kind casts to a non-null type and throws on null or on a mismatched target.
 */
package app.ui

import android.content.DialogInterface
import android.view.View
import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.DynamicAdExplainDialog
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.account.login.email.EmailPopUpFragment
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationFragment
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardEditAssem
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionDetailActivity
import com.ss.android.ugc.aweme.qrcode.view.QRCodePermissionActivity
import com.ss.android.ugc.aweme.series.creation.viewmodel.SeriesDraftViewModel
import com.ss.android.ugc.aweme.service.proactive.ActiveLoginCommentService
import com.ss.android.ugc.aweme.setting.serverpush.ui.PushOffReasonBottomSheetFragment
import com.ss.android.ugc.aweme.text2image.Text2ImageScene

// Shared dismiss listener for several dialogs; kind selects which screen's handler runs on target.
open class DialogDismissHandler(@JvmField var target: Any?, @JvmField val kind: Int) : DialogInterface.OnDismissListener {
    final override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> {
                val l0 = target as DynamicAdExplainDialog
                val fragment = l0.hostFragment
                // If the dialog has no host fragment, hostFragment!! throws here.
                val arguments = fragment!!.getArguments()
                if (arguments?.getBoolean("is_not_other_exit") != null) {
                    val arguments1 = l0.hostFragment!!.getArguments()
                    // Exits flagged by the host are not logged as "all_others"
                    if (arguments1 == null || arguments1.getBoolean("is_not_other_exit")) {
                        l0.onExplainDismissed()
                        AdEventTracker.of((target as DynamicAdExplainDialog).adLogExtra, null).track("ad_explain_static_dynamic", false, null)
                        return
                    }
                }
                // The exit event records close_method as all_others, toggle_final_status, and
                // page_stay_time as now minus showTime in milliseconds; for example, shown at 1000
                // and dismissed at 4500 gives 3500.
                val event = AdEventFactory.create("about_this_ad", "exit", l0.adModel)
                event.appendParam("all_others", "close_method")
                event.appendParam(System.currentTimeMillis() - l0.showTime, "page_stay_time")
                event.appendParam(l0.toggleStatus, "toggle_final_status")
                event.send()
                // Both paths end with onExplainDismissed and the ad_explain_static_dynamic track;
                // they differ only in whether the exit event is sent.
                l0.onExplainDismissed()
                AdEventTracker.of((target as DynamicAdExplainDialog).adLogExtra, null).track("ad_explain_static_dynamic", false, null)
            }
            1 -> {
                val l0 = target as EmailPopUpFragment
                val fragment = l0.hostFragment
                val arguments = fragment!!.getArguments()
                // The exit is logged as external unless the host arguments set the exit key
                var logExit = true
                if (arguments?.getBoolean(l0.exitArgKey) != null) {
                    val arguments1 = l0.hostFragment!!.getArguments()
                    if (arguments1 == null || arguments1.getBoolean(l0.exitArgKey)) {
                        logExit = false
                    }
                }
                if (logExit) {
                    val integer = l0.popupType
                    val b = l0.fromLogin
                    // Logs the dismissal with the fromLogin flag, the popup type and the reason
                    // external_exit.
                    EmailPopupTracker.logDismiss(b, integer, "external_exit")
                }
                // The dismiss callback runs whether or not the exit was logged; a null callback is
                // skipped.
                val callback = l0.dismissCallback
                callback?.onDismissed()
            }
            2 -> {
                val s1 = TuxSheet._pnsPageId
                val sheetState = SheetHelper.getDismissCallback(di)
                // Maps the sheet's close state to a label: success becomes Default, error becomes
                // BackPressed, empty becomes FromNavBar, PopupSingletonOne becomes Done, and any
                // other state falls back to Default. A null listener ignores the label.
                val s = if (sheetState == SuccessSheetState.INSTANCE) {
                    "Default"
                } else if (sheetState == ErrorSheetState.INSTANCE) {
                    "BackPressed"
                } else if (sheetState == EmptySheetState.INSTANCE) {
                    "FromNavBar"
                } else if (sheetState == PopupSingletonOne.INSTANCE) {
                    "Done"
                } else {
                    "Default"
                }
                val l0 = target as SheetDismissListener?
                l0?.onSheetDismissed(s)
            }
            3 -> {
                val s = TuxSheet._pnsPageId
                val sheetState = SheetHelper.getDismissCallback(di)
                if (sheetState != SuccessSheetState.INSTANCE && sheetState != ErrorSheetState.INSTANCE && sheetState != EmptySheetState.INSTANCE) {
                    sheetState == PopupSingletonTwo.INSTANCE
                }
                (target as FundraiserViewCallback).onSheetClosed()
            }
            4 -> {
                val m = target as MessageNotificationFragment
                // Clears the fragment's stored dialog reference; kind 8 does the same for
                // Text2ImageScene.
                m.currentDialog = null
            }
            5 -> {
                val sd = target as SeriesDraftViewModel
                // Resets the flag that records an open dialog; kinds 6 and 14 reset their owners'
                // flags the same way.
                sd.isDialogShowing = false
            }
            6 -> {
                val a = target as ActiveLoginCommentService
                a.isLoginDialogShowing = false
            }
            7 -> {
                val p = target as PushOffReasonBottomSheetFragment
                p.logAction("close")
            }
            8 -> {
                val t = target as Text2ImageScene
                t.currentDialog = null
            }
            9 -> {
                val l0 = target as PopupHost?
                l0?.dismiss()
                // The host is dismissed first, then PopupManager is told that the
                // AvatarNicknamePopupTask popup has finished.
                PopupManager.onPopupDismissed(AvatarNicknamePopupTask::class.java)
            }
            10 -> {
                val s = TuxSheet._pnsPageId
                val sheetState = SheetHelper.getDismissCallback(di)
                // Only the success and error close states log a retain dismissal; every other
                // state logs nothing.
                if (sheetState == SuccessSheetState.INSTANCE || sheetState == ErrorSheetState.INSTANCE) {
                    val info = (target as MinisSubscriptionDetailActivity).subscriptionInfo
                    // Missing subscription info gives an empty clientKey and tierId. The price
                    // label is built by appending symbol, amount, '/' and deduct cycle; for
                    // example 4.99 with cycle month becomes 4.99/month after the symbol.
                    val clientKey = (info?.clientKey ?: "")
                    val s1 = MinisKindResolver.resolveKind(clientKey)
                    val info2 = (target as MinisSubscriptionDetailActivity).subscriptionInfo
                    val tierId = (info2?.tierId ?: "")
                    val s2 = StringBuilderUtils.release(StringBuilderUtils.getCurrentStringBuilder().append(info2?.symbol).append(info2?.amount).append('/').append(info2?.deductCycle))
                    val du = SubscriptionCancelAction.BACKGROUND
                    SubscriptionEventTracker.logRetainDismiss(clientKey, s1, tierId, s2, du)
                }
                val level = LogConfig.level
                di.toString()
            }
            11 -> {
                val s = TuxSheet._pnsPageId
                val sheetState = SheetHelper.getDismissCallback(di)
                // Same checks and fields as kind 10, but logged as a cancel dismissal through
                // logCancelDismiss.
                if (sheetState == SuccessSheetState.INSTANCE || sheetState == ErrorSheetState.INSTANCE) {
                    val info = (target as MinisSubscriptionDetailActivity).subscriptionInfo
                    val clientKey = (info?.clientKey ?: "")
                    val s1 = MinisKindResolver.resolveKind(clientKey)
                    val info2 = (target as MinisSubscriptionDetailActivity).subscriptionInfo
                    val tierId = (info2?.tierId ?: "")
                    val s2 = StringBuilderUtils.release(StringBuilderUtils.getCurrentStringBuilder().append(info2?.symbol).append(info2?.amount).append('/').append(info2?.deductCycle))
                    val du = SubscriptionCancelAction.BACKGROUND
                    SubscriptionEventTracker.logCancelDismiss(clientKey, s1, tierId, s2, du)
                }
                val level = LogConfig.level
                di.toString()
                sheetState.toString()
            }
            12 -> { (target as QRCodePermissionActivity).finish() }
            13 -> {
                val l0 = target as AudienceSettingSheet
                val status = "off"
                // The setting is switched to off inside a coroutine on the background dispatcher.
                // This call returns at once, so the change callback below can run before the
                // update finishes.
                CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.BACKGROUND), null, null, { l0.updateSetting(status) }, 3)
                // The change callback fires only when the selected option is not NO_ONE; a null
                // callback is skipped.
                if (l0.selectedOption != AudienceOption.NO_ONE) {
                    l0.changeCallback?.call()
                }
            }
            14 -> {
                val l0 = target as DialogHost
                l0.isShowing = false
            }
            15 -> {
                val l0 = target as View?
                if (l0 is SparkView) {
                    l0.recycle(true)
                }
            }
            16 -> {
                val s = (target as BulletinBoardEditAssem).boardViewModel().boardId
                // Reports the bulletin board panel with code 2 and the view model's board id; the
                // other two arguments are null.
                BulletinEventReporter.reportBoardPanel(2, s, null as String?, null as String?)
            }
        }
    }
}

package Y

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import X.ExceptionFilter
import X.EventParams6
import X.EventTracker43
import X.ExitMonitorStore
import X.FcpRegistry
import X.FlagHolderElm
import X.FrequencyController
import X.GooglePhoneHintHelper
import X.HostActivity
import X.ImageLoadListener13
import X.LinkTextBinder
import X.MainThreadExecutor3
import X.MemoryLogger2
import X.MemoryMonitor2
import X.MonitorListenerRegistry
import X.SchemaValidator
import X.SearchBarView4
import X.ShareServiceHolder
import X.StringBuilderUtils
import X.TraceLogger
import X.ToastBuilder6
import X.ViewUtils5
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.verify.VerifyEmailCodeFragment
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction
import com.ss.android.ugc.aweme.pns.universalpopup.uiextension.defaultui.UniversalPopupBlocksUI
import com.ss.android.ugc.aweme.setting.serverpush.compose.unlogin.PushSettingsUnLoginVM
import com.ss.android.ugc.aweme.shortvideo.util.Column
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.awemepushlib.interaction.PushService
import com.ss.android.ugc.feed.platform.componentmanager.metric.staytime.FcpPageInfo
import com.ss.android.ugc.profile.business.ur.edit.InstagramPresenter
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS206S0000000_27
import kotlin.jvm.internal.AwS111S0110000_27
import kotlin.jvm.internal.AwS72S1000000_27
import org.json.JSONObject

class ARunnableS30S1100000_27 : Runnable {
    @JvmField
    var text: String?

    @JvmField
    val caseId: Int

    @JvmField
    var target: Any?

    constructor(context: Context?, text: String?, firstExtra: String?, secondExtra: String?, caseId: Int) {
        this.caseId = caseId
        this.target = context
        this.text = text
    }

    constructor(ui: UniversalPopupBlocksUI?, caseId: Int) {
        this.caseId = caseId
        this.target = ui
        this.text = "close_button"
    }

    constructor(target: Any?, text: String?, caseId: Int) {
        this.caseId = caseId
        this.target = target
        this.text = text
    }

    override fun run() {
        // caseId selects which of the merged runnable bodies is executed
        when (caseId) {
            0 -> {
                TraceLogger.begin("AccountMainActivityAssem@7d4.handleSwitchAccount$2")
                try {
                    val toastBuilder6 = ToastBuilder6(target as HostActivity?)
                    toastBuilder6.setMessage(text)
                    toastBuilder6.setStyle(AFwS206S0000000_27.`get$arr$`(82))
                    toastBuilder6.show()
                    FrequencyController.hasShownToast = true
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th
                    }
                }
                TraceLogger.end("AccountMainActivityAssem@7d4.handleSwitchAccount$2")
            }
            1 -> {
                TraceLogger.begin("UniversalPopupBlocksUI@7f56.onDismissBottomSheetWithEventTracking$1")
                try {
                    (target as UniversalPopupBlocksUI).onAction(UniversalPopupAction(type = text, dismiss = true), null, null)
                } catch (th2: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th2)) {
                        throw th2
                    }
                }
                TraceLogger.end("UniversalPopupBlocksUI@7f56.onDismissBottomSheetWithEventTracking$1")
            }
            2 -> {
                val context = target as Context?
                val pageName = text
                TraceLogger.begin("AVPerformance@9056.leave$1L")
                val monitor = MemoryMonitor2.obtain(context, pageName)
                val pages = MemoryMonitor2.pages
                if (pages[monitor.key] != null) {
                    pages.remove(monitor.key)
                }
                TraceLogger.end("AVPerformance@9056.leave$1L")
            }
            3 -> {
                val context = target as Context?
                val pageName = text
                TraceLogger.begin("AVPerformance@9056.enter$1L")
                val monitor = MemoryMonitor2.obtain(context, pageName)
                monitor.enterCount++
                if (!monitor.entered) {
                    monitor.entered = true
                    monitor.enterSnapshot = monitor.takeSnapshot(monitor.source, "entering")
                }
                TraceLogger.end("AVPerformance@9056.enter$1L")
            }
            4 -> {
                val context = target as Context?
                val pageName = text
                TraceLogger.begin("AVPerformance@9056.pause$1L")
                val monitor = MemoryMonitor2.obtain(context, pageName)
                val leaving = monitor.takeSnapshot(monitor.source, "leaving")
                if (leaving != null) {
                    val entering = monitor.enterSnapshot
                    if (entering != null) {
                        MemoryLogger2.report(monitor.key, entering, leaving)
                    }
                }
                TraceLogger.end("AVPerformance@9056.pause$1L")
            }
            5 -> {
                val column = target as Column
                val message = text
                TraceLogger.begin("AVPerformance@9056.printlnPerformanceLog$1L")
                column.printLog(message)
                TraceLogger.end("AVPerformance@9056.printlnPerformanceLog$1L")
            }
            6 -> {
                PushService.`_lambda$processMsgDisappearLogic$0`(target as Context?, text)
            }
            7 -> {
                TraceLogger.begin("SearchBar@f3cd.handleTextChanged\$runnable$1")
                try {
                    val listener = (target as SearchBarView4).textListener
                    if (listener != null) {
                        listener.onSearchTextChanged(text)
                    }
                } catch (th3: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th3)) {
                        throw th3
                    }
                }
                TraceLogger.end("SearchBar@f3cd.handleTextChanged\$runnable$1")
            }
            8 -> {
                TraceLogger.begin("FcpReportHandler@8ebd.reportDelay$1")
                try {
                    if (!ActivityStack.isAppBackGround()) {
                        val fcpPageInfo = target as FcpPageInfo?
                        val pageName = text
                        if (fcpPageInfo != null) {
                            FcpRegistry.report(AwS111S0110000_27(fcpPageInfo, false, 0), AwS72S1000000_27(pageName, 0), fcpPageInfo, false)
                        }
                    }
                } catch (th4: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th4)) {
                        throw th4
                    }
                }
                TraceLogger.end("FcpReportHandler@8ebd.reportDelay$1")
            }
            9 -> {
                TraceLogger.begin("PushSettingsUnLoginVM@2a0b.onPageResumed$2\$changeItem$1")
                try {
                    val viewModel = target as PushSettingsUnLoginVM
                    viewModel.itemChanged = true
                    viewModel.changeItem(text, true)
                    ((target as PushSettingsUnLoginVM).keva.value as Keva).storeString("need_sync_channel_push_logout", "")
                } catch (th5: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th5)) {
                        throw th5
                    }
                }
                TraceLogger.end("PushSettingsUnLoginVM@2a0b.onPageResumed$2\$changeItem$1")
            }
            10 -> {
                val key = text
                val imageLoadListener13 = target as ImageLoadListener13?
                TraceLogger.begin("MonitorListenerManager@618b.registerMonitorListener$1L")
                (MonitorListenerRegistry.listeners as HashMap<String?, WeakReference<ImageLoadListener13?>>).put(key, WeakReference(imageLoadListener13))
                TraceLogger.end("MonitorListenerManager@618b.registerMonitorListener$1L")
            }
            11 -> {
                TraceLogger.begin("DeeplinkEventHelper@3d28.reportDeeplinkEnd\$runnable$1")
                try {
                    reportReflowShareList()
                } catch (th6: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th6)) {
                        throw th6
                    }
                }
                TraceLogger.end("DeeplinkEventHelper@3d28.reportDeeplinkEnd\$runnable$1")
            }
            12 -> {
                TraceLogger.begin("UniversalPopupBlocksUI@7f56.dismissBottomSheetOrDialog$1")
                try {
                    val donationListListener = (target as UniversalPopupBlocksUI).popupListener
                    if (donationListListener != null) {
                        donationListListener.reportLog(text, null)
                    }
                } catch (th7: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th7)) {
                        throw th7
                    }
                }
                TraceLogger.end("UniversalPopupBlocksUI@7f56.dismissBottomSheetOrDialog$1")
            }
            13 -> {
                val presenter = target as InstagramPresenter
                val code = text
                TraceLogger.begin("InstagramPresenter@53ed.onAuthResult$1L")
                presenter.authFinished = true
                run sendToken@{
                    var error: String?
                    try {
                        val hashMap = HashMap<String, String>()
                        hashMap["code"] = Uri.encode(code)
                        hashMap["new_flow"] = "true"
                        val body = presenter.api.doPost(InstagramPresenter.sendTokenUrl, hashMap).get() as String?
                        if (!TextUtils.isEmpty(body)) {
                            val status = JSONObjectProtectorUtils.getString(JSONObject(body), "status_code")
                            if (TextUtils.equals(status, "0")) {
                                presenter.authCallback.onAuthSuccess(presenter.authInfo)
                                return@sendToken
                            }
                            error = StringBuilderUtils.release(StringBuilderUtils.acquire().append("Failure response, status: ").append(status))
                        } else {
                            error = "Empty response"
                        }
                    } catch (e: Exception) {
                        error = e.message
                    }
                    presenter.onAuthError(error, "send_token_to_sever")
                    if (presenter.view != null) {
                        MainThreadExecutor3.post(ARunnableS112S0100000_27(presenter, 164))
                    }
                }
                TraceLogger.end("InstagramPresenter@53ed.onAuthResult$1L")
            }
            14 -> {
                TraceLogger.begin("AbnormalExitMonitor@8384.stepOut$1")
                try {
                    popExitMonitorPage()
                } catch (th8: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th8)) {
                        throw th8
                    }
                }
                TraceLogger.end("AbnormalExitMonitor@8384.stepOut$1")
            }
            15 -> {
                val helper = target as GooglePhoneHintHelper
                val phoneNumber = text
                TraceLogger.begin("GooglePhoneHintHelper@33ac.displayPhoneNumber$1L")
                helper.phoneEditText.setText(phoneNumber)
                if (!TextUtils.isEmpty(phoneNumber)) {
                    helper.phoneEditText.setSelection(phoneNumber!!.length)
                }
                TraceLogger.end("GooglePhoneHintHelper@33ac.displayPhoneNumber$1L")
            }
            16 -> {
                TraceLogger.begin("VerifyEmailCodeFragment@e86e.showSafeOption$1")
                try {
                    if ((target as VerifyEmailCodeFragment).isVisible) {
                        val view: TuxTextView? = (target as VerifyEmailCodeFragment).getSafeOptionView()
                        if (view != null) {
                            val verifyEmailCodeFragment = target as VerifyEmailCodeFragment
                            val label = text
                            ViewUtils5.setVisibility(view, 0)
                            LinkTextBinder.bindLinkText(view, ACListenerS83S1100000_27(verifyEmailCodeFragment, label, 5), R.string.tua)
                        }
                    }
                } catch (th9: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(th9)) {
                        throw th9
                    }
                }
                TraceLogger.end("VerifyEmailCodeFragment@e86e.showSafeOption$1")
            }
            else -> return
        }
    }

    override fun toString(): String {
        return caseId.toString() + "_" + super.toString()
    }

    fun popExitMonitorPage() {
        val exitMonitorStore = target as ExitMonitorStore
        if (exitMonitorStore.pageStack.peek() == text) {
            exitMonitorStore.pageStack.pop()
            exitMonitorStore.store().storeString("exit_monitor_key_last_page", exitMonitorStore.pageStack.peek())
        }
    }

    fun reportReflowShareList() {
        EventTracker43.trackText2ImageJson("deep_link_end", (target as EventParams6).toParams())
        if (text!!.length != 0 && !FlagHolderElm.flag.value) {
            var contextPageName = text
            val pageNameMap: Map<String, String> = ShareServiceHolder.service.getPageNameMap()
            if (!pageNameMap.isEmpty()) {
                val mappedName = pageNameMap[text!!]
                if (SchemaValidator.isValid(mappedName)) {
                    contextPageName = mappedName
                }
            }
            ShareServiceHolder.service.reportShareList(0, contextPageName, "reflow_video_share_list")
        }
    }
}

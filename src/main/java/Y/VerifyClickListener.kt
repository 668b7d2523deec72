package Y

import android.view.View
import androidx.lifecycle.viewModelScope
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.verify.id.IDVerifyAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRScannedAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyGuideAssem
import com.ss.android.ugc.aweme.verify.otp.OtpFragment
import com.ss.android.ugc.aweme.verify.pi.PiVerifyAssem
import com.ss.android.ugc.aweme.verify.pin.PinVerifyViewAssem
import com.ss.android.ugc.tiktok.lite.R
import X.ActionGate2
import X.CancelableAction
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.FragmentUtils2
import X.IdVerifyCoroutine
import X.ListenerHolderView
import X.OcrCaptureBlock
import X.ReceiverGuard
import X.StateReporter
import X.ToastBuilder6
import X.VerifyEventTracker
import X.VerifyFragmentHelper
import X.VerifyTask2
import kotlin.jvm.internal.AFwS259S0000000_25
import kotlin.jvm.internal.AFwS268S0000000_31
import kotlin.jvm.internal.AwS36S2200000_31
import kotlin.text.a0

/**
 * 验证相关页面及若干对话框的点击监听，按 caseIndex 分派到对应的处理方法。
 */
open class VerifyClickListener(
    var owner: Any?,
    val caseIndex: Int,
) : View.OnClickListener {

    /** 身份证验证页「下一步」：输入非空时上报并发起校验 */
    private fun onIdNextClick(view: View) {
        val assem = owner as IDVerifyAssem
        if (!assem.isPopupShown) {
            val verifyText = assem.countdownView.text?.toString()?.let { a0.LJJZZI(it).toString() }
            if (!verifyText.isNullOrEmpty()) {
                VerifyFragmentHelper.findVerifyFragment(assem)?.tracker
                    ?.let { VerifyEventTracker.report(it, "next") }
                val tracker = assem.tracker
                tracker?.reportClick("id_c_next")
                val vm = assem.viewModel
                val code = assem.countdownView.text?.toString()?.let { a0.LJJZZI(it).toString() } ?: ""
                vm.setState(AFwS259S0000000_25.`get$arr$`(497))
                vm.session?.let { StateReporter.cleanSession(it) }
                CoroutineLauncher6.launch(
                    vm.lifecycleScope,
                    CoroutineDispatchers.dispatcher + vm.coroutineContext,
                    null,
                    IdVerifyCoroutine(vm, code, null),
                    2,
                )
            }
        }
    }

    /** OCR 扫描结果页「使用照片」 */
    private fun onUsePhotosClick(view: View) {
        val assem = owner as OCRScannedAssem
        assem.handleUsePhotos("use_photos")
        val vm = assem.viewModel
        vm.setState(AFwS268S0000000_31.`get$arr$`(38))
        CoroutineLauncher6.launch(
            vm.viewModelScope,
            CoroutineDispatchers.dispatcher + vm.coroutineContext,
            null,
            OcrCaptureBlock(vm, null),
            2,
        )
    }

    /** OCR 扫描结果页「重拍」 */
    private fun onRetakeClick(view: View) {
        val assem = owner as OCRScannedAssem
        assem.handleUsePhotos("retake")
        assem.viewModel.setStateImmediate(AFwS268S0000000_31.`get$arr$`(37))
        assem.viewModel.startOcrVerify()
    }

    /** OCR 引导页「立即验证」 */
    private fun onVerifyNowClick(view: View) {
        val assem = owner as OCRVerifyGuideAssem
        VerifyFragmentHelper.findVerifyFragment(assem)?.tracker
            ?.let { VerifyEventTracker.report(it, "verify_now") }
        if (!ActionGate2.isAllowed("verify_now")) {
            VerifyFragmentHelper.findVerifyFragment(assem)?.tracker?.let {
                VerifyFragmentHelper.dispatchAction(AwS36S2200000_31("verify_now", it, null, 1))
            }
        }
        assem.viewModel.startOcrVerify()
    }

    /** OCR 引导页「虚拟卡」 */
    private fun onVirtualCardClick(view: View) {
        val assem = owner as OCRVerifyGuideAssem
        VerifyFragmentHelper.findVerifyFragment(assem)?.tracker
            ?.let { VerifyEventTracker.report(it, "virtual_card") }
        assem.viewModel.showFailure("virtual_card")
    }

    /** OTP 页「重新发送」 */
    private fun onResendClick(view: View) {
        val host = owner as OtpFragment
        host.onEventClick("resend")
        host.startResendCountdown()
    }

    /** 个人信息验证页「下一步」：输入非空时上报并发起校验 */
    private fun onPiNextClick(view: View) {
        val host = owner as PiVerifyAssem
        if (host.inputField.text.isNullOrEmpty()) return
        host.eventTrackerLazy.value?.reportClick("fp_sdk_bnpl_pi_click", "next")
        host.eventLogger?.reportClick("verify")
        val vm = host.viewModel
        val piValue = host.inputField.text.toString()
        vm.setState(AFwS268S0000000_31.`get$arr$`(46))
        CoroutineLauncher6.launch(vm.assemVMScope, vm.coroutineContext, null, VerifyTask2(vm, piValue, null), 2)
    }

    /** 关闭 WebDialog */
    private fun onCancelDialogClick(view: View) {
        val dialog = owner as WebDialog
        dialog.cancel()
    }

    /** PIN 验证页「忘记密码」：收起键盘，有提示文案则弹出提示，否则走默认流程 */
    private fun onForgotPinClick(view: View) {
        val host = owner as PinVerifyViewAssem
        val elapsed = System.currentTimeMillis() - host.enterTime
        host.reportEvent(elapsed, "forgot_pin")
        KeyboardUtils.hideKeyboard(
            host.pinInputView.tuxPinFromXml.findViewById<View>(R.id.gdk),
        )
        val forgetPinToast = host.viewModel.session?.verifyDetail?.forgetPinToastTxt
        if (!forgetPinToast.isNullOrEmpty()) {
            FragmentUtils2.toFragment(host)?.let { fragment ->
                val toast = ToastBuilder6(fragment)
                toast.setMessage(forgetPinToast)
                toast.show()
            }
        } else {
            host.fallbackForgotPin()
        }
    }

    /** 依次尝试 primary / secondary 监听，异常被吞掉 */
    private fun onWrappedClick(view: View) {
        val holder = owner as ListenerHolderView
        if (ReceiverGuard.check(ListenerHolderView::class.java)) return
        try {
            holder.context
            ReceiverGuard.execute(holder)
            val primary = holder.primaryListener
            if (primary != null) {
                primary.onClick(view)
                return
            }
            holder.secondaryListener?.onClick(view)
        } catch (e: Throwable) {
        }
    }

    /** DeviceAuthDialog 上的按钮点击 */
    private fun onDeviceAuthClick(view: View) {
        val dialog = owner as DeviceAuthDialog
        dialog.AP()
    }

    /** 执行 CancelableAction，异常被吞掉 */
    private fun onCancelableActionClick(view: View) {
        val action = owner as CancelableAction
        if (ReceiverGuard.check(CancelableAction::class.java)) return
        try {
            action.execute()
        } catch (e: Throwable) {
        }
    }

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> onIdNextClick(view)
            1 -> onUsePhotosClick(view)
            2 -> onRetakeClick(view)
            3 -> onVerifyNowClick(view)
            4 -> onVirtualCardClick(view)
            5 -> onResendClick(view)
            6 -> onPiNextClick(view)
            7 -> onCancelDialogClick(view)
            8 -> onForgotPinClick(view)
            9 -> onWrappedClick(view)
            10 -> onDeviceAuthClick(view)
            11 -> onCancelableActionClick(view)
        }
    }
}

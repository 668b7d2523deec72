/*
 * Shows the AI bot disclaimer in a bottom sheet when run as a suspend lambda. It first checks that
 * the host activity is still alive. It then builds and wires a disclaimer dialog fragment, reports
 * a show event, wraps the fragment in a sheet and shows it through a fragment manager it looks up.
 * The work sits between trace begin and end calls. If the activity is gone or no manager is found,
 * nothing is shown, but the trace is still closed.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.ui.AIBotDisclaimerDialogFragment
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.startup.processor.aibot.AIBotDisclaimerDialogProcessor
import kotlin.jvm.internal.AwS62S0500000_19
import kotlinx.coroutines.CoroutineScope

class DisclaimerDialogShowSuspend(
    private val fragment: Fragment,
    private val enterParams: TakoEnterParams,
    private val processorContext: AIBotDisclaimerDialogProcessor,
    private val onDialogClosed: TakoEnterResultParams,
    private val onBuilderComplete: TakoProcessorRegistrar
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIBotDisclaimerDialogProcessor@1aad.handleShow\$1")

        // 在lambda开始处检查activity状态
        val currentActivity = fragment.activity
        // A finishing or destroyed activity cannot host a new dialog, so the whole build is
        // skipped in that case.
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
            val binderSetup = AwS62S0500000_19(currentActivity, enterParams, onBuilderComplete, onDialogClosed, processorContext, 3)
            val dialogFragment = AIBotDisclaimerDialogFragment()
            // Setup runs on the binder first; only afterwards are the binder's configure and
            // attach members read and invoked.
            binderSetup.invoke(dialogFragment.binder)
            dialogFragment.binder.configure.invoke(dialogFragment.binderArgs)
            dialogFragment.binder.attach.invoke(dialogFragment.helper)
            // The host activity must be set here because the fragment manager lookup below
            // receives it.
            dialogFragment.hostActivity = currentActivity
            EventReporter10.reportDisclaimerShow(enterParams.commonParams)

            // 以底部弹窗承载免责声明页面
            val sheetBuilder = SheetBuilder2(false, 0)
            val sheet: TuxSheet = sheetBuilder.sheet
            sheet.LLJILJILJ = dialogFragment
            sheet.LLJILLL = true
            sheetBuilder.setVariant(1)
            val builtSheet: TuxSheet = sheetBuilder.sheet
            builtSheet.LLJJJIL = true
            builtSheet.LLILLIZIL = false
            builtSheet.LLJJJJLIIL = false
            builtSheet.LLJJJJJIL = false
            builtSheet.LL = DialogCancelDispatcher(dialogFragment, 3)
            // The sheet is kept on the fragment, and the show call below goes through this field.
            dialogFragment.sheetDialog = builtSheet

            val fragmentManager = FragmentFinder2.findFragmentManager(dialogFragment, dialogFragment.hostActivity)
            if (fragmentManager != null) {
                // With no fragment manager the sheet is built but never shown.
                dialogFragment.sheetDialog?.show(fragmentManager, "TakoDisclaimerDialogFragment")
            }
        }
        // This line is reached on every path, so begin and end stay paired.
        TraceLogger.end("AIBotDisclaimerDialogProcessor@1aad.handleShow\$1")
    }
}

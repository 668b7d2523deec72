package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commercialize.mission.ICommerceMissionService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS4S3400000_12
import kotlin.jvm.internal.AwS574S0100000_12

/**
 * Invoked with the self-see flag. Depending on the video (Star Atlas order,
 * commerce mission, ad promotion, review status, re-edit support, card check)
 * it shows a dialog, launches a sheet coroutine or opens the re-edit flow.
 */
class AwemeShareActionHandler(
    private val context: Context,
    private val eventPipe: EventPipe<VideoEvent>,
    private val aweme: Aweme,
    private val panelType: String,
    private val enterFrom: String,
    private val enterMethod: String,
    private val extraParam: String,
    private val onDismiss: (() -> Unit)?,
    private val actionCallback: (() -> Unit)?,
    private val onConfirm: (() -> Unit)?
) : LambdaBase(1), (Boolean) -> Unit {

    override fun invoke(p: Boolean) {
        onDismiss?.invoke()

        val isSelfSee = p
        val ref = BooleanHolder()
        ref.element = isSelfSee

        val alertDialog = AlertDialogBuilder2(context).apply {
            when {
                aweme.starAtlasOrderId > 0L -> {
                    show(R.string.g6l)
                    ref.element = false
                }
                ServiceManager.get().getService(ICommerceMissionService::class.java)
                    .getMissionHelper(context)
                    .interceptAction(aweme, ref.element,
                        ClickActionLambda(eventPipe, aweme, ref, enterFrom, panelType, enterMethod, actionCallback)) -> {
                    // The mission service handled the action
                    return
                }
                else -> {
                    val auth = aweme.getCommerceVideoAuthInfo()
                    if (auth != null && auth.isAdvPromotable) {
                        show(if (ref.element) R.string.q8m else R.string.qq1)
                    } else {
                        val status1 = AwemeExtKt.getStatusSafety(aweme)
                        if (status1 != null && status1.isInReviewing) {
                            val status2 = AwemeExtKt.getStatusSafety(aweme)
                            if (status2 != null && status2.isSelfSee) {
                                val dialogBuilder = TextSheetBuilder(context)
                                dialogBuilder.setTitle(R.string.q7v)
                                val msgId = if (ref.element) R.string.q8p else R.string.q7u
                                dialogBuilder.setMessage(msgId)
                                DialogHelper.setActions(dialogBuilder,
                                    AwS4S3400000_12(eventPipe, aweme, ref, enterFrom, panelType, enterMethod, actionCallback, 1))
                                dialogBuilder.setOnCancelListener(AwS574S0100000_12(onConfirm, 798))
                                CoinTaskDialog(dialogBuilder).show()
                                return
                            }
                        }
                        if (AwemeTypeChecker2.isReeditable(aweme)) {
                            val ext = ServiceManager.get()
                                .getService(IExternalService::class.java)
                            if (ext.configService().avsettingsConfig()
                                    .enableReeditPostedDraftAfterDelete()) {
                                if (AwemeExtKt.isProhibited(aweme)) {
                                    ComplianceServiceProvider.getComplianceService()
                                        .handleProhibited(context, eventPipe, aweme, false)
                                    return
                                }
                                if (panelType == "story_views_list_panel") {
                                    AwemeActionLogger.logStoryPanelAction(aweme, enterFrom, extraParam, enterMethod, panelType)
                                }
                                AwemeActionLogger.openReeditFlow(context, eventPipe, aweme, enterFrom, panelType, enterMethod,
                                    false, null, onConfirm)
                                return
                            } else if (ext.configService().avsettingsConfig()
                                    .enableSharePanelTuxDialogRefactor() || ExperimentHelper.isEnabled()) {
                                if (AwemeExtKt.isProhibited(aweme)) {
                                    ComplianceServiceProvider.getComplianceService()
                                        .handleProhibited(context, eventPipe, aweme, false)
                                    return
                                }
                                if (panelType == "story_views_list_panel") {
                                    AwemeActionLogger.logStoryPanelAction(aweme, enterFrom, extraParam, enterMethod, panelType)
                                }
                                CoroutineLauncher6.launch(
                                    CoroutineScopeFactory2.create(), null, null,
                                    DraftSheetCoroutine(context, eventPipe, aweme, enterFrom, panelType, enterMethod, null), 3
                                )
                                return
                            } else {
                                show(R.string.g6s)
                            }
                        } else if (CardTypeUtils.get().isRestricted(aweme)) {
                            show(R.string.lrf)
                            ref.element = false
                        } else {
                            val ext = ServiceManager.get()
                                .getService(IExternalService::class.java)
                            if (panelType == "story_views_list_panel") {
                                AwemeActionLogger.logStoryPanelAction(aweme, enterFrom, extraParam, enterMethod, panelType)
                            }
                            if (ext.configService().avsettingsConfig()
                                    .enableReeditPostedDraftAfterDelete()) {
                                AwemeActionLogger.openReeditFlow(context, eventPipe, aweme, enterFrom, panelType, enterMethod,
                                    ref.element, actionCallback, onConfirm)
                                return
                            } else if (ext.configService().avsettingsConfig()
                                    .enableSharePanelTuxDialogRefactor()) {
                                CoroutineLauncher6.launch(
                                    CoroutineScopeFactory2.create(), null, null,
                                    DeleteSheetCoroutine(context, eventPipe, aweme, enterFrom, panelType, enterMethod, ref,
                                        actionCallback, null), 3
                                )
                                return
                            } else {
                                if (ref.element) {
                                    setTitle(R.string.q8r)
                                }
                                show(if (ref.element) R.string.q8k else R.string.g6d)
                            }
                        }
                    }
                }
            }
        }

        alertDialog.setNegativeButton(R.string.ek3,
            DialogNegativeClickListener(enterFrom, panelType, enterMethod, aweme), false)
        alertDialog.setPositiveButton(R.string.g6b,
            DialogPositiveClickListener(eventPipe, aweme, ref, enterFrom, panelType, enterMethod, actionCallback), false)
        alertDialog.setOnShowAction(AFwS236S0000000_12.`get$arr$`(700))
        alertDialog.setOnDismissAction(AFwS236S0000000_12.`get$arr$`(704))
        AlertDialogShower(alertDialog).show()
    }
}

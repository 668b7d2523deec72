/*
 * Static entry points for the match playbook feature: opening the playbook panel on its detail
 * tab, building the entrance helper with its footer buttons and proposal callbacks, announcing
 * that the playbook capability should show, and dispatching a start-match link event. The methods
 * keep no state and do not depend on each other; each works through the DataChannel it is given or
 * through services looked up at call time. In dispatchShow, a non-empty source marks a reset on
 * the live match service before the show event is put on the channel.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.MatchPlaybookCapabilityShowEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS54S0010000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS99S0110000_13

object MatchPlaybookHelper {
    @JvmStatic
    fun openDetail(dataChannel: DataChannel) {
        // When no playbook controller is bound to this channel, the call does nothing.
        val playbookController = ServiceLocator.getService(IInteractService::class.java).getPlaybookController(dataChannel)
        if (playbookController != null) {
            playbookController.openPlaybookPanel(PlaybookDetailTab.DETAIL, "match_playbook_entrance", null)
        }
    }
    
    @JvmStatic
    fun createPlaybookPanel(dataChannel: DataChannel, LinkGuestAdapter: EmoteAdapter, cleanupExecutor: Function0<*>, showBps: Boolean): MatchPlaybookEntranceHelper {
        val lamAction = AwS575S0100000_13(dataChannel, 740)
        val lamActionEditPlaybook = AwS99S0110000_13(dataChannel, showBps, 5)
        val lamActionOpenMakePlaybook = AwS54S0010000_13(showBps, 5)
        // Three footer buttons are built: two append and one replaces. The second and third share
        // the same action object, and ProposalCallbacks receives them in this order.
        val lamActionOpenPlaybookDetail = PlaybookDetailFooterButtonParams(CloseReason.START, DisplayUtils.getStringResource(R.string.w11), PlaybookActionType.APPEND, lamActionEditPlaybook)
        val lamActionOpenPlaybookDetailForEdit = PlaybookDetailFooterButtonParams(CloseReason.END, DisplayUtils.getStringResource(R.string.w1_), PlaybookActionType.APPEND, lamAction)
        val lamActionOpenPlaybookDetailForRevise = PlaybookDetailFooterButtonParams(CloseReason.BACK, DisplayUtils.getStringResource(R.string.w18), PlaybookActionType.REPLACE, lamAction)
        val lamActionBatchStartJoin = AwS575S0100000_13(dataChannel, 742)
        val lamActionApproveAll = AwS575S0100000_13(dataChannel, 741)
        val callbacks = ProposalCallbacks(ListUtils.toList(arrayOf(lamActionOpenPlaybookDetail, lamActionOpenPlaybookDetailForEdit, lamActionOpenPlaybookDetailForRevise)), lamActionBatchStartJoin, lamActionApproveAll)
        return MatchPlaybookEntranceHelper(dataChannel, LinkGuestAdapter, cleanupExecutor, callbacks, showBps, lamActionOpenMakePlaybook)
    }
    
    @JvmStatic
    fun dispatchShow(dataChannel: DataChannel?, source: String) {
        val length = source.length
        // An empty source skips markReset, but the show event is still put on a non-null channel.
        if (length > 0) {
            val IInteractLiveMatchHelper = LiveInteractServices.getLiveMatchHelper()
            val iLiveMatchService = IInteractLiveMatchHelper.getLiveMatchService()
            if (iLiveMatchService != null) {
                iLiveMatchService.markReset()
            }
        }
        if (dataChannel != null) {
            dataChannel.put(MatchPlaybookCapabilityShowEvent::class.java, PlaybookShowSource(source))
        }
    }
    
    @JvmStatic
    fun startMatch(duration: Long = 0, isAnchor: Boolean = false) {
        // The event is dispatched only when neither a catch-bean nor a take-stage match is
        // running; otherwise the call does nothing. isAnchor sets needRandomRepayConfirm, and exit
        // confirmation is always off.
        if (!CompetitionAvailableHelper.isInCatchBeanMatch() && !CompetitionAvailableHelper.isInTakeStageMatch()) {
            val dispatcher = LinkEventDispatcher.getInstance()
            val linkStartEvent = LinkStartEvent("start_match", null)
            linkStartEvent.templateId = "playbook_match"
            linkStartEvent.duration = duration
            linkStartEvent.needConfirmExit = false
            linkStartEvent.needRandomRepayConfirm = isAnchor
            dispatcher.dispatch(linkStartEvent)
        }
    }
}

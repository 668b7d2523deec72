/*
 * Routes AI card callbacks to the POV card view model. Each callback posts its work to the main
 * thread with zero delay. A state change first closes the init cost track, then ends all tracks on
 * FINISH or FAIL or starts log tracing on SHOW_UP, and then replaces the view model state. When a
 * conversation id exists, the new status is also pushed to the per-conversation card status. A
 * card action emits a new Action and ends stream tracking.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.online.SearchOnlinePovCardRequestVM

import kotlin.random.Random

class OnlinePovCardRequestDelegate(private val vm: SearchOnlinePovCardRequestVM) : AiCardActionListener {

    override fun onCardStateChanged(state: StreamLoadState, handler: AiCardPatchHandler?) {
        MainThreadTaskHelper.sendMainThreadTask(0L) {
            AiCardUnderLineServerKeys.logicFlow("AI Card", "AI Card State Changed: state=$state")
            vm.endCostTrack("aiCardInit")
            when (state) {
                StreamLoadState.FINISH, StreamLoadState.FAIL -> vm.endAllCostTracks()
                StreamLoadState.SHOW_UP -> vm.startLogTrace()
                else -> {}
            }
            vm.updateState {
                // The check reads the state handed to the updater, before the new State is
                // returned, so it looks at the status being replaced.
                if (it.status == StreamLoadState.SHOW_UP) {
                    AiCardUnderLineTraceLogger.doAddFinishLatencyTrack(
                        AiCardUnderLineTraceLogger.TRACE_NAME_STREAM_CARD_FINISH_LATENCY,
                        null
                    )
                }
                SearchOnlinePovCardRequestVM.State(
                    status = state,
                    random = Random.nextInt()
                )
            }
            val latestState = vm.latestState()
            vm.conversationId?.let { cId ->
                SearchPovLegoCardVM.Companion.updateStatus(cId, state)
                vm.updateCardStateWithConversationId(latestState, cId)
            }
        }
    }

    override fun onCardAction(handler: AiCardPatchHandler?) {
        MainThreadTaskHelper.sendMainThreadTask(0L) {
            vm.updateAction(SearchOnlinePovCardRequestVM.Action(random = Random.nextInt()))
            vm.endStreamTrack()
        }
    }

}

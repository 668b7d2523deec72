/*
 * Forwards aweme status changes to the chatroom: a coroutine in the assem's lifecycle scope
 * collects the status view model's state flow and passes each state to the chatroom event ability.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.messagelist.api.IAwemeStatusViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import kotlinx.coroutines.launch

object AwemeStatusAssemBinder : (UIContentAssem, PowerList) -> Unit {
        override operator fun invoke(assem: UIContentAssem, list: PowerList) {
            val awemeStatusVM by assem.viewModel<ViewState, IAwemeStatusViewModel>()
            // A null ability drops that state without further effect.
            val chatroomEventAbility = abilityLazy { assem.findAbility<ChatroomEventAbility>() }
            assem.lifecycleScope.launch {
                TraceLogger.begin("CommonMessageListConfigKt@2fb4.awemeStatusConfig\$1\$1")
                // With no state flow there is nothing to collect, so the trace span is closed and
                // the coroutine ends at once.
                val statusFlow = awemeStatusVM.stateFlow ?: run {
                    TraceLogger.end("CommonMessageListConfigKt@2fb4.awemeStatusConfig\$1\$1")
                    return@launch
                }
                // collect suspends until the flow completes or the lifecycle scope is cancelled.
                statusFlow.collect { state ->
                    chatroomEventAbility.value?.onAwemeStatusChanged(state)
                }
            }
        }
    }

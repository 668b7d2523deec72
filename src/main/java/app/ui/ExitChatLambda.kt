/*
 * Runs the exit-chat step inside a trace section. It first retries through the view model's
 * conversation repository, then hands the conversation, bot and caller ids to the view model's
 * state callback.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import kotlin.jvm.internal.AwS9S3100000_19
import kotlinx.coroutines.CoroutineScope

class ExitChatLambda(
    val viewModel: MessageViewModel,
    val conversationId: String,
    val botId: String,
    val caller: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("MessageViewModel@9229.onExitChat\$1")
        // When the repository is null this call is skipped, but the state step still runs.
        this.viewModel.conversationRepository?.let { it2 -> RetryHelper.retry(it2) }
        this.viewModel.withState(AwS9S3100000_19(
            viewModel,
            conversationId,
            botId,
            caller,
            1
        ))
        TraceSection.end("MessageViewModel@9229.onExitChat\$1")
    }
}

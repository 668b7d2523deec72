/*
 * Coroutine body that passes a novel status and callback to the view model's conversation
 * repository, tagged with a BotDoc built from the active bot item, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.BotDoc
import com.ss.android.ugc.aweme.tako.ccl.model.NovelStatus
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

class FetchInteractiveNovelContinuation(
    private val `$model`: MessageViewModel,
    private val `$status`: NovelStatus,
    private val `$callback`: NovelFetchCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("MessageViewModel@9229.fetchInteractiveNovel${'$'}1")

        val activeBotItem = `$model`.state.activeBotItem
        val repository = `$model`.conversationRepository
        // With no repository nothing is sent and the callback is never passed on; missing bot
        // fields default to 0, an empty process id and mode -1.
        repository?.updateNovelStatus(
            `$status`,
            BotDoc(
                activeBotItem?.bot?.botId ?: 0L,
                activeBotItem?.processId ?: "",
                activeBotItem?.bot?.botMode ?: -1
            ),
            `$callback`
        )

        TraceSection.end("MessageViewModel@9229.fetchInteractiveNovel${'$'}1")
    }
}

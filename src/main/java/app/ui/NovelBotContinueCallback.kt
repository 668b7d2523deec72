/*
 * Handles the outcome of a chunk request for the novel bot continue control. On success it passes
 * the response, the assem and the message page state to TakoClickResult through withState. On
 * failure it marks the novel bot view model FAILED and turns continue back on.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.novelbot.BottomNovelBotContinueAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.core.TakoNovelBotViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult

class NovelBotContinueCallback(
    val assem: BottomNovelBotContinueAssem,
) : ChunkRspCallback {


    override fun onSuccess(rsp: MessageChunkResult?) {
        val checkParams = { state: MessagePageState ->
            TakoClickResult(rsp,assem, state)
        }
        val state = assem.messageViewModelLazy.value
        assem.withState(state, checkParams)
    }

    override fun onFail() {
        val model: TakoNovelBotViewModel = assem.novelBotViewModel
        val failed = LoadState.FAILED
        model.setStateImmediate { copy(loadingStatus = failed) }
        model.setStateImmediate { copy(enableContinue = true) }
    }
}

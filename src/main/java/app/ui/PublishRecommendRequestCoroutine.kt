/*
 * Requests scene-1 recommended topics for inputText and, on success, runs RecommendTopicsCoroutine
 * with onResult on IoDispatcher3; every failure path logs an error, clears lastQuery and returns
 * without calling onResult.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import java.io.IOException
import kotlinx.coroutines.withContext

/**
 * 推荐请求的协程流程：请求推荐话题数据 → 成功则切换调度器回调，失败记录错误并清空 lastQuery。
 */
suspend fun requestRecommend(
    state: AddYoursSuggestionView,
    inputText: String,
    onResult: (AddYoursStickerTopicRepoApi.RecommendTopicsResult) -> Unit,
) {

    // Exceptions other than the three caught types propagate to the caller.
    val result = try {
        val repo = state.hintLazy.value
        repo.fetchRecommendTopics(
            scene = 1,
            query = inputText
        )
    } catch (re: RuntimeException) {
        ToolsLog.error("Publish Page request recommend Add Yours fail, " +
            "input text: $inputText e: ${re.message}")
        // Each failure branch resets lastQuery to null before returning, so a failed request
        // leaves no stored query behind.
        state.lastQuery = null
        return
    } catch (ae: NetworkUnavailableException) {
        ToolsLog.error("Publish Page request recommend Add Yours fail, " +
            "NetworkNotAvailabeException, input text: $inputText e: ${ae.message}")
        state.lastQuery = null
        return
    } catch (e: IOException) {
        ToolsLog.error("Publish Page request recommend Add Yours fail, " +
            "IOException, input text: $inputText e: ${e.message}")
        state.lastQuery = null
        return
    }
    // A null from getOrNull is handled like the caught exceptions: it is logged, lastQuery is
    // cleared and there is no callback.
    val dataResult = result.getOrNull()
    if (dataResult == null) {
        ToolsLog.error("Publish Page request recommend Add Yours fail, " +
            "input text: $inputText")
        state.lastQuery = null
        return
    }

    withContext(IoDispatcher3.instance) {
        RecommendTopicsCoroutine(dataResult, onResult)
    }
}

/*
 * Adds a preload to the view model: it requests the effect list for its effectId, then fetches the
 * playbook and decodes its protobuf bytes, and wraps the outcome in a PlaybookResult.
 */
package app.ui

import java.util.Collections
import webcast.data.multi_guest_play._Playbook_ProtoDecoder

/**
 * - 成功拉取并解析出 Playbook 时返回携带数据的 PlaybookResult
 * - playbook 结果为 null 时使用 PlaybookNullDataException 作为异常信息
 * - 任意异常均捕获并封装到 PlaybookResult.throwable，不向外抛出
 */
suspend fun PlaybookViewModel.preloadPlayBook(
    roomId: String,
    preGenerateTaskId: String,
    featureName: String
): PlaybookResult {
    return try {
        Logger.info("PlayBookViewModel", "preloadPlayBook, start fetchEffectList")
        // The effect list is requested for the single current effectId, and the result is only
        // logged when non-null.
        AppContext.getAppContext().liveEffectController.fetchEffectList(
            Collections.singletonList(effectId), null
        )?.let {
            Logger.info("PlayBookViewModel", "preloadPlayBook, fetchEffectList: $it")
        }
        // If fetchPlaybook throws, fetchDurationMs keeps its previous value, because the
        // assignment below is skipped.
        val fetchStart = System.currentTimeMillis()
        val data = fetchPlaybook(roomId, preGenerateTaskId, featureName)
        fetchDurationMs = System.currentTimeMillis() - fetchStart

        // A playbook is decoded only when the response carries bytes. A null response or missing
        // bytes leads to the null-data result.
        val playBook = if (data?.playBookData != null) {
            val playBookData = data.playBookData
            val reader = ProtoBufferReader()
            reader.setSource(ByteArraySource(playBookData))
            _Playbook_ProtoDecoder.decode(reader)
        } else {
            null
        }
        if (playBook != null) {
            Logger.info("PlayBookViewModel", "preloadPlayBook, playBook: $playBook")
            Logger.info("PlayBookViewModel", "playBook flowstr: ${playBook.content?.flowStr}")
            val extra =  data?.functionNameToParamsMap
            // The view-playbooks button text is stored in the viewDebugLogText field.
            val playbookTextData = PlaybookTextData(
                title = data?.playBookTitle,
                goLIVEButtonText = data?.jumpGoliveButtonText,
                viewDebugLogText = data?.jumpViewPlaybooksButtonText
            )
            PlaybookResult(playBook, playbookTextData, effectId, extra, null)
        } else {
            Logger.info("PlayBookViewModel", "preloadPlayBook, playBook is null")
            PlaybookResult(null, null, effectId, null, PlaybookNullDataException())
        }
    } catch (t: Throwable) {
        Logger.info("PlayBookViewModel", "preloadPlayBook, error: ${t.message}")
        PlaybookResult(null, null, effectId, null,  t)
    }
}

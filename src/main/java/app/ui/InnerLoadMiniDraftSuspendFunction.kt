/*
 * Loads the lyric mini-draft data for one resource by downloading its dependency resources and
 * requesting the mini draft side by side, then joining the two results. invoke first checks that
 * the download and mini-draft services exist. It then launches the download, requests the mini
 * draft and awaits both. On a failure it reports an error event and returns null, and failures
 * after the service checks also call finishLoad(false, ...). On success it gathers fallback fonts
 * from all composites, downloads them when needed, reports success and returns the pair of built
 * items and cache entry, and each return closes the trace span opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricFailbackFont
import com.ss.android.ugc.gamora.editor.lyric.api.LyricMiniDraftRespData
import com.ss.ugc.android.editor.base.network.BaseResponse
import com.ss.ugc.android.editor.base.resource.ResourceItem

class InnerLoadMiniDraftSuspendFunction(
    val item: ResourceItem,
    val component: LyricStickerManager,
    val progressListener: ProgressReporter?,
    val musicList: List<AVMusic>
) {
    /**
     * Returns null on any failure, otherwise the Pair held in loadResult.
     */
    suspend fun CoroutineScopeHolder.invoke(): Any? {
        TraceLogger.begin("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft$2")
        val resourceId = item.resourceId
        val downloader = component.getDownloadService()
        // Failures at this point happen before any work starts, so they report zero elapsed time
        // and skip finishLoad.
        if (downloader == null) {
            LyricEffectReporter.report(
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL,
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_DEP_RES_DOWNLOAD,
                0L,
                -999,
                "downloader_init_failed"
            )
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft$2")
            return null
        }
        val miniDraftService = component.getMiniDraftService()
        if (miniDraftService == null) {
            LyricEffectReporter.report(
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL,
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_MINIDRAFT_REQUEST,
                0L,
                -999,
                "minidraft_service_init_failed"
            )
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft$2")
            return null
        }
        progressListener?.onOverallProgress(0.0f, DownloadStage.DOWNLOAD_RES)
        val startMs = System.currentTimeMillis()
        // The download is launched in this scope before the mini-draft request is made, so both
        // can be in progress before either is awaited.
        val depResDeferred = CoroutineLauncher6.startCoroutine(
            this,
            null,
            null,
            LyricEffectDownloadDeferred(downloader, resourceId, item, null),
            3
        )
        val miniDraftDeferred = component.requestMiniDraft(resourceId, musicList)
        // A null deferred is reported with the same reason text as a missing service, but with the
        // elapsed time since startMs.
        if (miniDraftDeferred == null) {
            LyricEffectReporter.report(
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL,
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_MINIDRAFT_REQUEST,
                System.currentTimeMillis() - startMs,
                -999,
                "minidraft_service_init_failed"
            )
            component.finishLoad(false, resourceId, null)
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft$2")
            return null
        }
        // Both results are awaited before either is checked, so a null response is reported ahead
        // of a download error when both go wrong.
        val depResResult = depResDeferred.await()
        val miniDraftRsp = miniDraftDeferred.await() as BaseResponse<LyricMiniDraftRespData>?
        if (miniDraftRsp == null) {
            LyricEffectReporter.report(
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL,
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_MINIDRAFT_REQUEST,
                System.currentTimeMillis() - startMs,
                -999,
                "unknown_error"
            )
            component.finishLoad(false, resourceId, null)
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft$2")
            return null
        }
        // toErrorInfo turns the download exception into the code and message pair used in place of
        // the fixed failure code.
        val depResError = depResResult.exceptionOrNull()
        if (depResError != null) {
            val errorInfo = LyricEffectReporter.toErrorInfo(depResError)
            LyricEffectReporter.report(
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL,
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_DEP_RES_DOWNLOAD,
                System.currentTimeMillis() - startMs,
                errorInfo.first,
                errorInfo.second
            )
            component.finishLoad(false, resourceId, null)
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft$2")
            return null
        }
        // A download that succeeds with no entry still ends the load as failed, but sends no
        // report event.
        val depResEntry = depResResult.getOrNull() as DepResCacheEntry?
        if (depResEntry == null) {
            component.finishLoad(false, resourceId, null)
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft$2")
            return null
        }
        // Progress moves from 0 to 1 only once both the download and the response have passed
        // their checks.
        progressListener?.onOverallProgress(1.0f, DownloadStage.FETCH_MINI_DRAFT)
        // Null data, a null list and an empty list all take the same failure path.
        val miniDrafts = miniDraftRsp.data?.miniDraftList
        if (miniDrafts.isNullOrEmpty()) {
            LyricEffectReporter.report(
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL,
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_MINIDRAFT_REQUEST,
                System.currentTimeMillis() - startMs,
                -999,
                "minidraft_list_empty"
            )
            component.finishLoad(false, resourceId, null)
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft$2")
            return null
        }
        val miniDraftItems = component.buildMiniDraftItems(miniDrafts, musicList, depResEntry)
        val loadResult = Pair(miniDraftItems, depResEntry)
        // Flattens the composites of every built item, and a null item list or a null
        // miniDraftData adds nothing.
        val composites = miniDraftItems?.let { items ->
            buildList {
                for (item in items) {
                    val miniDraft = item.miniDraftData
                    val cList = miniDraft?.composites ?: emptyList()
                    addAll(cList)
                }
            }
        } ?: emptyList()
        // Example: if one composite lists fonts a and b and another has null fallbackFonts, the
        // flat list is [a, b]; any font whose urs fails StringUtils10.hasText is then dropped.
        val fallbackFont = composites.flatMap { composite ->
            composite.fallbackFonts ?: emptyList<LyricFailbackFont>()
        }.filter { font ->
            StringUtils10.hasText(font.urs)
        }
        // Skip the fallback font download when there is nothing to fetch and both default font paths are set
        if (fallbackFont.isEmpty() && TextGuideHelper.getPrimaryFontPath().isNotEmpty() && TextGuideHelper.getSecondaryFontPath().isNotEmpty()) {
            // Neither this early success path nor the final one calls finishLoad.
            LyricEffectReporter.reportSuccess(
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL,
                true,
                System.currentTimeMillis() - startMs,
                false,
                0,
                ""
            )
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft$2")
            return loadResult
        }
        // This line is reached when there are fonts to fetch or when either default font path is
        // empty, so the list passed here can be empty.
        val success = downloader.downloadFailbackFonts(fallbackFont)
        // On this path finishLoad runs before the report, the reverse of the other failure paths.
        if (!success) {
            component.finishLoad(false, resourceId, null)
            LyricEffectReporter.report(
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL,
                DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_FALLBACK_FONT_DOWNLOAD,
                System.currentTimeMillis() - startMs,
                -999,
                "fallback_font_urs_empty"
            )
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft$2")
            return null
        }
        LyricEffectReporter.reportSuccess(
            DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL,
            true,
            System.currentTimeMillis() - startMs,
            false,
            0,
            ""
        )
        TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerLoadMiniDraft$2")
        return loadResult
    }
}

/*
 * Fetches every draft from the draft service and sorts it with the update-time comparator. It may
 * refresh the cards through the card loader, then loads each card concurrently in the caller's
 * scope. Each result becomes display card data, and the wrapped Draft is delivered to onLoaded on
 * the main dispatcher.
 */
package app.ui

import android.net.Uri
import java.io.File
import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * 草稿加载Job
 */
class DraftLoadCoroutine(
    private val model: EffectDraftDetailModel,
    private val onLoaded: (Draft) -> Unit,
) {

    /**
     * With no draft service this returns early, so onLoaded is never called.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // 没有草稿服务时不回调
        val draftService = EffectDraftDetailModel.getDraftService() ?: return

        // The sorted order is kept by every later map and awaitAll, so it is the card order in the
        // final Draft.
        val draftInfoList = draftService.getDrafts(DraftQuery.DEFAULT).sortedWith(
            DraftUpdateTimeComparator
        )
        // 获取所有草稿卡片数据
        val cachedCardData = draftInfoList.map { DraftCardItem(it) }
        // If the network check throws, the device counts as offline, and the cache setting then
        // decides.
        val networkAvailable = try {
            NetworkUtils.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }

        // 网络可用或者未开启缓存时，重新加载草稿卡片数据
        val loadedCardData = if (networkAvailable || !SettingsManager.getPrimaryProvider()
                .getBoolean(31744, "is_effect_draft_detail_cache_enabled", true, false)
        ) {
            // 批量加载卡片数据
            draftService.getCardLoader().load(cachedCardData)
        } else {
            // The cards are reloaded when the device is online or the cache flag is off. Here the
            // device is offline and caching is on, so the cards built from the draft info are used
            // as is.
            cachedCardData
        }

        // 并发加载每张卡片的数据
        val resolvedCardData = loadedCardData.map { cardItem ->
            scope.async { DraftCardLoadJob(model, cardItem).load() }
        }.awaitAll()

        // 初始化草稿，目前没有草稿选中状态
        val draftDetails = resolvedCardData.map { cardData ->
            val draftInfo = cardData.draftInfo
            // Every card starts as Unselectable, with zero moderation status and cover progress
            // and an empty prompt. Selection changes come later through SelectionUpdateAction.
            EffectDraftDetailCardData(
                draftInfo = draftInfo,
                draftTitle = draftInfo.getName(),
                selectStatus = Unselectable,
                draftId = draftInfo.getDraftId(),
                effectId = draftInfo.getEffectId(),
                isAigcEffect = draftInfo.isAigcEffect(),
                moderationStatus = 0,
                coverProgress = 0.0f,
                prompt = "",
                coverUrl = Uri.fromFile(File(ImageCoverCache.getCachedCover(draftInfo, true))).toString(),
                videoAbsPath = draftInfo.getDraftPath(),
                updateTime = try {
                    // Turns a "yyyy-MM-dd HH:mm:ss" timestamp into month/day/year with no leading
                    // zeros and drops the time part.
                    LocalDateTime.parse(draftInfo.getUpdateTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                        .format(DateTimeFormatter.ofPattern("M/d/yyyy"))
                } catch (e: DateTimeException) {
                    // A malformed timestamp is reported and leaves an empty update time, but the
                    // card is still built.
                    ExceptionReporter.report(e)
                    ""
                },
                draftCardState = cardData.draftCardState,
                ameTemplateId = cardData.capabilities.ameTemplateId,
                templateResourceId = cardData.capabilities.templateResourceId
            )
        }
        val draft = Draft(draftDetails)

        // 在主线程处理结果
        withContext(Dispatchers.Main) {
            // invoke suspends until onLoaded has run on the main thread.
            onLoaded(draft)
        }
    }
}

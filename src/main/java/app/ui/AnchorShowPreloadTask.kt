/*
 * Runs when a POI anchor is shown. After a configured delay it parses the anchor's CTR prediction
 * score, logs it, then takes at most one preload path. A whitelisted POI with both slash caches
 * present waits for a full preload. Otherwise, a score above the threshold with the carousel gate
 * on triggers an immediate preload. Otherwise, a RidgeSetting value of 1 launches a background
 * block. Every exit, including swallowed errors, ends in the finally block, which clears
 * preloadKey from pendingPreloads and closes the trace section.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra

internal suspend fun triggerPreloadWhenAnchorShow(
    anchorExtra: PoiAnchorExtra,
    poiId: String?,
    aweme: Aweme,
    preloadKey: String
) {
    // Begin and end use the same label, so the trace section pairs up in the finally block.
    TraceSection.beginSync("PoiDetailPreloadManager@18f9.triggerPreloadWhenAnchorShow\$1")
    try {
        // 上报准备事件，延迟一段时间后再继续
        PoiPreloadEvents.logger.logEvent("poi_anchor_show_preload_prepare", null)
        val delayDuration = (PatchedTouchPreloadDelayConfig.lazyValue.value as Number).toLong()
        // A cancellation during this delay is an Exception, so it lands in the outer catch and the
        // finally block still runs.
        CoroutineDelay.delay(delayDuration)
        PoiPreloadEvents.logger.logEvent("poi_anchor_show_preload_delay_end", null)

        // 延迟结束后，先解析建投分数（用于埋点与分流）
        val ctrPredScore = try {
            (anchorExtra.ctrPred)?.let { CastFloatProtector.parseFloat(it) } ?: 0f
        } catch (e: NumberFormatException) {
            // A malformed score is reported and treated as 0, and a null score also becomes 0.
            // With a threshold of 0.5 such a score never sets shouldPreload, while "0.8" does.
            ExceptionMonitor.ensureNotReachHere(
                PoiErrorCode.FEED_ANCHOR_CTR_SCORE_PARSE_ERROR,
                e
            )
            0f
        }

        // 判断建投分数是否超过阈值
        val shouldPreload = ctrPredScore > (
                (CtrScoreThresholdConfig.lazyValue.value as Number).toFloat()
                )

        // 上报 ctr_predict 事件
        PoiPreloadEvents.logger.logEvent(
            "ctr_predict",
            CtrPredictLogParams(
                poiId ?: "",
                ctrPredScore,
                shouldPreload
            )
        )

        if (SlashPageCache.isCached() && SlashPageCache.isLitePreloadCached()) {
            // 目标 POI 位于 poi_transaction_top_list 内时，等待预加载完成
            val poiInfo = PoiDetailAnchorClickHandler.buildPoiInfo(aweme, "preload", null)
            val isPoiInList = (poiInfo?.poiId)?.let { poiIdValue ->
                val primaryProvider = SettingsProvider.getPrimaryProvider()
                val defaultTopList = PreloadConstants.defaultTopList
                val transactionTopList = primaryProvider.getValueOf(
                    List::class.java,
                    defaultTopList,
                    "poi_transaction_top_list",
                    false
                ) as List<*>?
                val whitelist = transactionTopList ?: defaultTopList
                // A null setting falls back to the default list, and only an exact match of the
                // POI id counts.
                true == whitelist.contains(poiIdValue)
            } ?: false
            if (isPoiInList) {
                PoiDetailPreloadManager.preloadAndWait(aweme, poiId)
                return
            }
        }

        // 建投分数达标且开关开启时，直接预加载
        if (shouldPreload && CarouselGate.isEnabled()) {
            PoiDetailPreloadManager.preloadOnAnchorShow(aweme, poiId)
            return
        }

        // 否则根据配置决定是否在协程中预加载
        if ((RidgeSetting.lazyValue.value as Number).toInt() == 1) {
            val dispatcher = DispatcherProvider.defaultDispatcher
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(dispatcher),
                null,
                null,
                AnchorPreloadBlock(anchorExtra, poiId, aweme, null),
                3
            )
        }
    } catch (e: Exception) {
        // 异常在此忽略
    } finally {
        // 移除在途标记
        PoiDetailPreloadManager.pendingPreloads.remove(preloadKey)
        TraceSection.endSync("PoiDetailPreloadManager@18f9.triggerPreloadWhenAnchorShow\$1")
    }
}

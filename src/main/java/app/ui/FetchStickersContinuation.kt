/*
 * Loads the first sticker category for the multi-guest panel, builds a deduplicated sticker list
 * from cached, local or remote sources, and publishes it through the view model's live data.
 * Categories go to effectItems. Available stickers, with applied ones moved to the front, go to
 * visibleEffects. The capped list, framed by a none item, the initial sticker and an optional more
 * item, goes to displayItems. Exceptions while fetching are logged, and the later steps then run
 * with an empty set.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.MultiGuestStickerViewModel
import com.bytedance.android.live.liveinteract.api.MultiGuestUsedEffectChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStickerDataSourceOptSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectStructureOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMultiGuestShowStickerOnLowScoreDeviceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMultiguestPartialPropsMaxNumSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.effect.LiveEffectOld
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector

suspend fun MultiGuestStickerViewModel.fetchStickers(
    dataChannel: DataChannel?,
    stickerIconStyle: Int
) {
    TraceLogger.begin("MultiGuestStickerViewModel@2821.fetchStickers\$1")
    val start = System.currentTimeMillis()
    // A LinkedHashSet, so stickers equal to one another are kept once while the pinned-first order
    // built below is preserved.
    val stickers = mutableSetOf<LiveEffect>()

    try {
        // 第 1 次获取默认分类
        val effects = if (LiveStickerDataSourceOptSetting.enable()) {
            // Cached effects are tried first, and local categories only if the cache is empty;
            // whatever is found is posted at once, so the panel can show it before a remote
            // refresh replaces it.
            var localEffects = panelState.loadCachedEffects()
            if (localEffects.isEmpty()) {
                localEffects = panelState.loadLocalCategories()
            }
            if (localEffects.isNotEmpty()) {
                effectItems.postValue(localEffects)
            }
            // 需要刷新时改用远端分类
            if (panelState.shouldRefreshCategories()) {
                // When a refresh is due, the remote categories become the result and are posted
                // too, so effectItems may receive two values in one call.
                panelState.fetchRemoteCategories().also { effectItems.postValue(it) }
            } else {
                localEffects
            }
        } else {
            // An empty result becomes null, which skips the sticker step below and leaves stickers
            // empty.
            panelState.fetchCategories().takeIf { it.isNotEmpty() }?.also {
                effectItems.postValue(it.toMutableList())
            }
        }

        if (effects != null) {
            // Only the first category's id is used here; the other categories are not loaded in
            // this call.
            val categoryId = effects.first().categoryId

            // The remote fetch is forced when the trending category is adaptive, or when an update
            // is due and the cached category was deleted; the deletion runs only if the update
            // check returns true, because of short-circuit evaluation.
            val stickerList = if (AdaptiveEffectMonitor.isAdaptive("trending")
                || (checkShouldUpdateEffects() && panelState.deleteEffect(categoryId))
            ) {
                // 第 1 次 拉取接口
                panelState.fetchRemoteEffects("Guest", AdaptiveEffectMonitor.buildMonitorParams("trending"), true)
            } else {
                // 本地结果不可用时拉取接口
                panelState.loadLocalEffects("Guest").takeIf { it.items.isNotEmpty() }
                    ?: panelState.fetchRemoteEffects("Guest", AdaptiveEffectMonitor.buildMonitorParams("trending"), true)
            }
            AdaptiveEffectMonitor.reportCategory(
                reporter = AdaptiveEffectMonitor.reporter, "trending"
            )

            // Only the first pinned item moves to index 0: [A, P, B] becomes [P, A, B], and any
            // later pinned items keep their places.
            val items = stickerList.items.toMutableList()
            // 1、把置顶贴纸放到第一的位置
            items.indexOfFirst { it.isPinned() }.takeIf { it != -1 }?.let { index ->
                val item = items.removeAt(index)
                items.add(0, item)
            }
            items.sortListByLite({ it.isLite() }, true)
            // 去重处理！
            stickers.addAll(items)
        }
    } catch (e: Exception) {
        // The exception is logged and not rethrown, so reporting and list building still run, and
        // displayItems still receives the none item and the other fixed entries.
        Logger.e("StickerEffectViewModel", "fetch broadcast first category sticker effect data error.", e)
    }

    val costTime = System.currentTimeMillis() - start
    // isSuccess is 1 when at least one sticker was collected and 0 otherwise; count is taken after
    // deduplication but before the availability filter.
    EffectReporter.reportResult(
        isSuccess = if (BoolUtils.isTrue(stickers.size > 0)) 1 else 0,
        categoryId = -1,
        cost = costTime,
        count = stickers.size,
        sceneId = "props",
        defaultEffectId = ""
    )

    // 过滤不可用的贴纸
    val validEffects = stickers.filter {
        EffectUtils.isAvailable(it)
    }

    val displayResult = validEffects.toMutableList()

    // 把正在使用的贴纸移到最前面
    dataChannel?.cd0(MultiGuestUsedEffectChannel::class.java)?.also { resultList ->
        val matchUsedEffects = resultList.map {
            it.effect
        }.filter {
            it.isApplied()
        }

        displayResult.removeAll(matchUsedEffects)
        displayResult.addAll(0, matchUsedEffects)
    }

    // visibleEffects receives the whole ordered list, before the count cap below is applied.
    visibleEffects.postValue(displayResult)

    // 第 2 步，创建最新的列表
    val showItems = mutableListOf<LiveEffect>()
    // 限制贴纸数量
    val addEffects = if (displayResult.size > LiveMultiguestPartialPropsMaxNumSetting.value && LiveMultiGuestShowStickerOnLowScoreDeviceSetting.needLimitStickerCount()) {
        // With a max of 10 and 15 effects, only indices 0 to 9 stay, so applied effects placed at
        // the front survive the cap.
        displayResult.subList(0, LiveMultiguestPartialPropsMaxNumSetting.value)
    } else {
        displayResult
    }
    showItems.addAll(addEffects)

    // 在首位插入无贴纸项
    if (LiveEffectStructureOptSetting.enable()) {
        // The none item always goes to index 0, ahead of every sticker; the structure setting only
        // decides which effect type builds it.
        val effectNone = EffectUtils.createEffectItem(ComposerType.NONE)
        ListProtector.add(showItems, 0, effectNone)
    } else {
        val effect = LiveEffectOld()
        effect.renderMode = DisplayType.NONE
        ListProtector.add(showItems, 0, effect)
    }

    // 3、追加初始贴纸
    initSticker?.also { showItems.add(it) }

    // 4、更多贴纸处理
    if (LiveMultiGuestShowStickerOnLowScoreDeviceSetting.canShowMoreIcon()) {
        // Appended last, after any initial sticker; style 2 selects MORE_V1 and every other value
        // selects MORE_V2.
        val effect = EffectUtils.createEffectItem(ComposerType.PLACEHOLDER)
        effect.setType(if (stickerIconStyle == 2) DisplayType.MORE_V1 else DisplayType.MORE_V2)
        showItems.add(effect)
    }

    // 分发新的列表
    displayItems.postValue(showItems)
    TraceLogger.end("MultiGuestStickerViewModel@2821.fetchStickers\$1")
}

/*
 * Builds the beauty panel list and publishes it. When the reverse experiment is off, it emits
 * IdleResult first. It then takes cached effects or, failing that, state-loaded and extra effects,
 * filters them through filterMakeupItems, emits the result on eventFlow and stores it in
 * filterState. loadEffectList() is the fallback when nothing is found or an exception is thrown.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautyReverseExperiment
import com.bytedance.android.livesdk.livesetting.effect.LiveBeautyFilterRestoreOpt
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

/**
 * 挂起函数：获取美颜数据。
 *
 * 功能概述：
 * 1）反向实验生效时，向事件流发射空列表后结束。
 * 2）否则先发射 IdleResult，再从仓库读取缓存特效；缓存为空时加载特效，并按需追加额外特效，
 *    然后向事件流发射面板列表并同步到筛选状态。
 * 3）两类列表都为空或过程中出现异常时，调用 loadEffectList() 兜底。
 */
suspend fun LiveSmallItemBeautyViewModel.fetchData() {
    TraceLogger.begin("LiveSmallItemBeautyViewModel@ff2.fetchData$1")
    // 反向实验中只发射空列表
    if (LiveBeautyReverseExperiment.isInExperiment()) {
        // In this branch IdleResult is not emitted and filterState is left untouched.
        eventFlow.emit(
            LiveEffectPanelList(
                categoryList = emptyList(),
                initialExpandState = false
            )
        )
    } else {
    // Emitted before any repository read, so collectors see the idle state first even when loading
    // later falls back.
    eventFlow.emit(IdleResult)
    try {
        val cacheEffectList = arrayListOf<LiveEffect>()
        val loadedEffectList = arrayListOf<LiveEffect>()
        cacheEffectList.addAll(repository.getCachedEffects())
        if (cacheEffectList.isEmpty()) {
            // 缓存为空时从仓库加载，仍为空或仓库判定有效时再追加额外特效
            cacheEffectList.addAll(repository.loadEffectState())
            // Extras are loaded only when state loading also found nothing or hasValidEffects()
            // returns true; otherwise loadedEffectList stays empty.
            if (cacheEffectList.isEmpty() || repository.hasValidEffects()) {
                loadedEffectList.addAll(repository.loadExtraEffects())
            }
            // Example: an empty cache, empty state and no extras leave both lists empty, so the
            // panel comes from loadEffectList() and nothing is emitted here.
            if (cacheEffectList.isEmpty() && loadedEffectList.isEmpty()) {
                loadEffectList()
            } else if (loadedEffectList.isNotEmpty()) {
                // Extras take priority: when any were loaded, the panel is built from them alone
                // and cacheEffectList is ignored.
                LiveEffectPanelList(
                    categoryList = filterMakeupItems(loadedEffectList),
                    initialExpandState = false
                ).also { listResult ->
                    eventFlow.emit(listResult)
                    filterState.value = listResult
                }
            } else if (LiveBeautyFilterRestoreOpt.enable()) {
                // With the restore option on, the list is filtered once and the same object is
                // emitted and stored. The else branch filters twice, once for the emission and
                // once for filterState.
                LiveEffectPanelList(
                    categoryList = filterMakeupItems(cacheEffectList),
                    initialExpandState = false
                ).also { listResult ->
                    eventFlow.emit(listResult)
                    filterState.value = listResult
                }
            } else {
                eventFlow.emit(
                    LiveEffectPanelList(
                        categoryList = filterMakeupItems(cacheEffectList),
                        initialExpandState = false
                    ),
                )
                filterState.value = LiveEffectPanelList(
                    categoryList = filterMakeupItems(cacheEffectList),
                    initialExpandState = false
                )
            }
        } else {
            // The same choice as above, applied to a non-empty cache without loading state or
            // extras.
            if (LiveBeautyFilterRestoreOpt.enable()) {
                LiveEffectPanelList(
                    categoryList = filterMakeupItems(cacheEffectList),
                    initialExpandState = false
                ).also { listResult ->
                    eventFlow.emit(listResult)
                    filterState.value = listResult
                }
            } else {
                eventFlow.emit(
                    LiveEffectPanelList(
                        categoryList = filterMakeupItems(cacheEffectList),
                        initialExpandState = false
                    ),
                )
                filterState.value = LiveEffectPanelList(
                    categoryList = filterMakeupItems(cacheEffectList),
                    initialExpandState = false
                )
            }
        }
    } catch (e: Exception) {
        // Any Exception thrown by the repository calls, filtering or emissions above falls back to
        // loadEffectList().
        loadEffectList()
    }
    }
    TraceLogger.end("LiveSmallItemBeautyViewModel@ff2.fetchData$1")
}

/*
 * Reacts to values emitted by an effect-loading flow, and the type field chooses the behaviour.
 * With type 0 it picks a board effect from a category list, starts its download when needed, and
 * reports the outcome to the callback as 1 or -1 together with the effect. With type 1 it takes an
 * effect panel list, rebuilds the saved tab and red-dot state, and flattens every group effect
 * plus its child effects. It then applies them either all at once or as a selected subset,
 * depending on a setting. The owner, callback and continuation fields are cast to different types
 * in each branch, so their runtime types must match the type value.
 */
package Y

import X.AiBeautyCache
import X.AiBeautyLogger
import X.BeautyEffectUtils
import X.BeautyPreferences
import X.BoardEffectHelper
import X.BoardEffectService2
import X.CategoryEffectList
import X.ComposerLogger
import X.EffectConstants
import X.EffectDataFetcher
import X.EffectException
import X.EffectMonitor
import X.EffectReporter
import X.EffectRepository
import X.EffectTraceManager
import X.ErrorState3
import X.FetchError
import X.IdleEffectState
import X.ItemDownloadError
import X.ItemDownloadSuccess
import X.LiveEffectPanelList
import X.Logger26
import X.SealedResult
import X._02e8
import X._02mF
import X._03Ki
import X.isFalse

import com.bytedance.android.live.effect.api.RefreshRedDotEvent
import com.bytedance.android.live.effect.api.ShowBeautyBubbleEvent
import com.bytedance.android.live.effect.bulletin.LiveBoardsViewModel
import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel
import com.bytedance.android.live.effect.model.composer.LiveComposerTagNode
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautyReverseExperiment
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveBeautyFilterRestoreOpt
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * Flow collector for effect events. Type 0 handles the live board effect,
 * type 1 restores the beauty effects once the effect panel list arrives.
 */
class EffectRestoreCollector(
    @JvmField var owner: Any?,
    @JvmField var callback: Any?,
    @JvmField var continuation: Any?,
    @JvmField val type: Int,
) : _02e8<Any?> {

    /**
     * Any type other than 0 or 1 makes emit do nothing. With type 0, owner must be a
     * LiveBoardsViewModel and callback a two-argument function. With type 1, owner must be a
     * DataChannel and callback a ComposerFilterViewModel. Otherwise the casts below throw
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> emitBoard(value)
            1 -> emitRestore(value)
        }
    }

    private fun emitBoard(value: Any?) {
        // Null and SealedResult values that match none of the four handled subtypes fall through
        // every branch and are ignored, while a value that is not a SealedResult makes this cast
        // throw.
        val event = value as SealedResult<*>?
        if (event is CategoryEffectList) {
            // Only the liveboards_2 category is handled; any other list returns without invoking
            // the callback or passing on the continuation.
            if (event.category != "liveboards_2") {
                Logger26.d("BoardEffectService", "Wrong category, return")
                return
            }
            // The effect named LiveBoard_3 is preferred, and otherwise the first effect is taken.
            // An empty list leaves targetEffect null, so nothing is applied and only the
            // continuation step below runs.
            val targetEffect = event.effects.firstOrNull { it.getName() == "LiveBoard_3" }
                ?: event.effects.firstOrNull()
            targetEffect?.let { effect ->
                if (!EffectDataFetcher.isDownloaded(effect)) {
                    Logger26.d("BoardEffectService", "Download effect")
                    val boardsVM = owner as LiveBoardsViewModel
                    // When the effect is not downloaded, the download is handed to the view model
                    // and the method returns before the continuation call, so this emission ends
                    // without a result code.
                    boardsVM.dispatchWithCallback(null, effect)
                    return
                }
                else if (EffectDataFetcher.isDownloaded(effect)) {
                    Logger26.d("BoardEffectService", "OnEffect Ready:" + effect.toLogString())
                    // The effect is stored on BoardEffectService2 before onEffectReady runs.
                    // setApplied then goes through that shared field rather than the local, so it
                    // acts on whatever the field holds once onEffectReady returns.
                    BoardEffectService2.currentEffect = effect
                    BoardEffectHelper.onEffectReady(effect)
                    BoardEffectService2.currentEffect?.setApplied(true)
                    val cb = callback as Function2<Any?, Any?, Any?>
                    // Result code 1 signals success to the callback, paired with the ready effect.
                    cb.invoke(1, effect)
                }
            }
            _03Ki.LIZJ(continuation as _02mF, null)
        } else if (event is ItemDownloadSuccess) {
            // The downloaded effect is cast to LiveEffect and becomes the current board effect,
            // following the same store, ready, then applied order as the already-downloaded path.
            BoardEffectService2.currentEffect = event.effect as LiveEffect?
            BoardEffectHelper.onEffectReady(BoardEffectService2.currentEffect)
            BoardEffectService2.currentEffect?.setApplied(true)
            val cb = callback as Function2<Any?, Any?, Any?>
            cb.invoke(1, event.effect)
            _03Ki.LIZJ(continuation as _02mF, null)
        } else if (event is ItemDownloadError) {
            val cb = callback as Function2<Any?, Any?, Any?>
            // Code -1 reports a failed download together with the effect that failed.
            cb.invoke(-1, event.effect)
            _03Ki.LIZJ(continuation as _02mF, null)
        } else if (event is FetchError) {
            Logger26.e("effect fetch failed: " + event.reason)
            // The fetch failure is traced with error code -1005 and the reason text. The callback
            // then gets -1 with no effect, since nothing was fetched.
            EffectTraceManager.reportError(ErrorState3(EffectException(-1005, event.reason.toString())), null)
            val cb = callback as Function2<Any?, Any?, Any?>
            cb.invoke(-1, null)
            _03Ki.LIZJ(continuation as _02mF, null)
        }
    }

    private suspend fun emitRestore(value: Any?) {
        restoreEffects(value as SealedResult<out LiveEffect>?)
    }

    private suspend fun restoreEffects(value: SealedResult<out LiveEffect>?) {
        // Only a LiveEffectPanelList triggers the restore; any other result, including null,
        // returns without touching the callback or continuation.
        if (value is LiveEffectPanelList) {
            ComposerLogger.setTag("LiveEffectRestoreManager")
            ComposerLogger.log("beauty effect fetch success")
            // Process effect data: update red dots and persist
            run {
                val groups = value.effectPanelList
                // localTabs holds the tab keys saved on the previous run. Null means nothing was
                // saved, so every non-empty key counts as new.
                val localTabs = BeautyPreferences.localTabs.get() as List<*>?

                var dataChange = false
                //遍历本地拉取数据，更新本地状态
                val newLocalTabs = ArrayList<String>()
                for (group in groups) {
                    Logger26.d("PreviewBeautifyBeautyTab", "localTabList = $localTabs")
                    if (group.groupType.startsWith("beauty")) {
                        // A non-empty key missing from the saved list marks the cache as changed
                        // and lights the red dot. For example, if the saved list is [a] and the
                        // incoming beauty tabs are a and b, then b sets the dot and dataChange.
                        if (group.tabKey.isNotEmpty() && (localTabs == null || !localTabs.contains(group.tabKey))) {
                            AiBeautyCache.current()?.beautyChanged = true
                            BeautyPreferences.beautyRedDot.update(true)
                            dataChange = true
                        }
                        // Keys are added even when empty or already known, so the saved list is
                        // rebuilt from this response alone and tabs that disappeared are dropped;
                        // groups of other types are not saved.
                        newLocalTabs.add(group.tabKey)
                    } else if (group.groupType.startsWith("makeup")) {
                        if (group.tabKey.isNotEmpty() && (localTabs == null || !localTabs.contains(group.tabKey))) {
                            AiBeautyCache.current()?.makeupChanged = true
                            BeautyPreferences.makeupRedDot.update(true)
                            dataChange = true
                        }
                        newLocalTabs.add(group.tabKey)
                    }
                }
                //更新后本地数据
                BeautyPreferences.localTabs.set(newLocalTabs)
                Logger26.d("PreviewBeautifyBeautyTab", "dataChange = $dataChange")

                // A red-dot refresh event is posted only when at least one new tab was seen.
                if (dataChange) {
                    val dc = owner as DataChannel
                    dc.postEvent(RefreshRedDotEvent::class.java)
                    Logger26.d("PreviewBeautifyBeautyTab", "RefreshRedDotEvent")
                }
            }
            val groups = value.effectPanelList
            Logger26.d("EffectMonitor#restoreNewBeauty1", "")
            // Inside LiveBeautyReverseExperiment, beauty and makeup groups are left out of the
            // restore, though they still took part in the red-dot bookkeeping above.
            val realGroups = if (LiveBeautyReverseExperiment.isInExperiment()) {
                groups.filter { isFalse(it.groupType.startsWith("beauty")) && isFalse(it.groupType.startsWith("makeup")) }
            } else groups

            val allComposerEffects = ArrayList<LiveEffect>()
            // Each group's effects are added first, then the children of each effect. A null child
            // list adds nothing, and only one level of children is flattened.
            for (group in realGroups) {
                allComposerEffects.addAll(group.effects)
                for (effect in group.effects) {
                    val nested = effect.getChildEffects()
                    allComposerEffects.addAll(nested ?: emptyList())
                }
            }
            val pair = Pair(realGroups, allComposerEffects)
            // download_time is recorded as zero and render_time is marked before any effect is
            // applied.
            EffectReporter.timeStats.values.put("download_time", 0L)
            EffectReporter.timeStats.markTime("render_time")

            val mergedEffects = pair.second
            val dataChannel = owner as DataChannel
            val effectManager = EffectRepository.get()
            // Show the beauty bubble when no restored tag has a positive value
            if (LiveBeautyReverseExperiment.notInExperiment() &&
                LiveBeautySwitchSetting.inExperiment() &&
                isFalse(BeautyPreferences.newBeautyEnabled.current())) {
                // The bubble check runs only outside the reverse experiment, inside the switch
                // setting, and while new beauty is not enabled.
                val composeNodes = effectManager.composeNodes(mergedEffects)
                var anyPositive = false
                if (composeNodes != null) {
                    val tagList = ArrayList<LiveComposerTagNode>()
                    for (node in composeNodes) {
                        tagList.addAll(node.tagList)
                    }
                    if (tagList.isNotEmpty()) {
                        // If composeNodes is null or yields no tags, anyPositive stays false and
                        // the bubble event is posted. For example, tag values 0.0 and 0.3 give
                        // true, which suppresses it.
                        anyPositive = tagList.any { it.value > 0.0f }
                    }
                }
                if (!anyPositive) {
                    dataChannel.postEvent(ShowBeautyBubbleEvent::class.java)
                }
                // The preference stores anyPositive; the non-optimized branch below reads this
                // same preference back when deciding whether to apply effects.
                BeautyPreferences.bubbleVisible.update(anyPositive)
            }
            if (LiveBeautyFilterRestoreOpt.enable()) {
                val restoreEffects = pair.second
                val effectManager = EffectRepository.get()
                Logger26.d("EffectMonitor#restore", "realRestore")
                // With the restore optimization, every merged effect is applied in one call, and
                // restoreFinished is set only when applyAll returns true. Timing is finished with
                // code 3 either way.
                val applied = effectManager.applyAll(restoreEffects)
                if (applied) {
                    val restoreFinished = BeautyPreferences.restoreFinished
                    if (isFalse(restoreFinished.current())) {
                        restoreFinished.update(true)
                    }
                }
                EffectReporter.timeStats.markTime("end")
                EffectReporter.finish(3)
                AiBeautyLogger.setEnabled(false)
                AiBeautyLogger.flush()
                AiBeautyLogger.commit()
            } else {
                // Without the optimization, the merged effects are first written into the beauty
                // category, and then only a selected subset is applied one by one, finishing with
                // code 0.
                val allRestoreEffects = pair.second
                val groups2 = pair.first
                val effectManager = EffectRepository.get()
                Logger26.d("EffectMonitor#restoreNewBeauty1", allRestoreEffects.map { it.getResourceId() }.toString())
                val category = EffectConstants.BEAUTY_CATEGORY
                // Set effects to restore
                effectManager.setEffects(category, allRestoreEffects)

                // Check if bubble is visible
                val bubbleVisible = LiveBeautySwitchSetting.inExperiment() && isFalse(BeautyPreferences.bubbleVisible.current())
                // Application is skipped, together with its finish reporting and logger commit,
                // when the switch setting is on and the stored bubble flag is false.
                if (!bubbleVisible) {
                    // Re-read composer list after restore
                    val composerList = effectManager.getEffects(category)
                    Logger26.d("EffectMonitor#restoreNewBeauty1", composerList.map { it.getResourceId() }.toString())

                    // Effects not yet in the category's list
                    val allEffects = pair.second
                    var targetEffects = BeautyEffectUtils.selectRestoreEffects(allEffects)
                    var remainingEffects: List<LiveEffect> = ArrayList()
                    // remainingEffects keeps the selected effects not found in the category list
                    // just read back. The check uses contains, so it depends on LiveEffect
                    // equality, and plus builds a new list on every addition.
                    for (effect in targetEffects) {
                        if (!composerList.contains(effect)) {
                            remainingEffects = remainingEffects.plus(effect)
                        }
                    }

                    // Nothing left: fall back to the first effect of the first group
                    if (remainingEffects.isEmpty()) {
                        // When no selected effect remains, the first effect of the first restored
                        // group is applied instead. If that group is missing or empty, nothing is
                        // applied.
                        val firstGroup = groups2.firstOrNull()
                        val firstEffect = firstGroup?.effects?.firstOrNull()
                        if (firstEffect != null) {
                            remainingEffects = listOf(firstEffect)
                        }
                    }

                    Logger26.d("EffectMonitor#restoreNewBeauty1", remainingEffects.map { it.getResourceId() }.toString())

                    // Apply each effect
                    for (effect in remainingEffects) {
                        // Each effect gets a render start with time 0 before being applied to the
                        // beauty category. restoreFinished is set to true on the first iteration
                        // and stays set.
                        EffectMonitor.startRender(effect, 0L, false, category)
                        EffectRepository.get().applyEffect(effect, category)
                        val restoreFinished = BeautyPreferences.restoreFinished
                        if (isFalse(restoreFinished.current())) {
                            restoreFinished.update(true)
                        }
                    }
                    EffectReporter.timeStats.markTime("end")
                    EffectReporter.finish(0)
                    AiBeautyLogger.setEnabled(false)
                    AiBeautyLogger.flush()
                    AiBeautyLogger.commit()
                }
            }
            // This step runs after both restore branches, even when application was skipped:
            // data_request_time is marked, IdleEffectState goes to the view model's event channel,
            // and the continuation is passed to _03Ki.LIZJ with null.
            EffectReporter.dataTimeStats.markTime("data_request_time")
            val vm2 = callback as ComposerFilterViewModel
            vm2.eventChannel.LJIILLIIL(IdleEffectState)
            _03Ki.LIZJ(continuation as _02mF, null)
        }
    }
}

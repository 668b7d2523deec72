/*
 * Presenter behind the adjust panel, implementing AdjustCallback. Effects are indexed by name in
 * effectMap. apply turns an AdjustType into an AdjustParam for the track controller, then copies
 * the matching NLE filter and intensity into the adapter's latest item. refresh resolves the
 * adjust filters of a cached slot and hands them to swapFilterValues, which shares originalValues
 * and hslMap across calls. A non-restore pass saves the current values and neutralises them; a
 * later restore pass writes them back and clears both maps. Both passes commit the editor and
 * force a player refresh.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentHSLFilter
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.vesdk.VEEditor

/**
 * 负责调节面板的"业务编排"：
 * 1. 拿 trackController 把 adjust effect 贴到 NLE 轨道上（apply）；
 * 2. 调整强度（changeIntensity）；
 * 3. 从 NLE 模型里把已有的 filter 列表绑定到 adapter（loadSlotFilters）；
 * 4. 重置（cancel）：重置轨道并重新加载当前 slot 上的 filters。
 */
class AdjustPanelPresenter(
    val editorContext: EditorContext?,
    val filterAdapter: FilterListAdapter
) : AdjustCallback {

    // refresh 时缓存的 slot
    var slot: NLETrackSlot? = null

    /**
     * Replaced wholesale by setEffectList. While it is empty, apply hands nothing to the track
     * controller but still syncs the adapter's latest item.
     */
    var effectMap: Map<String, Effect> = emptyMap()
    /**
     * Keys are pair names, or the filter name for filters that carry no pairs. Filled by a
     * non-restore swap and emptied by a restore swap.
     */
    val originalValues: MutableMap<String, Float> = mutableMapOf()
    /**
     * Holds at most one entry per color type, so a later HSL filter of the same color overwrites
     * an earlier saved entry.
     */
    val hslMap: MutableMap<ColorType3, HSLParam> = mutableMapOf()

    // 按名称索引 effect 列表
    override fun setEffectList(list: List<Effect>) {
        // associateBy keeps the last effect when several share a name.
        effectMap = list.associateBy { it.name }
    }

    /**
     * Every type with useCombinePackage resolves to the single COMBINE_ADJUST effect package, and
     * the same mapping is reused below to find the NLE filter.
     */
    override fun apply(adjustType: AdjustType, intensity: Float, default: Boolean) {
        val useCombine = adjustType.useCombinePackage
        val effect = if (useCombine) {
            effectMap[AdjustType.COMBINE_ADJUST.effectName]
        } else {
            effectMap[adjustType.effectName]
        }
        if (effect != null) {
            // isGlobal is false whenever the context, source model or combine support is missing.
            // The effect's unzip path and resource id identify the resource to apply.
            val param = AdjustParam(
                filterPath = effect.unzipPath,
                intensity = intensity,
                adjustType = adjustType,
                addFrom = AddFromType.EDITOR_PRO,
                resourceId = effect.resourceId,
                useCombineEffectPackage = useCombine,
                isGlobal = editorContext?.sourceModel?.hasCombineSupport() == true,
                isSetByDefault = default
            )
            // 确保当前 slot 处于启用状态
            val current = editorContext?.currentSlot
            // A disabled current slot is re-enabled before the filter is applied to it; selectSlot
            // disables slots in the same way.
            if (current != null && !current.enable) {
                current.enable = true
            }
            // The returned value of canApplyFilter is not used; the intensity sync below runs
            // whether or not anything was applied.
            editorContext?.trackController?.canApplyFilter(param, CommitMode.COMMIT)
        }
        // 同步 latest filter 的 intensity 以便 view 立即更新
        val adjustTypeToSearch = if (adjustType.useCombinePackage) {
            AdjustType.COMBINE_ADJUST
        } else {
            adjustType
        }
        val nleName = adjustTypeToSearch.nleName
        var foundFilter: NLESegmentFilter? = null
        val editor = editorContext?.getEditorModel()
        val currentSlotNode = editorContext?.currentSlot
        if (currentSlotNode != null) {
            // For a global adjust slot, candidates come from the first slot of each shadow track,
            // followed by the slot's own segment. firstOrNull therefore prefers a shadow-track
            // filter over the slot's own filter when both match nleName.
            if (currentSlotNode.isGlobalAdjustSlot) {
                // The !! throws if getEditorModel returns null while a current slot exists.
                val filters = editor!!.getShadowTracksForSlot(currentSlotNode)
                    .map { shadowTrack ->
                        val filter = shadowTrack.slots.firstOrNull()
                        NLESegmentFilter.fromSegment(filter?.segment)
                    }
                    .toMutableList().apply {
                        add(NLESegmentFilter.fromSegment(currentSlotNode.segment))
                    }
                val found = filters.firstOrNull { it?.filterName == nleName }
                foundFilter = found
            } else {
                val filter = currentSlotNode.findFilter(nleName)
                foundFilter = NLESegmentFilter.fromSegment(filter?.segment)
            }
        }
        // Only the adapter's latest item is updated here, not the selected one; a missing latest
        // item is skipped silently.
        if (foundFilter != null) {
            val info = filterAdapter.latestItem
            if (info != null) {
                info.nleFilter = foundFilter
                info.intensity = intensity
            }
        }
    }

    /**
     * Works on the adapter's selected filter and returns without effect when nothing is selected
     * or it has no NLE filter. The latest item is then updated even if it differs from the
     * selected one.
     */
    override fun changeIntensity(intensity: Float) {
        val info = filterAdapter.selectedFilter ?: return
        val nleFilter = info.nleFilter ?: return
        editorContext?.trackController?.setFilterIntensity(nleFilter, intensity, info.type)
        // 同步 latest 项
        val latest = filterAdapter.latestItem
        if (latest != null) {
            latest.intensity = intensity
        }
    }

    /**
     * With reloadSlot false, the slot cached by an earlier call is reused. If no slot was ever
     * cached, nothing happens.
     */
    override fun refresh(restore: Boolean, reloadSlot: Boolean) {
        if (reloadSlot) {
            // 缓存当前 slot
            slot = editorContext?.currentSlot
        }
        // 使用缓存的 slot
        val slotFromFilter = slot ?: return
        // A null editor model skips the swap entirely, so originalValues and hslMap stay
        // untouched.
        val editor = editorContext?.getEditorModel()
        if (editor != null) {
            if (slotFromFilter.isGlobalAdjustSlot) {
                // The shadow tracks are read twice to build parallel HSL and plain filter views
                // over the same segments, own segment last in both.
                val shadowTracks = editor.getShadowTracksForSlot(slotFromFilter)
                val hslFilterList: MutableList<NLESegmentHSLFilter?> = shadowTracks
                    .map { shadowTrack ->
                        val filter = shadowTrack.slots.firstOrNull()
                        NLESegmentHSLFilter.fromSegment(filter?.segment)
                    }
                    .toMutableList().apply {
                        add(NLESegmentHSLFilter.fromSegment(slotFromFilter.segment))
                    }
                val shadowFilters = editor.getShadowTracksForSlot(slotFromFilter)
                val filterList: MutableList<NLESegmentFilter?> = shadowFilters
                    .map { shadowTrack ->
                        val filter = shadowTrack.slots.firstOrNull()
                        NLESegmentFilter.fromSegment(filter?.segment)
                    }
                    .toMutableList().apply {
                        add(NLESegmentFilter.fromSegment(slotFromFilter.segment))
                    }
                swapFilterValues(filterList, hslFilterList, restore)
            } else {
                // A non-global slot contributes only its filters marked isAdjustFilter.
                val hslFilterList: MutableList<NLESegmentHSLFilter> = slotFromFilter.filters
                    .filter { it.isAdjustFilter }
                    .map { NLESegmentHSLFilter.fromSegment(it.segment) }
                    .toMutableList()
                val filterList: MutableList<NLESegmentFilter?> = slotFromFilter.filters
                    .filter { it.isAdjustFilter }
                    .map { NLESegmentFilter.fromSegment(it.segment) }
                    .toMutableList()
                swapFilterValues(filterList, hslFilterList, restore)
            }
        }
    }

    /**
     * The track is reset first so that loadSlotFilters reads the post-reset filters of the current
     * slot.
     */
    override fun cancel() {
        // 重置轨道
        editorContext?.trackController?.reset()
        loadSlotFilters()
    }

    /**
     * Disables the first slot of the committed track, then still sends the selection event if that
     * slot is null.
     */
    override fun selectSlot() {
        val trackSlot: NLETrackSlot? = editorContext?.trackController?.getTrack(CommitMode.COMMIT)?.slots?.firstOrNull()
        if (trackSlot != null) {
            trackSlot.enable = false
        }
        editorContext?.eventBus?.sendEvent(SelectSlotEvent(trackSlot), "select_slot_event", false)
    }

    /**
     * No current slot clears the adapter. A null result from the track controller leaves the
     * adapter's current map unchanged.
     */
    override fun loadSlotFilters() {
        val slotNode = editorContext?.currentSlot
        if (slotNode == null) {
            filterAdapter.updateFilterMap(emptyMap())
            return
        }
        val filters = editorContext?.trackController?.getFiltersBySlot(slotNode)
        if (filters != null) {
            filterAdapter.updateFilterMap(filters)
        }
    }

    /**
     * 基于 [filterList] 与 [hslFilterList] 计算/还原参数。
     * - [restore] = false ：记录原始值并把强度置为中性。
     * - [restore] = true  ：使用之前记录的 originalValues，重新提交 NLE 并 seek 重绘。
     */
    fun swapFilterValues(
        filterList: List<NLESegmentFilter?>,
        hslFilterList: List<NLESegmentHSLFilter?>,
        restore: Boolean
    ) {
        // With nothing saved, restore returns before committing or seeking, and hslMap keeps any
        // entries it has.
        if (restore) {
            if (originalValues.isEmpty()) return
            filterList.forEach { nleSegmentFilter ->
                if (nleSegmentFilter == null) return@forEach
                // Each pair whose name was saved is removed and re-added under the same name with
                // the saved value. Pairs with no saved value keep their current value.
                nleSegmentFilter.pairs.forEach { pair ->
                    val value = originalValues[pair.name]
                    if (value != null) {
                        nleSegmentFilter.removePair(pair)
                        val nlePair = NLEStringFloatPair().apply {
                            name = pair.name
                            this.value = value
                        }
                        nleSegmentFilter.addPair(nlePair)
                    }
                }
                // Filters without pairs were saved under their filter name, so their plain
                // intensity is restored from that key.
                if (nleSegmentFilter.pairs.isEmpty()) {
                    val intensity = originalValues[nleSegmentFilter.filterName]
                    if (intensity != null) {
                        nleSegmentFilter.intensity = intensity
                    }
                }
            }
            hslFilterList.forEach { hslFilter ->
                if (hslFilter == null) return@forEach
                // Only HSL components that were saved as non-null are written back; a color type
                // with no entry is left as is.
                val extra = hslMap[hslFilter.colorType]
                if (extra != null) {
                    extra.hIntensity?.let {
                        NLEEditorJniJNI.NLESegmentHSLFilter_setHue(
                            hslFilter.swigCPtr, hslFilter, it
                        )
                    }
                    extra.sIntensity?.let {
                        NLEEditorJniJNI.NLESegmentHSLFilter_setSaturation(
                            hslFilter.swigCPtr, hslFilter, it
                        )
                    }
                    extra.lIntensity?.let {
                        NLEEditorJniJNI.NLESegmentHSLFilter_setLightness(
                            hslFilter.swigCPtr, hslFilter, it
                        )
                    }
                }
            }
            // Commit applies the edited values, and the forced seek makes the player redraw the
            // current frame with them.
            editorContext?.trackController?.editor?.commit()
            editorContext?.player?.seekWithMode(VEEditor.SEEK_MODE.EDITOR_REFRESH_MODE_FOECE.value)
            // Clearing both maps means a second restore in a row returns early at the empty check.
            originalValues.clear()
            hslMap.clear()
        } else {
            // Example: a pair x = 0.3 stores originalValues["x"] = 0.3 and is replaced by x = 0.
            filterList.forEach { nleSegmentFilter ->
                if (nleSegmentFilter == null) return@forEach
                nleSegmentFilter.pairs.forEach { pair ->
                    originalValues[pair.name] = pair.value
                    nleSegmentFilter.removePair(pair)
                    val nle = NLEStringFloatPair().apply {
                        name = pair.name
                        value = 0f
                    }
                    nleSegmentFilter.addPair(nle)
                }
                // A filter without pairs stores its intensity under its filter name, for example
                // 0.8, and its intensity is set to 0.
                if (nleSegmentFilter.pairs.isEmpty()) {
                    originalValues[nleSegmentFilter.filterName] = nleSegmentFilter.intensity
                    nleSegmentFilter.intensity = 0f
                }
            }
            hslFilterList.forEach { hslFilter ->
                if (hslFilter == null) return@forEach
                // 缓存 JNI 取到的 HSL 值
                val hIntensity = NLEEditorJniJNI.NLESegmentHSLFilter_getHue(
                    hslFilter.swigCPtr, hslFilter
                )
                val sIntensity = NLEEditorJniJNI.NLESegmentHSLFilter_getSaturation(
                    hslFilter.swigCPtr, hslFilter
                )
                val lIntensity = NLEEditorJniJNI.NLESegmentHSLFilter_getLightness(
                    hslFilter.swigCPtr, hslFilter
                )
                // The values read back through JNI are cached per color type so a restore pass can
                // write them back.
                hslMap[hslFilter.colorType] = HSLParam(
                    hslFilter.colorType,
                    hIntensity = hIntensity,
                    sIntensity = sIntensity,
                    lIntensity = lIntensity,
                )
                // All three components are set to the same fixed value regardless of what was
                // saved.
                NLEEditorJniJNI.NLESegmentHSLFilter_setHue(hslFilter.swigCPtr, hslFilter, 0.5)
                NLEEditorJniJNI.NLESegmentHSLFilter_setSaturation(
                    hslFilter.swigCPtr, hslFilter, 0.5
                )
                NLEEditorJniJNI.NLESegmentHSLFilter_setLightness(
                    hslFilter.swigCPtr, hslFilter, 0.5
                )
            }
            // The saved values stay in the maps until a restore pass. A second non-restore pass
            // would read the already zeroed values and overwrite the saved ones.
            editorContext?.trackController?.editor?.commit()
            editorContext?.player?.seekWithMode(VEEditor.SEEK_MODE.EDITOR_REFRESH_MODE_FOECE.value)
        }
    }
}

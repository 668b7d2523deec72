/*
 * Applies filter choices from the filter UI to the editor model's filter tracks through a
 * FilterSlotManager built on demand from this instance and the editor. applyColorParams and
 * applyFilter both build a ResourceItem and an EditorProFilterState and then funnel into
 * addFilterNode. addFilterNode creates or reuses the slot, tags it and refreshes the editor.
 * setFilterIntensity changes one slot on the first editable track, and reloadFilterSlots re-runs
 * updateSlot over every filter slot. Each path refreshes through EditorRefresher.fixEditor after
 * its model changes, though setFilterIntensity and addFilterNode do so only when their slot call
 * succeeds.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.ugc.android.editor.base.resource.ResourceItem

class FilterTrackManager(
    editor: NleEditor,
    val previewController: EditPreviewController,
) : FilterEditorHelper(editor) {
    val lazyProvider = LazyFactory2.create { FilterPreviewHelper(editor) }
    /**
     * Every slot-changing path below reads this value and casts it to FilterSlotManager.
     */
    val filterOperator = LazyFactory2.create { FilterSlotManager(this, editor) }

    override fun applyColorParams(
        path: String,
        colorParams: List<Pair<String, Float>>,
        categoryKey: String,
        name: String,
        id: String,
        resId: String,
        extra: String?,
        ratio: Float,
        isCarousel: Boolean
    ) {
        val track = editor.model.mainTrack
        // The main track's LJIIL value, or 0 without a main track, becomes the end point of an ADD
        // state whose start stays 0 and which has no target track.
        val endPoint = track?.LJIIL() ?: 0L

        val resourceItem = ResourceItem()
        resourceItem.path = path
        resourceItem.name = name
        resourceItem.resourceId = resId
        resourceItem.effectId = id
        resourceItem.extra = extra ?: ""
        resourceItem.icon = ""

        val filterState = EditorProFilterState(
            operationType = SlotInsertMode.ADD,
            endPoint = endPoint
        )

        // No existing slot is passed, so this path never reuses a slot.
        addFilterNode(filterState, categoryKey, resourceItem, null, ratio, isCarousel)
    }

    fun addFilterNode(
        filterState: EditorProFilterState,
        categoryKey: String,
        resourceItem: ResourceItem,
        existingNode: NLETrackSlot?,
        ratio: Float,
        isCarousel: Boolean
    ) {
        // A reused slot is stretched to span 0 to the editor duration converted by
        // DurationUtil.toSlotDuration before createFilterSlot sees it.
        existingNode?.let {
            it.startTime = 0L
            it.endTime = DurationUtil.toSlotDuration(editor.duration)
        }
        val slotManager = filterOperator.value as FilterSlotManager
        val filterSlot = slotManager.createFilterSlot(
            filterState,
            categoryKey,
            ratio,
            resourceItem,
            existingNode,
            editor.model
        )
        // Every slot created here is tagged "carousel", and "global_filter_type" is added only for
        // carousel calls. These are the tags applyFilter looks for. The refresh runs only when a
        // slot was returned.
        if (filterSlot != null) {
            filterSlot.setExtra("filter_type", "carousel")
            if (isCarousel) {
                filterSlot.setExtra("global_filter_type", "color_filter")
            }
            EditorRefresher.fixEditor(editor.editor, true, false)
        }
    }

    override fun applyFilter(
        filterBean: FilterBean,
        selectedBean: FilterBean,
        ratio: Float,
        isCarousel: Boolean
    ) {
        val model = editor.model
        val tracks = model.getTracks()
        val filteredTracks = ArrayList<NLETrack>()

        val iterator = tracks.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next() as NLETrack
            if (element.LJIJ() == TrackType.FILTER) {
                filteredTracks.add(element)
            }
        }

        var mainTrack: NLETrack? = null
        // A single filter track is reused whatever its tags. Otherwise the last track whose first
        // slot carries either tag wins. For example, tracks A (carousel), B (untagged) and C
        // (color_filter) select C, and zero filter tracks leave mainTrack null.
        if (filteredTracks.size == 1) {
            mainTrack = ListProtector.get(filteredTracks, 0) as NLETrack
        } else {
            // 取最后一个轮播滤镜或全局色彩滤镜轨道
            val iterator2 = filteredTracks.iterator()
            while (iterator2.hasNext()) {
                val track = iterator2.next()
                val firstSlot = track.LJIILLIIL().firstOrNull()
                val isCarouselFilter = firstSlot?.getExtra("filter_type") == "carousel"
                val isColorFilter = firstSlot?.getExtra("global_filter_type") == "color_filter"
                if (!isCarouselFilter && !isColorFilter) {
                    continue
                }
                mainTrack = track
            }
        }

        val mainTrackEndTime = model.getMainTrack()?.LJIIL() ?: 0L

        val resourceItem = ResourceItem().apply {
            path = selectedBean.filterFolder
            name = selectedBean.name
            resourceId = selectedBean.resId
            effectId = selectedBean.id
            extra = selectedBean.extra ?: ""
            // The icon falls back from the thumbnail file path to the thumbnail URI's path, then
            // to an empty string.
            icon =
                selectedBean.thumbnailFilePath ?: selectedBean.thumbnailFileUri?.path ?: ""
        }

        val existingFilterTrack = mainTrack
        // A found track gets a REPLACE state with its first slot as the node to reuse; that slot
        // is null on an empty track. Without a track, an ADD state with no target is used.
        if (existingFilterTrack != null) {
            addFilterNode(
                EditorProFilterState(
                    operationType = SlotInsertMode.REPLACE,
                    targetFilterTrack = existingFilterTrack,
                    endPoint = mainTrackEndTime
                ),
                selectedBean.categoryKey,
                resourceItem,
                existingFilterTrack.LJIILLIIL().firstOrNull(),
                ratio,
                isCarousel
            )
        } else {
            addFilterNode(
                EditorProFilterState(
                    operationType = SlotInsertMode.ADD,
                    endPoint = mainTrackEndTime
                ),
                selectedBean.categoryKey,
                resourceItem,
                null,
                ratio,
                isCarousel
            )
        }
    }

    override fun setFilterIntensity(
        newSortKey: Float,
        filterId: String
    ) {
        val slotManager = filterOperator.value as FilterSlotManager
        val nleModel = editor.model

        // Only the first track accepted by TrackUtils.isEditableTrack is used, and only the first
        // element of its LJIIZILJ list. With no such track, filterSlot is null and is still passed
        // on.
        var editableTrack: NLETrack? = null
        val iterator = nleModel.getTracks().iterator()
        while (iterator.hasNext()) {
            val element = iterator.next() as NLETrack
            if (TrackUtils.isEditableTrack(element)) {
                editableTrack = element
                break
            }
        }

        val filterSlot: NLETrackSlot? = editableTrack?.let { it.LJIIZILJ().firstOrNull() }

        val trackOperator = slotManager.trackOperator
        // newSortKey goes to updateSlotVolume with CommitMode.COMMIT. A null operator counts as
        // not updated, and the editor is refreshed only after an update.
        val updated = trackOperator?.updateSlotVolume(true, filterSlot,
            newSortKey, false, CommitMode.COMMIT) ?: false
        if (updated) {
            EditorRefresher.fixEditor(editor.editor, true, false)
        }
    }

    override fun reloadFilterSlots() {
        // 1. 获取所有 FilterTrack
        val filterTracks = editor.model.getTracks()

        // 遍历过滤 FilterTrack
        val tracks = ArrayList<NLETrack>()
        val iterator = filterTracks.iterator()
        while (iterator.hasNext()) {
            val track = iterator.next() as NLETrack
            if (track.LJIJ() == TrackType.FILTER) {
                tracks.add(track)
            }
        }

        // 2. 遍历 Track 上的 Slot
        val tracksIterator = tracks.iterator()
        // Every slot on every FILTER track is passed to updateSlot with the model and its own
        // track. A single refresh follows, even when there are no filter tracks.
        while (tracksIterator.hasNext()) {
            val element2 = tracksIterator.next()
            val slotIterator = element2.LJIILLIIL().iterator()
            while (slotIterator.hasNext()) {
                (filterOperator.value as FilterSlotManager).updateSlot(
                    nleModel = editor.model,
                    nleTrack = element2,
                    slot = slotIterator.next() as NLETrackSlot
                )
            }
        }
        EditorRefresher.fixEditor(editor.editor, true, false)
    }
}

/*
 * Turns clicks on the filter toolbar's bottom items into edits of the filter tracks. onItemClick
 * pauses playback and then branches on the item id. Delete updates the selected slot through the
 * FilterSlotManager and posts a DeleteSlotEvent. Copy finds or creates a filter track and attaches
 * a copy of the selected slot to it. Add and root search the filter tracks for a free gap and open
 * the FilterPanel in ADD mode, while replace opens it in REPLACE mode. isFilterItem and isRootItem
 * tell the host which ids this handler owns.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.min

class FilterBottomItemHandler(
    sceneHost: SceneHost3,
    container: DiContainer
) : BaseToolbarItemHandler(sceneHost, container) {
    /**
     * Ids this handler answers for. isFilterItem checks membership in this list, and onItemClick
     * returns through its else branch for any other id.
     */
    val bottomItemIds = arrayListOf(
        "bottom_item_root_filter",
        "bottom_item_filter_add_filters",
        "bottom_item_filter_edit_replace",
        "bottom_item_filter_edit_copy",
        "bottom_item_filter_edit_delete"
    )
    /**
     * Read through .value inside each branch. The value may be null, and the delete and copy
     * branches skip all slot-manager work when it is.
     */
    val filterOperatorLazy = LazyFactory2.create { FilterSlotManager.current() }

    override fun isFilterItem(options: CallOptions): Boolean {
        return bottomItemIds.contains(options.itemId)
    }

    /**
     * A disabled item returns before anything runs, including the pause. Session, player and model
     * are reached through safe calls, so a null session skips those steps instead of failing.
     */
    override fun onItemClick(options: CallOptions, view: View, map: Map<String, String>?) {
        if (!options.enabled) return

        (session?.player)?.pause(false)
        val itemId = options.itemId
        when (itemId) {
            "bottom_item_filter_edit_delete" -> {
                // 删除
                val editModel = EditModelProvider.get().editModel
                // Reporting runs only when a current edit model exists, and it does not gate the
                // deletion.
                if (editModel != null) {
                    EditModelReporter.reportEdit("delete", editModel, session)
                }

                // The selection is captured before updateSlot runs, so the DeleteSlotEvent below
                // carries the track and slot that were selected at click time.
                val viewLifecycleOwner = session?.selectedTrack()
                val currentSlot = session?.selectedSlot()

                session?.player?.pause(false)

                val filterSlotManager = filterOperatorLazy.value
                if (filterSlotManager != null) {
                    val nleModel = session?.let { TrackTypeResolver.resolveModel(it) }
                    val selectedTrack = session?.selectedTrack()
                    val selectedSlot = session?.selectedSlot()
                    // updateSlot receives the model resolved from the session together with the
                    // selected track and slot. Any of these may be null when there is no session.
                    filterSlotManager.updateSlot(
                        nleModel = nleModel,
                        nleTrack = selectedTrack,
                        slot = selectedSlot
                    )
                }

                // The event is posted under the "delete_slot_event" key with the FILTER track
                // type. It is sent even when no slot manager exists.
                session?.let { currentSession ->
                    currentSession.eventBus.post(
                        DeleteSlotEvent(
                            TrackType.FILTER,
                            viewLifecycleOwner,
                            currentSlot
                        ), "delete_slot_event", false
                    )
                }
            }

            "bottom_item_filter_edit_copy" -> {
                // 复制
                val editModel = EditModelProvider.get().editModel
                if (editModel != null) {
                    EditModelReporter.reportEdit("copy", editModel, session)
                }

                val filterSlotManager = filterOperatorLazy.value
                if (filterSlotManager != null) {
                    val srcSlot = session?.selectedSlot()
                    // This callback is invoked only at the very end, after the copy is attached
                    // and the editor refreshed, so that the new slot becomes the session's
                    // selection.
                    val onSlotCopied: (NLETrackSlot) -> Unit = { slot ->
                        session?.selectSlot(slot)
                    }
                    filterSlotManager.trackProvider?.pause()
                    // Nothing is copied when no slot is selected or TrackUtils.isCopyable rejects
                    // it. The copy report above has already been sent by then.
                    if (srcSlot == null || !TrackUtils.isCopyable(srcSlot)) {
                        return
                    }

                    val endTime = srcSlot.endTime
                    // When ENABLE_SUBTRACK_OVER_MAIN is on (default true), the copy is not limited
                    // by the track length, and Long.MAX_VALUE marks that case.
                    val flag =
                        ConfigProvider4.get(ConfigKey.ENABLE_SUBTRACK_OVER_MAIN, true) as Boolean
                    val spaceLeftInMainMs: Long =
                        if (flag) Long.Companion.MAX_VALUE else {
                            val model = filterSlotManager.model
                            if (model == null) 0L else {
                                // The gap between the maximum track duration and the source's end
                                // is divided by 1000 and compared with VIDEO_CLIP_MIN_DURATION
                                // (default 100). For example, 10,000,000 minus 9,950,000 gives a
                                // gap of 50,000, and 50 < 100 yields -1 for no room. A gap of
                                // 3,000,000 gives 3,000 and is kept. A null model yields 0.
                                val gap = (TrackUtils.getMaxTrackDuration(model) - endTime)
                                if (gap / 1000L < (ConfigProvider4.get(
                                        ConfigKey.VIDEO_CLIP_MIN_DURATION,
                                        100L
                                    ) as Number).toLong()
                                ) -1L else gap
                            }
                        }

                    // Both -1 (no room) and MAX_VALUE (unlimited) keep the full source duration.
                    // Otherwise the copy is cut to the room left, so a 5,000,000 slot with a
                    // 3,000,000 gap becomes 3,000,000 long.
                    val durationForGhost =
                        if (spaceLeftInMainMs < 0L || spaceLeftInMainMs == Long.Companion.MAX_VALUE) srcSlot.duration else min(
                            srcSlot.duration,
                            spaceLeftInMainMs
                        )
                    val range: Pair<Long, Long>
                    val startMain: Long
                    // With no room after the source, the copy takes the source's own time span and
                    // so has to land on another track. Otherwise it starts where the source ends.
                    // For example, a source at 1,000,000..4,000,000 with unlimited room gives
                    // range 4,000,000..7,000,000.
                    if (spaceLeftInMainMs < 0L) {
                        range = Pair(srcSlot.startTime, srcSlot.endTime)
                        startMain = srcSlot.startTime
                    } else {
                        range = Pair(srcSlot.endTime, srcSlot.endTime + durationForGhost)
                        startMain = srcSlot.endTime
                    }

                    val filterTracks = ArrayList<NLETrack>()
                    val editModelForFind = filterSlotManager.model
                    if (editModelForFind != null) {
                        val tracks = TrackUtils.getSortedFilterTracks(editModelForFind)
                        if (tracks != null) {
                            filterTracks.addAll(tracks)
                        }
                    }
                    // findFreeTrack is given the range and the sorted filter tracks. A null result
                    // leads to adding a new track below.
                    var freeTrack = TimelineUtils.findFreeTrack(range, filterTracks)
                    if (freeTrack == null) {
                        val editModelForCreate = filterSlotManager.model ?: return
                        val tracksForCheck = TrackUtils.getSortedFilterTracks(editModelForCreate)
                        // 有空轨道或片段都在起点前结束的轨道时不检查轨道数上限
                        val hasFreeTrack = tracksForCheck.any { t ->
                            t.LJIILLIIL().all { it.endTime <= startMain }
                        }
                        // hasFreeTrack is true when some filter track has only slots ending at or
                        // before startMain, which includes an empty track. In that case the
                        // track-count limit is skipped, but a new track is still created.
                        if (!hasFreeTrack && FilterTrackChecker.isLimitReached(
                                editModelForCreate
                            )
                        ) {
                            // The limit toast needs the slot manager's scene. Without a scene, the
                            // copy still stops here, just with no message.
                            val scene = filterSlotManager.scene
                            if (scene != null) {
                                val toastBuilder = CreativeToastBuilder()
                                toastBuilder.messageRes(R.string.i37)
                                ToastHelper5.show(scene, 1078, toastBuilder)
                            }
                            return
                        }

                        val editModelForLayer = filterSlotManager.model ?: return
                        val layerTracks = TrackUtils.getSortedFilterTracks(editModelForLayer)
                        // The new track goes one layer above the highest filter layer, so layers
                        // 0, 2 and 3 give layer 4. With no filter tracks, it gets layer 0.
                        val maxLayerValue =
                            if (layerTracks.isEmpty()) 0 else layerTracks.maxOf { it.layer } + 1
                        // The new track is set up with layer, LJJI receiving TrackType.FILTER,
                        // color-filter extras and TrackUtils.markFilterTrack, then added to the
                        // model as the copy target.
                        val filterTrack = NLETrack().apply {
                            LJJIFFI(false)
                            setLayer(maxLayerValue)
                            setExtra("track_type", "type_filter_filter")
                            LJJI(TrackType.FILTER)
                            setExtra("FilterTrackType", "COLOR")
                            setExtra("biz_extra_type", "color_filter")
                            TrackUtils.markFilterTrack(this)
                        }

                        editModelForLayer.addTrack(filterTrack)
                        freeTrack = filterTrack
                    }

                    // attachToTrack places the copy on freeTrack at startMain, lasting
                    // durationForGhost, with CommitMode.NONE. A null operator or null result ends
                    // the branch without selecting anything.
                    val trackOperator = filterSlotManager.trackOperator ?: return
                    val copiedSlot = trackOperator.attachToTrack(
                        freeTrack,
                        CopyEffectParam(startMain, srcSlot, durationForGhost),
                        CommitMode.NONE
                    )
                    if (copiedSlot == null) {
                        return
                    }

                    val existingEditModel = filterSlotManager.model
                    val currentMaxOrder = existingEditModel?.let {
                        TrackUtils.getMaxFilterSlotOrder(it)
                    } ?: 0
                    // The copy is tagged with the highest filter slot order the model reports, or
                    // 0 without a model, stored as a string.
                    copiedSlot.setExtra(
                        "ep_slot_add_order",
                        (currentMaxOrder).toString()
                    )

                    val model2 = filterSlotManager.model
                    // When the model has layers, the copy's Z transform is set to the top FILTER
                    // layer from NleEditorUtil.findTopLayer.
                    if (model2 != null && NleEditorUtil.hasLayers(model2)) {
                        val topLayer = NleEditorUtil.findTopLayer(model2, LayerType.FILTER)
                        copiedSlot.setTransformZ(topLayer)
                    }

                    // A single refresh carrying the COPY_FILTER event params follows all model
                    // changes in this branch, and only then is the copy selected.
                    EditorRefresher.fixEditorWithOptions(
                        editor = filterSlotManager.editor,
                        refreshPlayer = true,
                        eventParams = ModelConverter.toJson(
                            EventParams5(
                                MoveActionType.COPY_FILTER.nameId
                            )
                        ),
                        forceRefresh = false,
                        useCache = true
                    )
                    onSlotCopied.invoke(copiedSlot)
                }
            }

            "bottom_item_filter_add_filters", "bottom_item_root_filter", "bottom_item_filter_edit_replace" -> {
                // enter_way defaults to "editorpro_main" when the map or key is missing. It is
                // reported, and it is carried into the panel state only for add and root clicks.
                val enterWay = map?.get("enter_way") ?: "editorpro_main"
                val editModel = EditModelProvider.get().editModel
                if (editModel != null) {
                    FilterReporter.reportModifyEntrance(editModel, session, enterWay)
                    if (itemId == "bottom_item_root_filter") {
                        FilterReporter.reportRootClick(editModel, session)
                    } else if (itemId == "bottom_item_filter_edit_replace") {
                        EditModelReporter.reportEdit("replace", editModel, session)
                    }
                }

                // The rapid-click guard comes after reporting, so a blocked repeat click is still
                // reported but opens no panel.
                if (ClickGuard.isRapidClick(activity.findViewById(panelViewId))) {
                    return
                }

                if (itemId == "bottom_item_root_filter" || itemId == "bottom_item_filter_add_filters") {
                    val currentModel = session?.let { TrackTypeResolver.resolveModel(it) }
                    val mainTrack = currentModel?.mainTrack
                    // mainTrackEnd is 0 without a main track. It bounds the gap after a track's
                    // last slot and is the default end of the chosen range.
                    val mainTrackEnd = mainTrack?.LJIIL() ?: 0L

                    val tracks = ArrayList<NLETrack>()
                    val sessionModelTracks =
                        session?.let { TrackTypeResolver.resolveModel(it) }
                    if (sessionModelTracks != null) {
                        val sorted = TrackUtils.getSortedFilterTracks(sessionModelTracks)
                        if (sorted != null) {
                            tracks.addAll(sorted)
                        }
                    }
                    // Sorting by layer makes the search prefer lower layers and leaves the highest
                    // layer in tracks.last().
                    if (tracks.size > 1) {
                        tracks.sortWith(compareBy { it.layer })
                    }

                    // 查找第一个空轨道或片段间隙不小于 100000 的位置
                    var foundFreeResult = FindTrackGapResult(null, null)
                    // The first match wins. An empty track is taken whole with no range. Otherwise
                    // the search takes a gap of at least 100000 before a slot (measured from 0 for
                    // the first slot) or after the last slot up to mainTrackEnd. For example,
                    // slots 0..200000 and 250000..500000 with mainTrackEnd 700000 skip the 50000
                    // gap and pick 500000..700000. A first slot starting at 150000 would give
                    // 0..150000.
                    search@ for (track in tracks) {
                        val sortedSlots = ArrayList<NLETrackSlot>()
                        sortedSlots.addAll(track.LJIILLIIL())
                        if (sortedSlots.size > 1) {
                            sortedSlots.sortWith(compareBy { it.startTime })
                        }
                        if (sortedSlots.isEmpty()) {
                            foundFreeResult = FindTrackGapResult(track, null)
                            break
                        }
                        for (index in 0 until sortedSlots.size) {
                            val slot = ListProtector.get(sortedSlots, index) as NLETrackSlot
                            val prevEndTime = sortedSlots.getOrNull(index - 1)?.endTime ?: 0L
                            if (slot.startTime - prevEndTime >= 100000L) {
                                foundFreeResult = FindTrackGapResult(track, Pair(prevEndTime, slot.startTime))
                                break@search
                            }
                            if (index == sortedSlots.size - 1 && mainTrackEnd - slot.endTime >= 100000L) {
                                foundFreeResult = FindTrackGapResult(track, Pair(slot.endTime, mainTrackEnd))
                                break@search
                            }
                        }
                    }

                    val (truth, foundCondition) = foundFreeResult
                    // nextLayer is one above the highest layer. If no spot was found and nextLayer
                    // is at or above the larger of maxTrackCount and minTrackCount, a toast is
                    // shown and no panel opens. For example, layers 0..4 give 5, which is blocked
                    // when that larger count is 5.
                    val nextLayer = if (tracks.isEmpty()) 0 else tracks.last().layer + 1
                    if (truth == null && nextLayer >= maxOf(
                            FilterTrackChecker.maxTrackCount,
                            FilterTrackChecker.minTrackCount
                        )
                    ) {
                        ToastHelper5.show(
                            activity, 1059, CreativeToastBuilder().apply {
                                messageRes(R.string.i3_)
                            })
                        return
                    }

                    // Without a range (an empty track, or nothing found while under the limit),
                    // the panel gets 0..mainTrackEnd, and the target track may be null.
                    val foundStart = foundCondition?.first ?: 0L
                    val foundEnd = foundCondition?.second ?: mainTrackEnd

                    val targetFilterState = EditorProFilterState(
                        operationType = SlotInsertMode.ADD,
                        targetFilterTrack = truth as NLETrack?,
                        startPoint = foundStart,
                        endPoint = foundEnd,
                        enterWay = enterWay,
                    )
                    session?.let { currentSession ->
                        val panelLazyValue =
                            FilterPanel(
                                targetFilterState,
                                currentSession
                            )
                        PageRouter.openPanel(
                            MaskCallbacks,
                            currentSession,
                            FilterPanelSpec::class.java,
                            panelLazyValue
                        )
                    }
                } else {
                    // Replace passes only the mode, so the target track, points and enter way keep
                    // their defaults.
                    val replaceState = EditorProFilterState(SlotInsertMode.REPLACE)
                    session?.let { currentSession ->
                        val replacePanel = FilterPanel(replaceState, currentSession)
                        PageRouter.openPanel(
                            MaskCallbacks,
                            currentSession,
                            FilterPanelSpec::class.java,
                            replacePanel
                        )
                    }
                }
            }

            else -> return
        }
    }

    override fun isRootItem(options: CallOptions): Boolean {
        // TextUtils.equals treats two nulls as equal and one null as unequal.
        return TextUtils.equals(options.itemId, "bottom_item_root_filter")
    }
}

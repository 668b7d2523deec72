/*
 * Runs one pass over new editor arguments inside a named trace section and rethrows any throwable
 * that ExceptionFilter does not ignore. handleArguments first attaches a PreviewSurfaceCallback to
 * the scene's surface holder and flushes the cache store. It then branches on actionCode: applying
 * arguments plainly or flagged, rebuilding clips from retaken recording segments, applying an
 * album pick parsed from the bundle, or adding an AIGC photo tag to the current
 * LyricEditorFragment title. After the branch, unknown codes included, it resets the host's
 * surface size and, when MixedMediaChecker is enabled, re-applies the player's display area.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import kotlin.jvm.internal.AwS219S0300000_8

class ProcessArgumentsRunnable(
    val scene: EditorContext2,
    val actionCode: Int,
    val flag: Boolean,
    val host: EPSceneLegacyComponent,
    val arguments: Bundle
) : java.lang.Runnable {

    override fun run() {
        TraceLogger.begin("EPSceneLegacyComponent@6352.processNewArguments\$currentAfterOnResumeRunnable\$1")
        try {
            handleArguments()
        } catch (e: Throwable) {
            // A throwable the filter ignores is swallowed, so the end of the trace section below
            // still runs.
            if (!ExceptionFilter.shouldIgnore(e)) throw e
        }
        TraceLogger.end("EPSceneLegacyComponent@6352.processNewArguments\$currentAfterOnResumeRunnable\$1")
    }

    fun handleArguments() {
        val surfaceView = scene.getSurfaceView()
        if (surfaceView != null) {
            val holder = surfaceView.holder
            if (holder != null) {
                // The callback is attached only when both a surface view and its holder exist;
                // otherwise the pass continues without one.
                holder.addCallback(PreviewSurfaceCallback(host, scene, holder))
            }
        }
        CacheManager5.getInstance().getCacheStore().flush()

        when (actionCode) {
            30002 -> {
                // The same bundle goes to applyFlaggedArguments or applyArguments depending on
                // flag.
                if (flag) {
                    host.sceneStateHolder.applyFlaggedArguments(arguments)
                } else {
                    host.sceneStateHolder.applyArguments(arguments)
                }
            }

            30003 -> {
                arguments.getLong("key_editor_pro_record_confirm_time", 0L)
                val clipHost = host.sceneStateHolder
                val recordData = arguments.getParcelable<MultiEditVideoStatusRecordData>("key_editor_pro_record_data")

                // Without record data in the bundle this action does nothing.
                if (recordData != null) {
                    val newClips = ArrayList<Any>()
                    val retakeIndex = arguments.getInt("key_editor_pro_record_retake_index", -1)
                    val shootingCount = arguments.getInt("key_editor_pro_record_cur_shooting_data_size", -1)

                    // Both extras default to -1, so a missing index or count skips the rebuild.
                    // The window must also fit the segment list: index 2 with count 3 needs at
                    // least 5 segments.
                    if (retakeIndex >= 0 && shootingCount > 0) {
                        val segments = recordData.curMultiEditVideoRecordData.segmentDataList
                        if (segments != null && retakeIndex + shootingCount <= segments.size) {
                            // Convert each retaken segment, paired with its edit segment when one exists
                            for (i in retakeIndex until retakeIndex + shootingCount) {
                                val segment = ListProtector.get(segments, i)
                                // Edit segments are matched by position inside the retaken window,
                                // so segment i pairs with editSegments[i - retakeIndex] when that
                                // index exists, else with null.
                                val relativeIndex = i - retakeIndex
                                
                                val extension = if (recordData.editSegments != null && 
                                    !recordData.editSegments.isEmpty() && 
                                    relativeIndex < recordData.editSegments.size) {
                                    ListProtector.get(recordData.editSegments, relativeIndex)
                                } else null
                                
                                val nleClip = SegmentConverter.convert(segment, extension)
                                newClips.add(nleClip)
                            }

                            if (!newClips.isEmpty()) {
                                // Position and current slot are captured before the slot is
                                // deleted so playback can be restored to them afterwards; the
                                // position falls back to 0.
                                val currentPosition = clipHost.getEditorContext()?.player?.position ?: 0L
                                val targetSlot = clipHost.getEditorContext()?.getCurrentSlot()
                                val rectInfo = TrackSlotMaskUtils.captureSlotState(targetSlot, clipHost.getEditScene())

                                if (targetSlot != null) {
                                    // The old slot is removed from the NLE editor without a commit
                                    // and from the slot controller. The new clips are then handed
                                    // over with the saved slot and rect state.
                                    clipHost.getEditorContext()?.getNleEditor()?.deleteSlot(targetSlot, CommitMode.NONE)
                                    clipHost.getSlotController()?.let { host ->
                                        TrackSlotHelper.removeSlot(host, targetSlot)
                                    }
                                }

                                clipHost.getEditorContext()?.getNleEditor()?.canReplaceSlots(newClips, AwS219S0300000_8(targetSlot, clipHost, rectInfo, 13))

                                clipHost.applyEnterFrom(arguments, "record")
                                clipHost.restorePlayback(currentPosition, targetSlot)

                                // Only the unflagged path replaces the stored record data. It
                                // clears the retake cache, sets the data on the publish model and
                                // syncs it with the editor context when there is one.
                                if (!flag) {
                                    val model = ClipHost.getPublishEditModel()
                                    if (model != null) {
                                        RetakeManager.recordCache.clear()
                                        model.setMultiEditVideoRecordData(recordData)
                                        val subEditorController = clipHost.getEditorContext()
                                        if (subEditorController != null) {
                                            RetakeManager.syncRecordData(model, subEditorController, true, true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            30004 -> {
                // The album parser reads from an Intent, so the arguments bundle is copied into an
                // empty one as extras.
                val intent = Intent().also { it.putExtras(arguments) }
                val clipData = AlbumPicker.parseIntentData(host.sceneStateHolder.context, intent, null)
                host.sceneStateHolder.applyAlbumResult(clipData, arguments = arguments)
            }

            30005 -> {
                val clipHost = host.sceneStateHolder
                val content = arguments.getString("key_editor_pro_aigc_take_photo_bitmap")
                // Null or empty content adds no tag. A tag is added only when the current scene is
                // a LyricEditorFragment whose title view value is non-null.
                if (content != null && content.isNotEmpty()) {
                    val currentScene = clipHost.getSceneNavigator()?.getCurrentScene() as? LyricEditorFragment
                    currentScene?.let { scene ->
                        scene.titleViewLazy.value?.addTag(content)
                    }
                }
            }
        }

        // Runs after every action code, including codes that match no branch.
        host.resetSurfaceSize()

        if (MixedMediaChecker.enabled) {
            // The four rect entries are passed back unchanged as separate arguments with null
            // last, re-applying the current display area.
            scene.player.getDisplayArea()?.let { rect ->
                scene.player.updateDisplayArea(rect[0], rect[1], rect[2], rect[3], null)
            }
        }
    }
}

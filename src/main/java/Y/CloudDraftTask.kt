/*
 * Turns a value into a cloud-draft result through one of five branches picked by switchIndex, and
 * target and key mean something different in each. Branch 0 releases the cached preview draft when
 * its key and timestamp match. Branches 1 and 3 read the sticker tracks of an editor model into a
 * CloudDraftConfig of text labels. Branches 2 and 4 copy a draft's background and content images
 * into a per-key Cloud folder and pack them, with the pair passed in as obj, into a
 * CloudDraftRecord. A config built by branch 1 or 3 has the type that branch 2 or 4 reads from the
 * pair's second element, and any other index returns null.
 */
package Y

import X.CloudDraftRecord
import X.CollectionUtils2
import X.DraftCacheManager
import X.DraftItem2
import X.ListUtils17
import X.LocalFile
import X.ResultMapper4
import X.ServiceLocator26
import X.TrackType

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.newcopy.NLETextRichContent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrack

/**
 * The type target must have depends on switchIndex: a Long? timestamp for 0, a DraftItem2 for 1, 2
 * and 4, and an NLEEditor for 3; key names the draft in every branch.
 */
open class CloudDraftTask(
    @JvmField var target: Any?,
    @JvmField var key: String?,
    @JvmField val switchIndex: Int
) : ResultMapper4 {
    /**
     * Only branches 2 and 4 read obj, as a Pair; the others ignore it, and a target of the wrong
     * type for the branch fails at its cast with a ClassCastException.
     */
    final override fun apply(obj: Any?): Any? {
        when (this.switchIndex) {
            0 -> {
                val companion = DraftCacheManager.Companion
                val previewDraft = companion.getInstance().getPreviewDraft()
                if (previewDraft != null) {
                    // A null target never matches, so in that case the preview stays cached but is
                    // still returned.
                    val timestamp = this.target as Long?
                    // Only the preview draft saved under this key and timestamp is released
                    if (previewDraft.draftKey == this.key && timestamp != null && timestamp == previewDraft.timestamp) {
                        // The draft is removed by its id before the preview reference is cleared,
                        // and both calls go to the same singleton instance.
                        companion.getInstance().removeDraft(previewDraft.draftId())
                        companion.getInstance().clearPreview()
                    }
                    // The preview is returned whether or not it was released, so the result alone
                    // does not show which happened.
                    return previewDraft
                }
                // With no cached preview the branch yields null and touches nothing.
                return null
            }
            1 -> {
                val editor = NLEEditor()
                // A fresh editor is restored from the draft's saved editor id, then committed and
                // marked done before its model is read.
                editor.restore((this.target as DraftItem2).editorId)
                editor.commit()
                editor.done()
                val labels = ArrayList<CloudDraftItemManager.Label>()
                val model = editor.getModel()
                // A missing model or track list still returns a config, just with an empty label
                // list rather than null.
                if (model != null) {
                    val tracks = model.tracks
                    if (tracks != null) {
                        val stickerTracks = ArrayList<Any?>()
                        for (item in tracks) {
                            // Tracks are matched against TrackType.STICKER by identity, and every
                            // other track type is skipped.
                            if ((item as NLETrack).getTrackType() === TrackType.STICKER) {
                                stickerTracks.add(item)
                            }
                        }
                        val stickers = ArrayList<NLESegmentTextSticker?>(CollectionUtils2.collectionSizeOrDefault(stickerTracks, 10))
                        for (track in stickerTracks as ArrayList<NLETrack>) {
                            // Only the first slot of each sticker track is read; a track with no
                            // slots, or whose segment is not a text sticker, adds no label.
                            val slot = ListUtils17.firstOrNull(track.getSlots())
                            val sticker = if (slot != null) NLESegmentTextSticker.castFrom(slot.getSegment()) else null
                            if (!(slot == null || sticker == null)) {
                                val richContent = NLETextRichContent.Companion.parseRichContent(sticker.getContent())
                                // Color falls back to DraftItem2.DEFAULT_COLOR when parseColorInt
                                // yields null, and the font name falls back to an empty string
                                // when the rich text has no font pair.
                                labels.add(
                                    CloudDraftItemManager.Label(
                                        slot.getTransformX(),
                                        slot.getTransformY(),
                                        slot.getRotation(),
                                        MultiCanvasUtils.parseColorInt(richContent.richTextData.textColor)
                                            ?: DraftItem2.DEFAULT_COLOR,
                                        richContent.richTextData.textStr,
                                        track.getLayer(),
                                        richContent.richTextData.font?.first ?: "",
                                        slot.getScale()
                                    )
                                )
                            }
                            stickers.add(sticker)
                        }
                    }
                }
                // Labels keep the order in which their sticker tracks appear in the model.
                return CloudDraftItemManager.CloudDraftConfig(this.key, labels)
            }
            2 -> {
                // obj must be a Pair whose first element is a String? and whose second is a
                // CloudDraftConfig?; both go into the record unchanged.
                val pair = obj as Pair<*, *>
                val backgroundSource = LocalFile((this.target as DraftItem2).backgroundImagePath)
                // The destination path is built from key, so key "d1" gives
                // "Cloud/d1/background.png", and the record later stores it by absolute path.
                val backgroundFile = ServiceLocator26.getService(IHostMultiCanvas::class.java).getFile("Cloud/$key/background.png", true)
                // The copy is done before the record is built, so the record's paths name the
                // copied files rather than the draft's own image paths.
                CloudDraftItemManager.copyFile(backgroundSource.getAbsolutePath(), backgroundFile.getAbsolutePath())
                val coverSource = LocalFile((this.target as DraftItem2).contentImagePath)
                val coverFile = ServiceLocator26.getService(IHostMultiCanvas::class.java).getFile("Cloud/$key/cover.png", true)
                CloudDraftItemManager.copyFile(coverSource.getAbsolutePath(), coverFile.getAbsolutePath())
                // The media node id is derived from the copied cover's path, and key is stored as
                // the record's last field.
                return CloudDraftRecord(
                    backgroundFile.getAbsolutePath(),
                    coverFile.getAbsolutePath(),
                    pair.first as String?,
                    pair.second as CloudDraftItemManager.CloudDraftConfig?,
                    CloudDraftItemManager.mediaNodeIdOf(coverFile.getAbsolutePath()),
                    key
                )
            }
            3 -> {
                val labels = ArrayList<CloudDraftItemManager.Label>()
                // Unlike branch 1, the editor in target is used as is, with no restore, commit or
                // done, so the labels reflect its current model.
                val model = (this.target as NLEEditor).getModel()
                if (model != null) {
                    val tracks = model.tracks
                    if (tracks != null) {
                        val stickerTracks = ArrayList<Any?>()
                        for (item in tracks) {
                            if ((item as NLETrack).getTrackType() === TrackType.STICKER) {
                                stickerTracks.add(item)
                            }
                        }
                        val stickers = ArrayList<NLESegmentTextSticker?>(CollectionUtils2.collectionSizeOrDefault(stickerTracks, 10))
                        for (track in stickerTracks as ArrayList<NLETrack>) {
                            val slot = ListUtils17.firstOrNull(track.getSlots())
                            val sticker = if (slot != null) NLESegmentTextSticker.castFrom(slot.getSegment()) else null
                            if (!(slot == null || sticker == null)) {
                                val richContent = NLETextRichContent.Companion.parseRichContent(sticker.getContent())
                                labels.add(
                                    CloudDraftItemManager.Label(
                                        slot.getTransformX(),
                                        slot.getTransformY(),
                                        slot.getRotation(),
                                        MultiCanvasUtils.parseColorInt(richContent.richTextData.textColor)
                                            ?: DraftItem2.DEFAULT_COLOR,
                                        richContent.richTextData.textStr,
                                        track.getLayer(),
                                        richContent.richTextData.font?.first ?: "",
                                        slot.getScale()
                                    )
                                )
                            }
                            stickers.add(sticker)
                        }
                    }
                }
                // The labels are extracted the same way as in branch 1, with the same empty-list
                // result when the model or tracks are missing.
                return CloudDraftItemManager.CloudDraftConfig(this.key, labels)
            }
            4 -> {
                // This branch repeats branch 2: the same pair contract and the same Cloud/key
                // background and cover destinations.
                val pair = obj as Pair<*, *>
                val backgroundSource = LocalFile((this.target as DraftItem2).backgroundImagePath)
                val backgroundFile = ServiceLocator26.getService(IHostMultiCanvas::class.java).getFile("Cloud/$key/background.png", true)
                CloudDraftItemManager.copyFile(backgroundSource.getAbsolutePath(), backgroundFile.getAbsolutePath())
                val coverSource = LocalFile((this.target as DraftItem2).contentImagePath)
                val coverFile = ServiceLocator26.getService(IHostMultiCanvas::class.java).getFile("Cloud/$key/cover.png", true)
                CloudDraftItemManager.copyFile(coverSource.getAbsolutePath(), coverFile.getAbsolutePath())
                return CloudDraftRecord(
                    backgroundFile.getAbsolutePath(),
                    coverFile.getAbsolutePath(),
                    pair.first as String?,
                    pair.second as CloudDraftItemManager.CloudDraftConfig?,
                    CloudDraftItemManager.mediaNodeIdOf(coverFile.getAbsolutePath()),
                    key
                )
            }
            else -> return null
        }
    }

}

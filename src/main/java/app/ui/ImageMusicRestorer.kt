/*
 * Saves and restores the music of an image edit. prepareSave copies the music, the volume and the
 * publish model's music fields only when the current music id is a placeholder. It always records
 * the unselected-music record and the current material list. restoreMusic puts these back only
 * when the current materials' file names match the saved ones in order and count and the current
 * music is not a placeholder; otherwise it calls reset. captureState, applyTracks and onTrackAdded
 * do nothing here.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.creative.model.music.UnSelectMusic
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 图片音乐恢复步骤
 *
 * 处理图文编辑中的音乐恢复逻辑。
 * 限定条件：编辑素材的文件名必须与保存时的素材一致（顺序和数量），
 * 否则不执行恢复。
 */
class ImageMusicRestorer : StickerEditStep {
    var savedMusic: MusicBuzModel? = null
    var savedVolume: Float? = null
    /**
     * Snapshot of the publish model's music path, start, end, volume and video length, written
     * back last during restore.
     */
    var savedBackData: ImageMusicBackData? = null
    var savedUnSelectMusic: UnSelectMusic? = null
    var materials: MutableList<ShootMaterial> = mutableListOf()

    override fun getTextStickers(): List<TextStickerData>? = null

    override fun setStickerListener(listener: (StickerItemModel) -> Unit) {}

    override fun setEffectPointListener(listener: (List<EffectPointModel>) -> Unit) {}

    override fun setTextStickerListener(listener: (TextStickerData) -> Unit) {}

    override fun captureState(
        publishModel: VideoPublishEditModel,
        nleModel: NLEModel,
        textStickers: List<TextStickerData>,
        videoLength: Int
    ) {}

    override fun applyTracks(verifyNleEditor: NLEEditor) {}

    override fun restoreMusic(
        publishModel: VideoPublishEditModel,
        videoLengthSec: Int
    ) {
        // An empty list means no save has happened or a reset emptied it.
        if (materials.isEmpty()) return
        // 构造拍摄素材的 LocalFile 名称列表
        val shootNames = materials.map { LocalFile(it.path).name }
        // 构造编辑素材的 LocalFile 名称列表
        val editNames = MaterialExtractor.extract(publishModel)
            .map { LocalFile(it.path).name }
        // List equality also checks order and size, so [a.jpg, b.jpg] against [b.jpg, a.jpg]
        // fails.
        if (editNames != shootNames) {
            reset()
            return
        }

        val music = publishModel.creativeModel.musicBuzModel.extractAVMusic()
        // Restore proceeds only when the current music is not a placeholder, which is the opposite
        // of the condition under which prepareSave copied the music.
        if (music != null && music.musicId.isPlaceholderId()) {
            reset()
            return
        }
        if (savedUnSelectMusic?.creationId == publishModel.creationId) {
            with(publishModel.creativeModel.musicBuzModel) {
                unSelectMusic = savedUnSelectMusic?.apply { changeMaterial = false }
                // With no saved music, MusicApplier.applyMusic is called with null on the current
                // music model after the unselected record is restored.
                if (savedMusic == null) {
                    MusicApplier.applyMusic(null, false, this)
                }
            }
        }
        savedMusic?.let { music ->
            publishModel.creativeModel.musicBuzModel = music
            publishModel.refreshOldFieldIfNeeded()
        }
        savedVolume?.let { volume ->
            publishModel.musicVolume = volume
        }
        // Runs after savedVolume is applied, so the backup's volume is the one left in place.
        savedBackData?.let { backData ->
            publishModel.mMusicPath = backData.musicPath
            publishModel.mMusicStart = backData.musicStart
            publishModel.mMusicEnd = backData.musicEnd
            publishModel.musicVolume = backData.musicVolume
            publishModel.videoLength = backData.videoLength
        }
    }

    override fun prepareSave(publishModel: VideoPublishEditModel) {
        val music = publishModel.creativeModel.musicBuzModel.extractAVMusic()
        if (music != null && music.musicId.isPlaceholderId()) {
            savedMusic = ImageAlbumCopier.copyMusic(
                publishModel.creativeModel.musicBuzModel
            )
            savedVolume = publishModel.musicVolume
            // 保存备份数据
            savedBackData = ImageMusicBackData(
                musicPath = publishModel.mMusicPath,
                musicStart = publishModel.mMusicStart,
                musicEnd = publishModel.mMusicEnd,
                musicVolume = publishModel.musicVolume,
                videoLength = publishModel.videoLength
            )
        }
        savedUnSelectMusic = publishModel.creativeModel.musicBuzModel.unSelectMusic
        // Materials are recorded on every save, even without music, so the next restore can
        // compare against them.
        materials = MaterialExtractor.extract(publishModel).toMutableList()
    }

    override fun hasMusic(): Boolean = savedMusic != null

    override fun isMusicSaved(): Boolean = savedMusic != null

    override fun isSplitEnabled(): Boolean = false

    /**
     * savedVolume and savedUnSelectMusic are kept across a reset.
     */
    override fun reset() {
        savedMusic = null
        savedBackData = null
        materials.clear()
    }

    override fun trackType(): TrackType = TrackType.AUDIO

    override fun onTrackAdded(
        track: NLETrack,
        publishModel: VideoPublishEditModel
    ) {}
}

/*
 * Rebuilds a multi-music timeline as music models. For each audio slot, it finds the music by the
 * slot's ep_audio_music_id in the restore model, or else builds one from MusicCache, then copies
 * the slot's start, end and volume into it. The first slot's model becomes the main music and the
 * target's musicBuzModel, and the later models become its extend-music list. The path resolved for
 * the first slot is reused for every later slot.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

object MusicTrackHelper {

    /**
     * 通过轨道和model信息，复原时间线上的额外音频
     */
    fun buildExtendMusic(
        musicSlots: VecNLETrackSlotSPtr,
        toSycModel: VideoPublishEditModel,
        fromRestoreModel: VideoPublishEditModel
    ): MusicBuzModel? {
        var mainMusicBuz: MusicBuzModel? = null
        // Zero or one slot returns null without touching the target model.
        if (musicSlots.size <= 1 ) {
            return null
        }
        //按音乐id在恢复model中匹配音乐，匹配不到的从缓存重新创建
        val orgExtendMusicList = MusicIdUtils2.extractMusicList(fromRestoreModel.creativeModel.musicBuzModel)
        val extendMusicBuzModels = ArrayList<MusicBuzModel>()
        // 第一个音乐的路径，后续音乐沿用
        var audioPath: String? = null
        musicSlots.forEachIndexed { index, slot ->
            val musicId = slot.getExtra("ep_audio_music_id")
            // 1. 首先从原始模型中查找
            val originalMusic = orgExtendMusicList.firstOrNull { MusicIdUtils2.getMusicId(it) == musicId }

            // 2. 如果原始模型中没有，再从缓存中查找
            val anotherMusic = originalMusic?.let { MusicBuzModelUtils.copyModel(it) } ?: run {
                // An id found in neither the restore model nor the cache skips the slot, so fewer
                // models than slots can result. If that slot is index 0, no main music or path is
                // ever set.
                val cachedMusic = MusicCache.findCachedMusic(musicId) ?: return@forEachIndexed
                // Built from fixed defaults with the FromSection.OTHER ordinal, then updated from
                // the cached music through updateAVMusic.
                MusicBuzModel(false, null, null, null, 1.0f, false, null, null, false, null, null, 0,
                    MusicModel.FromSection.OTHER.ordinal, false, false, 0L, 0, null, null, null, 0, 0, false,
                    null, null, 0, 0, null, null, null, false, null, null, false, false, null, null, null,
                    false, null, false, false, false, false, false, null, 0, null, 0, 0, 0, null, false,
                    false, 0, 0, 0, false, 0, 0, null, "", null, false, null, null, null, 0L, false,
                    false, "", null, null, false, 0.0f, "", 0, null, null, null, null, null, null, 0, false,
                    false, null, null, null, null, null, null, null, 0, false, false, false, null, null, true,
                    false, 0, 0, 0, 0, MusicBuzCompatModel(null, null)).also { updateAVMusic(it, cachedMusic) }
            }

            // 3. 更新 MusicBuzModel 基本信息
            val m = extractAVMusic(anotherMusic)
            anotherMusic.musicRequestId = AVMusicUtil.getRequestId(m)

            // 更新音乐基本参数
            val segment = NLESegmentAudio.LJ(slot.LJIJJLI())
            // A null segment gives 0 for both start and end; 1,200,000 becomes 1200.
            anotherMusic.musicStart = (segment?.LJIJ()?.toInt() ?: 0) / 1000
            anotherMusic.musicEndFromCut = (segment?.LJIIZILJ()?.toInt() ?: 0) / 1000
            anotherMusic.musicVolume = TrackUtils.getMaxVolumeAcrossSlots(slot)
            anotherMusic.isSoundLoop = false
            anotherMusic.musicOrigin = fromRestoreModel.musicOrigin

            // 更新扩展信息
            anotherMusic.extendMusicList = null

            // 获取音乐路径
            if (index == 0) {
                // The path is resolved only at index 0: with the flag on, a local music uses
                // resolvePath and a remote one its first play URL.
                audioPath = if (FeatureFlagChecker2.isEnabled()) {
                    if (m != null) {
                        if (m.isLocalMusic()) {
                            MusicPathUtils.resolvePath(m)
                        } else {
                            m.playUrl?.urlList?.firstOrNull()
                        }
                    } else {
                        null
                    }
                } else {
                    MusicPathUtils.resolvePath(m)
                }

                // 如果是第一个音乐，设置为主音乐
                mainMusicBuz = anotherMusic
            }

            // 更新音乐路径和长度
            audioPath?.let { path ->
                anotherMusic.musicPath = path
                // Later slots share the first slot's path but take length from their own duration,
                // which is 0 when no AVMusic could be extracted.
                anotherMusic.mCurMusicLength = MusicPathUtils.computeLength(m?.duration ?: 0, path)
            }

            // The list includes the main music as its first element.
            extendMusicBuzModels.add(anotherMusic)
        }

        // 4. 更新主音乐的信息
        val mainMusic = mainMusicBuz
        // Only when slot 0 produced a model does the target change. Its music becomes that model,
        // and the extend list gets every other built model. For example, 3 slots all resolved give
        // a main music plus 2 extend entries.
        if (mainMusic != null && extendMusicBuzModels.isNotEmpty()) {
            toSycModel.creativeModel.musicBuzModel = mainMusic
            // 5. 将其他音乐添加到主音乐的 extendMusicList 中
            mainMusic.extendMusicList = extendMusicBuzModels.drop(1)
        }
        // Returns null when slot 0 was skipped, even if later slots resolved.
        return mainMusicBuz
    }
}

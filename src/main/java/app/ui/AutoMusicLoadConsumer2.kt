/*
 * Handles each value that requestMusicProcess passes to this consumer. It publishes a SUCCESS
 * LoadEvent on the loader's live data, then applies the music itself only when the current
 * provider holds no music with a non-blank id. With aedEnabled set, an optional silence check on
 * the NLE model can apply the music at once. In every other aedEnabled case,
 * AutoMusicLoader.loadAutoMusic receives a MusicWaitCallback carrying the start time. Nothing at
 * all happens while the music edit service reports itself blocked.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * A new instance is built for every request, so its fields reflect the arguments of that one
 * requestMusicProcess call.
 */
class AutoMusicLoadConsumer2<T> : Consumer2<T> {

    private val loader: StaticImageAutoMusicLoader
    private val listener: AVMusicProvider
    private val aedEnabled: Boolean
    /**
     * Used only for the silence check; when null that check is skipped and the waiting path runs
     * instead.
     */
    private val nleModel: NLEModel?
    private val editModel: VideoPublishEditModel?

    constructor(
        loader: StaticImageAutoMusicLoader,
        listener: AVMusicProvider,
        aedEnabled: Boolean,
        aedNleModel: NLEModel?,
        model: VideoPublishEditModel?
    ) {
        this.loader = loader
        this.listener = listener
        this.aedEnabled = aedEnabled
        this.nleModel = aedNleModel
        this.editModel = model
    }

    /**
     * The value is cast to AVMusic without a check, so anything else at runtime throws
     * ClassCastException.
     */
    override fun accept(t: T) {
        // Both exits, the early return after the silence check and the normal end, close this same
        // trace section.
        TraceLogger.begin("StaticImageVideoAutoMusicLoader@362b.load\$8")
        val musicPair = t as AVMusic
        val musicEditService = StaticImageAutoMusicLoader.musicEditService
        // requireNotNull throws if the lazily resolved service is null; a blocked service skips
        // even the SUCCESS event.
        if (!requireNotNull(musicEditService.value).isBlocked) {
            loader.editModel?.let {
                // Only music loaded during a profile photo change gets the profile_photo origin.
                if (it.creativeModel?.changeAvatarModel?.isFromChangeAvatar == true) {
                    it.musicOrigin = "profile_photo"
                }
            }
            // A missing current music, a null id and a blank id all count as no music: an id of "
            // " gives hasMusic false.
            val hasMusic =
                (MusicBeanUtilKt.extractAVMusic(listener.getCurrentMusic())?.musicId ?: "").isNotBlank()
            // Posted before any apply, so observers get the result even when the user already has
            // music and nothing is applied.
            loader.loadEventLiveData.setLiveDataValue(
                LoadEvent(
                    LoadState.SUCCESS,
                    RecMusicLoadSuccessResult(
                        musicPair,
                        hasMusic
                    )
                )
            )
            //兜底拿不到音乐
            if (!hasMusic) {
                // Without aedEnabled the music is applied immediately; with it, applying may wait
                // for audio activity detection.
                if (aedEnabled) {
                    ToolsLog.info("choose-music", "musicActivityDetected start")
                    // This timestamp is used both for the measured wait below and for
                    // MusicWaitCallback.
                    val currentTimeMillis = System.currentTimeMillis()

                    if (AbSettings.getPrimaryProvider()
                            .getBooleanValue(31744, "aed_silence_video_check_opt", true, false)
                    ) {
                        nleModel?.let {
                            val isAedSilent: Boolean = requireNotNull(musicEditService.value).isAedSilent(
                                requireNotNull(musicEditService.value).toNleModel(
                                    it
                                )
                            )
                            // A silent video needs no waiting: the music is applied now and the
                            // elapsed milliseconds are stored as the frame-data duration.
                            if (isAedSilent) {
                                loader.applyMusic(editModel, musicPair, listener)
                                val setWaitAedDuration = System.currentTimeMillis() - currentTimeMillis
                                MusicCapsuleTracker.frameDataDuration = setWaitAedDuration
                                ToolsLog.info("MusicCapsuleProcessTracker", "setWaitAedDuration time:$setWaitAedDuration")
                                TraceLogger.end("StaticImageVideoAutoMusicLoader@362b.load\$8")
                                return
                            }
                        }
                    }

                    // Reached when the setting is off, nleModel is null or the video is not
                    // silent; the callback receives the original start time.
                    AutoMusicLoader.loadAutoMusic(
                        editModel, MusicWaitCallback(
                            currentTimeMillis,
                            loader,
                            editModel,
                            musicPair,
                            listener,
                            1
                        )
                    )
                } else {
                    loader.applyMusic(editModel, musicPair, listener)
                }
            }
        }
        TraceLogger.end("StaticImageVideoAutoMusicLoader@362b.load\$8")
    }

}

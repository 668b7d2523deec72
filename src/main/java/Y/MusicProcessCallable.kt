/*
 * Runs one of two draft music jobs, chosen by the tag. Both fetch the full music detail by id and
 * check it with the music service. They then copy fields between the draft's music and the fetched
 * detail and start a download whose listener later receives the captured Callback2. The online job
 * first reuses a local file when one exists, then downloads through a pluggable stream service or
 * directly. The stream job always uses the music service's stream download and clears the
 * processor's streamDownloading flag when it fails. Each failure path invokes the callback with
 * null, and both jobs return Unit.
 */
package Y

import X.DraftMusicStreamDownloadListener
import X.DraftStreamMusicDownloadListener
import X.LocalMusicUtils
import X.MusicFilePathResolver
import X.MusicModelConverter
import X.MusicServiceHolder
import X.MusicStreamDefaults
import X.ServiceLocator30
import X.ToolsLog
import X.TraceLogger
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicStreamDownloadService
import com.ss.android.ugc.aweme.tools.draft.music.DraftOnlineMusicProcessor
import com.ss.android.ugc.aweme.tools.draft.music.DraftStreamMusicProcessor
import java.util.concurrent.Callable
import l7.Callback2
import sbh.AccountService

/**
 * The slot order differs by job. Tag 0 expects draft, music, online processor and callback. Tag 1
 * expects draft, stream processor, music and callback. Any other tag returns null.
 */
class MusicProcessCallable(
    private var captured0: Any?,
    private var captured1: Any?,
    private var captured2: Any?,
    private var captured3: Any?,
    private val tag: Int
) : Callable<Any?> {

    override fun call(): Any? = when (tag) {
        0 -> runOnlineMusic(this)
        1 -> runStreamMusic(this)
        else -> null
    }

    /**
     * music, source and captured1 all refer to the same AVMusic object, so a write through any of
     * them changes the others.
     */
    private fun runOnlineMusic(callable: MusicProcessCallable): Any? {
        TraceLogger.begin("DraftOnlineMusicProcessor@2279.musicHandler\$1")
        ToolsLog.debug("draft_music_process, music file: ${(callable.captured0 as AwemeDraft).musicPath}")

        val music = callable.captured1 as AVMusic
        // A local file counts as a cache hit only when musicType is not 2. In that case the
        // draft's path is set from the resolver, no detail is fetched, and the callback gets null.
        val hasCache = LocalMusicUtils.isLocalMusic(music) && music.musicType != 2
        if (hasCache) {
            val draft = callable.captured0 as AwemeDraft
            draft.musicPath = MusicFilePathResolver.resolve(music)

            ToolsLog.debug("draft_music_process, use cached music")
            (callable.captured3 as Callback2).invoke(null)
            return Unit.also { TraceLogger.end("DraftOnlineMusicProcessor@2279.musicHandler\$1") }
        }

        val process = callable.captured2 as DraftOnlineMusicProcessor
        val source = callable.captured1 as AVMusic
        ToolsLog.debug("draft_music_process, music file not exist, begin fetch music detail")
        // The main music and each extend entry are looked up one by one by id.
        val resolved = AccountService.INSTANCE.getMusicDetailByMusicId(source.musicId)

        if (resolved != null) {
            // Extend entries whose lookup returns null are dropped. If the source has no extend
            // list, the detail's list becomes null.
            resolved.extendMusicList = source.extendMusicList?.mapNotNull { extend ->
                val musicId = extend.musicId
                AccountService.INSTANCE.getMusicDetailByMusicId(musicId)
            }?.toCollection(ArrayList())
        }

        ToolsLog.debug("draft_music_process, get music detail success")
        if (resolved == null) {
            (callable.captured3 as Callback2).invoke(null)
            ToolsLog.error("draft_music_process, mModel is null, can't download music")
            return Unit.also { TraceLogger.end("DraftOnlineMusicProcessor@2279.musicHandler\$1") }
        }

        if (!MusicServiceHolder.INSTANCE.getMusicService().isMusicValid(resolved, ServiceLocator30.locator)) {
            (callable.captured3 as Callback2).invoke(null)
            ToolsLog.debug("draft_music_process, not a valid music, id: ${resolved.musicId}, can't download music")
            return Unit.also { TraceLogger.end("DraftOnlineMusicProcessor@2279.musicHandler\$1") }
        }

        ToolsLog.debug("draft_music_process, music valid, begin download")
        // With ignoreReuseAudio set, the fetched detail overwrites the local music's type, reuse
        // URL, duration, shoot duration and path. Otherwise, a local type 2 music with a reuse URL
        // pushes its own values onto the detail, so the download keeps them.
        if ((callable.captured1 as AVMusic).ignoreReuseAudio) {
            music.musicType = resolved.musicType
            music.reuseAudioPlayUrl = resolved.reuseAudioPlayUrl
            music.duration = resolved.duration
            (callable.captured1 as AVMusic).shootDuration = resolved.shootDuration
            (callable.captured1 as AVMusic).path = resolved.path
        } else if (music.musicType == 2 && music.reuseAudioPlayUrl != null) {
            resolved.musicType = 2
            resolved.reuseAudioPlayUrl = music.reuseAudioPlayUrl
            resolved.duration = source.duration
            resolved.shootDuration = (callable.captured1 as AVMusic).shootDuration
        }

        val config = MusicStreamDefaults.streamConfig
        // When the stream config is disabled, the download goes straight to downloadDirect and the
        // stream service is never looked up.
        if (!config.value.isEnable) {
            val draft = callable.captured0 as AwemeDraft
            val callback = callable.captured3 as Callback2
            DraftOnlineMusicProcessor.downloadDirect(draft, resolved, callback)
            return Unit.also { TraceLogger.end("DraftOnlineMusicProcessor@2279.musicHandler\$1") }
        }

        // A present stream service gets the converted detail along with the config's start-play
        // progress and network-level threshold. Its listener holds the callback, detail, draft and
        // processor, so completion is reported there.
        val streamService = pluggableSpi(IMusicStreamDownloadService::class.java)
        if (streamService != null) {
            val target = MusicModelConverter.convert(resolved)
            val startCallback = DraftMusicStreamDownloadListener(
                callable.captured3 as Callback2,
                resolved,
                callable.captured0 as AwemeDraft,
                process
            )
            streamService.downloadMusic(
                target,
                startCallback,
                config.value.startPlayProgress,
                config.value.netLevelThreshold
            )
            return Unit.also { TraceLogger.end("DraftOnlineMusicProcessor@2279.musicHandler\$1") }
        }

        // No stream download service available: fall back to a plain download
        DraftOnlineMusicProcessor.downloadDirect(
            callable.captured0 as AwemeDraft,
            resolved,
            callable.captured3 as Callback2
        )
        return Unit.also { TraceLogger.end("DraftOnlineMusicProcessor@2279.musicHandler\$1") }
    }

    /**
     * Unlike the online job, there is no local-cache check, so the detail lookup always runs.
     */
    private fun runStreamMusic(callable: MusicProcessCallable): Any? {
        TraceLogger.begin("DraftStreamMusicProcessor@cca2.musicHandler\$1")
        ToolsLog.debug("draft_stream_music_process, music file: ${(callable.captured0 as AwemeDraft).musicPath}")
        ToolsLog.debug("draft_stream_music_process, music file not exist, begin fetch music detail")

        val musicId = (callable.captured2 as AVMusic).musicId
        val resolved = AccountService.INSTANCE.getMusicDetailByMusicId(musicId)
        // On both failure paths, streamDownloading is cleared before the callback is invoked with
        // null.
        if (resolved == null) {
            ToolsLog.error("draft_stream_music_process, new music model is null, can't download music")
            (callable.captured1 as DraftStreamMusicProcessor).streamDownloading = false
            (callable.captured3 as Callback2).invoke(null)
            return Unit.also { TraceLogger.end("DraftStreamMusicProcessor@cca2.musicHandler\$1") }
        }

        if (MusicServiceHolder.INSTANCE.getMusicService().isMusicValid(resolved, ServiceLocator30.locator)) {
            ToolsLog.debug("draft_stream_music_process, music valid, begin download")
            val source = callable.captured2 as AVMusic
            if (source.ignoreReuseAudio) {
                source.musicType = resolved.musicType
                source.reuseAudioPlayUrl = resolved.reuseAudioPlayUrl
                source.duration = resolved.duration
                (callable.captured2 as AVMusic).shootDuration = resolved.shootDuration
                (callable.captured2 as AVMusic).path = resolved.path
            } else if (source.musicType == 2) {
                resolved.musicType = 2
                resolved.reuseAudioPlayUrl = source.reuseAudioPlayUrl
                resolved.duration = source.duration
                resolved.shootDuration = (callable.captured2 as AVMusic).shootDuration
            }

            // Starts the service's stream download under the draft_stream label. The listener
            // receives the draft, processor and callback, so success and failure are reported
            // there, not here.
            MusicServiceHolder.INSTANCE.getMusicService().startStreamDownload(
                "draft_stream",
                ServiceLocator30.locator,
                resolved,
                0,
                true,
                DraftStreamMusicDownloadListener(
                    callable.captured0 as AwemeDraft,
                    callable.captured1 as DraftStreamMusicProcessor,
                    callable.captured3 as Callback2
                ),
                false
            )
        } else {
            ToolsLog.debug("draft_stream_music_process, not a valid music, id: ${(callable.captured2 as AVMusic).musicId}, can't download music")
            (callable.captured1 as DraftStreamMusicProcessor).streamDownloading = false
            (callable.captured3 as Callback2).invoke(null)
        }
        // Unit is returned once the download is started or the failure is reported; the trace ends
        // on both paths.
        return Unit.also { TraceLogger.end("DraftStreamMusicProcessor@cca2.musicHandler\$1") }
    }
}

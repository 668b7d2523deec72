/*
 * Gathers the audio of a short video's music so that it can be stripped or replaced, then builds
 * an ordered list of music segments for the editor. The companion helpers turn callback-based
 * music service calls into suspend calls using suspendCoroutine. getAudioByConfig picks an audio
 * source by jump page and hands the URL to downloadAudio, which reuses a file already in
 * previewDir. buildStrippedMusic requests and downloads the remaining fused musics, adds stripped
 * segments that do not overlap them, sorts everything by start time and returns the first segment
 * with the rest attached. downloadStripMusic stores each success in downloadedMusics under the
 * video's aid.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.FusedMusic
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.video.local.LocalVideoPlayerManager
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MusicStripper {
    companion object {
        /**
         * Read once, when the companion object is initialized, so later changes to the setting are
         * not seen here.
         */
        private val SYNC_TIME_OUT: Long = StripMusicSettings.syncTimeout.value

        @JvmStatic
        suspend fun fetchMusicInfo(awemeId: String): String? {
            // The job is launched in a new IO scope that is not tied to the caller, so cancelling
            // the caller does not cancel the query. Each callback resumes the continuation:
            // success with the fetched string, failure with null.
            return suspendCoroutine { continuation ->
                CoroutineScope(CoroutineDispatchers.IO).launch(block = AwemeQueryCoroutine(awemeId, {
                    continuation.resume(it)
                }, {
                    continuation.resume(null)
                }))
            }
        }

        @JvmStatic
        suspend fun requestAvMusic(musicId: String): AVMusic {
            // The caller stays suspended until MusicRequestCallback2 resumes cont, and
            // suspendCoroutine allows only one resume.
            return suspendCoroutine { cont ->
                ServiceLocator30.get().musicService().requestMusic(musicId, MusicRequestCallback2(musicId, cont))
            }
        }

        @JvmStatic
        suspend fun downloadAvMusic(ctx: Context?, result: AVMusic): String {
            return suspendCoroutine { cont ->
                val context = ctx ?: ActivityStack2.top()?.context()
                if (context != null) {
                    ServiceLocator30.get().musicService().downloadMusic("replace_download", context, result, 0, false, MusicDownloadCallback2(result, cont), false)
                } else {
                    // With no context at all, the result is an empty path, not an exception.
                    // buildRemainMusics stores that empty string as musicPath.
                    cont.resume("")
                }
            }
        }
    }

    @JvmField
    val downloadedMusics = mutableMapOf<String, DownloadedMusic>()

    suspend fun downloadStripMusic(aweme: Aweme, filePath: String): DownloadResult6 {
        MusicLogger.log(LogLevel.INFO, "MusicStripV2", "start download")
        val start = System.currentTimeMillis()
        // DownloadBlock runs on the IO dispatcher and is given this stripper along with the target
        // path.
        val downloadedMusic: DownloadedMusic? = withContext(CoroutineDispatchers.IO, DownloadBlock(aweme, this, filePath))
        return if (downloadedMusic != null) {
            val awemeId = aweme.aid
            MusicLogger.log(LogLevel.INFO, "MusicStripV2", "download success $downloadedMusic")
            downloadedMusics[awemeId] = downloadedMusic
            DownloadResult6(awemeId, true, downloadedMusic)
        } else {
            val awemeId = aweme.aid
            MusicLogger.log(LogLevel.INFO, "MusicStripV2", "download failed")
            // On failure only the aid is set, and the other fields keep their defaults.
            DownloadResult6(awemeId)
        }
    }
    
    @JvmField
    val previewDir: String = ServiceLocator30.get().environmentService().getPathService().getDirectory(PathType3.STRIP_MUSIC_PREVIEW, "", true).absolutePath
    
    suspend fun getAudioByConfig(aweme: Aweme, filePath: String, config: ReplaceMusicConfig?): VidFile? {
        if (config == null) {
            // A missing config is treated as a caller error and thrown, not turned into a null
            // result.
            throw RuntimeException("config is null")
        }
        MusicLogger.log(LogLevel.INFO, "MusicStripV2", "start download audio")
        val url = when (config.jumpPage) {
            MusicConfigType.NORMAL_EDIT -> aweme.originalAudio?.playUrl
            MusicConfigType.EDITOR_PRO -> {
                val vid = aweme.originalAudio?.vid
                val fusedMusicList = aweme.music?.musicFusion?.fusedMusicInfos
                // first: whether to go on with the original audio URL; second: the vid returned with the result
                val pair = if (fusedMusicList != null && fusedMusicList.isNotEmpty()) {
                    Pair(true, vid)
                } else {
                    val bodyStr = aweme.music?.extra
                    val jsonObj = if (bodyStr != null) JSONObject(bodyStr) else null
                    // The JSON is used only when extract_item_id equals this video's aid. For
                    // example, extra {"extract_item_id":"123","music_vid":"v9"} with aid "123"
                    // gives Pair(false, "v9"). A malformed extra string makes the JSONObject
                    // constructor throw, and that exception leaves this method.
                    if (jsonObj != null && jsonObj.optString("extract_item_id") == aweme.aid) {
                        Pair(false, jsonObj.optString("music_vid"))
                    } else {
                        Pair(true, vid)
                    }
                }
                val needDelayDownload = pair.first
                val musicVid = pair.second
                if (!needDelayDownload) {
                    val avMusic = requestAvMusic(aweme.music?.mid ?: "")
                    val path = downloadAvMusic(null, avMusic)
                    // This returns early and skips downloadAudio. The path may be empty when
                    // downloadAvMusic found no context.
                    return VidFile(path, musicVid ?: "")
                }
                aweme.originalAudio?.playUrl
            }
            // The preview uses the stripped audio when the video has one, and otherwise falls back
            // to the original audio.
            MusicConfigType.STRIP_MUSIC_PREVIEW -> aweme.strippedOriginalAudio?.playUrl ?: aweme.originalAudio?.playUrl
        }
        // Whichever branch chose the URL, the vid passed on is always the original audio's vid.
        return downloadAudio(url, filePath, aweme.originalAudio?.vid)
    }

    suspend fun downloadAudio(url: UrlModel?, filePath: String, vid: String?): VidFile? {
        // The ObjectRef is shared with AudioDownloadCallback2 so that the callback can record the
        // final path.
        val oriMusicPath = Ref.ObjectRef<String>()
        oriMusicPath.element = ""
        return suspendCoroutine { cont ->
            val urlList = url?.urlList
            // Only the first URL decides whether a download is attempted, but the whole list is
            // passed to the downloader.
            val musicUrl = if (urlList != null) ListProtector.get(urlList, 0) else null
            // The same uri always maps to the same .wav name, which is what lets the existence
            // check below reuse an earlier download.
            val fileName = "${FileNameUtils.fromUri(url?.uri)}.wav"
            // Three cases resume with null and download nothing: no usable URL, the "from_promote"
            // filePath value, or audio downloads blocked by the commerce media service.
            if (musicUrl.isNullOrEmpty() || TextUtils.equals(filePath, "from_promote") || ServiceManager.get().getService(ICommerceMediaService::class.java).isAudioDownloadBlocked()) {
                cont.resume(null)
            } else {
                val outputPath = previewDir + fileName
                if (FileUtils4.exists(outputPath)) {
                    oriMusicPath.element = previewDir + fileName
                    MusicLogger.log(LogLevel.INFO, "MusicStripV2", "audio download${oriMusicPath.element}")
                    cont.resume(VidFile(oriMusicPath.element, vid ?: ""))
                } else {
                    // AudioDownloadCallback2 must resume cont, or this call stays suspended.
                    DownloadStateHolder.download(urlList, previewDir, fileName, AudioDownloadCallback2(vid, urlList, cont, oriMusicPath))
                }
            }
        }
    }
    
    suspend fun downloadVideo(aweme: Aweme, filePath: String?, fileName: String?, playUrlList: List<String>, vid: String?): String? {
        return suspendCoroutine { cont ->
            MusicLogger.log(LogLevel.INFO, "MusicStripV2", "start download video filePath$filePath fileName$fileName")
            val path = Ref.ObjectRef<String>()
            path.element = ""
            // The cache check looks in previewDir, even though a fresh download is written under
            // filePath.
            if (FileUtils4.exists(previewDir + fileName)) {
                val oriPath = previewDir + fileName
                cont.resume(oriPath)
            } else {
                val cb = VideoDownloadCallback2(vid, playUrlList, cont, path)
                val awemeId = aweme.aid

                // A separator is added only when filePath lacks a trailing slash. For example,
                // "/a/b" and "v.mp4" give "/a/b/v.mp4", and "/a/b/" also gives "/a/b/v.mp4".
                val name = if (filePath != null && filePath.endsWith("/", false)) {
                    filePath + fileName
                } else {
                    filePath + File.separator + fileName
                }
                // When the local player cannot load the video, the "duet" cache is cleared and the
                // file is downloaded from playUrlList instead.
                if (!LocalVideoPlayerManager.getInstance().loadLocalVideo(awemeId, name, VideoPlayCallback(cb, name, filePath, fileName, playUrlList))) {
                    CacheCleaner.clean("duet")
                    DownloadStateHolder.download(playUrlList, filePath, fileName, cb)
                }
            }
        }
    }
    
    suspend fun getFusedRemainMusics(aweme: Aweme, ctx: Context?, filter: (String) -> Boolean): MutableList<MusicBuzModel> {
        // A video without fused music info yields an empty list.
        val fusedMusics = aweme.music?.musicFusion?.fusedMusicInfos ?: return mutableListOf()
        return buildRemainMusics(fusedMusics, ctx, filter)
    }
    
    suspend fun getRemainMusicList(aweme: Aweme, ctx: Context?): MutableList<MusicBuzModel> {
        val remainMusicFusion = aweme.music?.remainMusicFusion ?: return mutableListOf()
        // Both remainMusicFusion and its fusedMusicInfos must be present, or the result is an
        // empty list.
        val fusedMusics = remainMusicFusion.fusedMusicInfos ?: return mutableListOf()
        return buildRemainMusics(fusedMusics, ctx) { true }
    }
    
    suspend fun buildRemainMusics(fusedMusic: List<FusedMusic>, ctx: Context?, filter: (String) -> Boolean): MutableList<MusicBuzModel> {
        val result = mutableListOf<MusicBuzModel>()
        // The fused musics are handled one at a time: each request and download is awaited before
        // the next one starts.
        fusedMusic.forEach { fusedMusicInfo ->
            val music = fusedMusicInfo.music ?: return@forEach
            // The filter receives the music id, and rejected entries are skipped before any
            // network call is made.
            if (!filter(music.mid)) {
                return@forEach
            }

            val avMusic = requestAvMusic(music.mid)
            MusicLogger.log(LogLevel.INFO, "MusicStripV2", "avMusic:$avMusic")
            val fileUrl = downloadAvMusic(ctx, avMusic)
            val startTime = fusedMusicInfo.startTimeInMs
            val endTime = fusedMusicInfo.endTimeInMs
            val musicBuzEntity = MusicBuzModel().also { entity ->
                entity.updateAVMusic(avMusic)
                // A volume of 50 maps to 1.0 and 100 maps to 2.0. A missing volume defaults to
                // 1.0.
                entity.musicVolume = fusedMusicInfo.volume?.let { it.toFloat() / 50f } ?: 1f
                entity.stripMusicModel = StripMusicModel().apply {
                    this.startTime = fusedMusicInfo.playStartTimeInMs
                    // The timeline end is the play start plus the clip length. For example, a play
                    // start of 2000 with a clip from 5000 to 9000 gives startTime 2000 and endTime
                    // 6000.
                    this.endTime = (fusedMusicInfo.playStartTimeInMs + endTime - startTime)
                    this.clipStartTime = startTime
                    this.clipEndTime = endTime
                    this.musicPath = fileUrl
                    this.strippedMusic = false
                    this.musicVolume = entity.musicVolume
                }
            }

            result.add(musicBuzEntity)
        }
        return result
    }
    
    suspend fun buildStrippedMusic(aweme: Aweme, ctx: Context?, config: ReplaceMusicConfig?): MusicBuzModel? {
        if (config == null) {
            throw RuntimeException("config is null")
        }
        // Any other jump page, such as NORMAL_EDIT, starts with no remaining musics.
        val remainMusics = when (config.jumpPage) {
            MusicConfigType.EDITOR_PRO -> getFusedRemainMusics(aweme, ctx, { true })
            MusicConfigType.STRIP_MUSIC_PREVIEW -> getRemainMusicList(aweme, ctx)
            else -> mutableListOf()
        }
        MusicLogger.log(LogLevel.INFO, "MusicStripV2", "remainMusics:$remainMusics")

        // Segments are processed in start order, and a null start counts as 0.
        val musicStrippedInfoList = aweme.music.strippedMusicInfo?.strippedMusicList?.sortedBy {
            (it.startTimeInMs ?: 0)
        }
        musicStrippedInfoList?.forEach {
            // Any exception thrown while building one segment is caught, and that segment is
            // dropped without stopping the loop.
            runCatching {
                val splitStartTime = it.startTimeInMs ?: return@runCatching
                val splitEndTime = it.endTimeInMs ?: return@runCatching
                val musicName = it.musicName ?: return@runCatching
                // The ranges count as overlapping only when they truly intersect, so touching
                // ranges such as 1000–3000 and 3000–5000 are kept. Stripped segments already added
                // to remainMusics also take part in this check.
                val isOverlap = remainMusics.any { remainMusicEntity ->
                    val remainStartTime = remainMusicEntity.stripMusicModel?.startTime ?: return@any false
                    val remainEndTime = remainMusicEntity.stripMusicModel?.endTime ?: return@any false
                    splitStartTime < remainEndTime && splitEndTime > remainStartTime
                }
                if (!isOverlap) {
                    // Segments of 100 ms or less are skipped.
                    if (splitEndTime - splitStartTime <= 100) {
                        MusicLogger.log(LogLevel.INFO, "MusicStripV2", "ignore because music is too short, ${it.startTimeInMs}, ${it.endTimeInMs}")
                    } else {
                        val targetMusicId = it.musicId ?: return@runCatching
                        // Only the name, id and author are filled in. The empty musicPath together
                        // with strippedMusic = true marks a segment that was not downloaded.
                        val avMusic = AVMusic().apply {
                            this.musicName = musicName
                            this.id = CastLongProtector.parseLong(targetMusicId)
                            this.authorName = it.authorName
                        }
                        val musicBuzEntity = MusicBuzModel().also { entity ->
                            entity.updateAVMusic(avMusic)
                            entity.musicVolume = 1f
                            entity.stripMusicModel = StripMusicModel().apply {
                                startTime = it.startTimeInMs?.toLong()
                                endTime = it.endTimeInMs?.toLong()
                                musicPath = ""
                                strippedMusic = true
                            }
                        }
                        remainMusics.add(musicBuzEntity)
                    }
                }
            }
        }
        if (remainMusics.size > 1) {
            // If either start time is null, the comparator reports the pair as equal.
            remainMusics.sortWith(Comparator { o1, o2 ->
                val music1Start = o1.stripMusicModel?.startTime ?: return@Comparator 0
                val music2Start = o2.stripMusicModel?.startTime ?: return@Comparator 0
                music1Start.compareTo(music2Start)
            })
        }
        // The earliest segment becomes the result and carries the others in extendMusicList. An
        // empty list returns null.
        return remainMusics.firstOrNull()?.also { out ->
            out.extendMusicList = remainMusics.drop(1)
        }
    }
}

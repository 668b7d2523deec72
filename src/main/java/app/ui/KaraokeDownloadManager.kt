package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeMaxDownloadCount
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlinx.coroutines.withContext

class KaraokeDownloadManager(
    var cacheSize: Int
) {
    val musicIdCache: EvictingCache<Long, List<String>> = EvictingCache<Long, List<String>>(
        BeautyPreferences.settings.cacheSize()
    ).apply {
        registerOnEvictionListener(AFwS221S0000000_3.`get$arr$`(13))
    }

    val pendingDownloads: ConcurrentLinkedDeque<KaraokeDownloadTask> = ConcurrentLinkedDeque()

    val downloadProgress: HashMap<Long, DownloadProgressInfo> = HashMap()

    @Volatile
    var currentBatchSize = 0

    @Synchronized
    fun cacheSongFiles(song: KaraokeSongInfo, isLyricOnly: Boolean) {
        val files: List<String> = if (isLyricOnly) {
            listOf(
                "",
                "",
                song.lyricInfo.songKey
            )
        } else {
            listOf(
                song.accompaniment,
                song.originType,
                song.lyricInfo
            ).map { it.songKey }
        }
        musicIdCache.put(song.musicId, files)
    }

    fun getDownloadProgress(): List<Pair<Long, Int>> {
        return downloadProgress.values.map { info ->
            val musicId: Long = info.musicId
            val total: Int = info.total
            val current: Int = info.progress
            val percentage: Int = minOf(100, current * 100 / total)
            musicId to percentage
        }
    }

    /**
     * Downloads the files of a song; the result tells whether it succeeded.
     */
    suspend fun downloadSong(
        song: KaraokeSongInfo,
        isLyricOnly: Boolean,
        progressCallback: Function2<Long, Int, Unit>?
    ): KaraokeDownloadResult = withContext(
        DispatcherProvider.ioDispatcher,
        SongDownloadBlock(this, song, progressCallback, isLyricOnly)
    )

    /**
     * Takes the next queued task, if any, and downloads it.
     */
    suspend fun takeNextDownload(): Pair<KaraokeSongInfo?, KaraokeDownloadResult> {
        if (currentBatchSize < 0) {
            currentBatchSize = 0
        }
        if (currentBatchSize >= LiveKaraokeMaxDownloadCount.maxCount()) {
            return Pair(null, KaraokeDownloadResult.FAIL)
        }
        val task = pendingDownloads.pollFirst()
        if (task == null) {
            return Pair(null, KaraokeDownloadResult.FAIL)
        }
        val songInfo: KaraokeSongInfo = task.songInfo
        val isLyricOnly: Boolean = task.lyricOnly
        val progressCb: Function2<Long, Int, Unit>? = task.callback
        val result = downloadSong(songInfo, isLyricOnly, progressCb)
        return Pair(songInfo, result)
    }

    companion object {
        const val INITIAL_CAPACITY: Int = 0

        fun deleteCacheFiles(filePath: String) {
            val trackingFiles = listOf<LocalFile>(
                LocalFile(filePath),
                LocalFile("$filePath.tp")
            )
            for (file in trackingFiles) {
                if (file.exists()) {
                    file.delete()
                }
            }
        }

        fun deleteSongFiles(
            songInfo: KaraokeSongInfo,
            lyricOnly: Boolean
        ) {
            val fileKeys = if (lyricOnly) {
                listOf(
                    "",
                    "",
                    songInfo.lyricInfo.songKey
                )
            } else {
                listOf(
                    songInfo.accompaniment.songKey,
                    songInfo.originType.songKey,
                    songInfo.lyricInfo.songKey
                )
            }

            for ((index, key) in fileKeys.withIndex()) {
                if (index == 2) {
                    // The lyric file may exist in both formats
                    val directory = CacheDirectory.LIVE_KARAOKE
                    deleteCacheFiles(buildString {
                        append(directory.fullPath)
                        append(key)
                        append(".lrc")
                    })
                    deleteCacheFiles(buildString {
                        append(directory.fullPath)
                        append(key)
                        append(".krc")
                    })
                } else {
                    deleteCacheFiles(buildString {
                        append(CacheDirectory.LIVE_KARAOKE.fullPath)
                        append(key)
                    })
                }
            }
        }
    }
}

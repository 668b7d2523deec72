package app.ui

import X._0sld
import Y.ARunnableS11S0000100_3
import Y.AfS156S0100000_3
import android.os.Handler
import android.os.Message
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.music.AccompanimentApi
import com.bytedance.android.live.effect.music.entity.Accompaniment
import com.bytedance.android.live.effect.music.entity.Album
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBGMSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AFwS221S0000000_3

object AudioVolumeController : Handler.Callback {

    @Suppress("UNCHECKED_CAST")
    private val accompanimentApi by lazy(AFwS177S0000000_3.`get$arr$`(627) as () -> AccompanimentApi)

    @Suppress("UNCHECKED_CAST")
    private val handler by lazy(AFwS177S0000000_3.`get$arr$`(625) as () -> Handler)

    @Suppress("UNCHECKED_CAST")
    private val pendingIds by lazy(AFwS177S0000000_3.`get$arr$`(626) as () -> MutableSet<Long>)

    var collectionId: Long = 0
    @Volatile
    var currentTask: AccompanimentDownloadInfo? = null
    var isPlaying = false
    var userPaused = false
    var savedCollectionId = 0L
    var savedPlaying = false
    var needReloadAlbums = false

    var player: AdaptiveSource? = null

    val albums = mutableListOf<Album>()
    val albumCursors = ConcurrentHashMap<Long, Long>()
    val accompanimentsByAlbum = ConcurrentHashMap<Long, List<Accompaniment>>()
    val downloadedAccompanimentsByAlbum = ConcurrentHashMap<Long, CopyOnWriteArrayList<Accompaniment>>()
    val downloadInfosByAlbum = ConcurrentHashMap<Long, CopyOnWriteArrayList<AccompanimentDownloadInfo>>()

    var lastCollectionId = 0L
    var startTimeSeconds = 0L
    var broadcastScene = "normal_video_live"
    var liveMode = true
    var reportFlag = 1L
    var playDuration = 0
    var pendingPlayDuration = 0

    init {
        _0sld.LJIJI(AccompanimentSource)
            .LJJZZI(IoScheduler2.get())
            .LIZJ(EmptyCallback3())
    }

    fun create(): AdaptiveSource? {
        if (player != null) return player
        val service = DataChannelGlobal.LLILLJJLI.cd0(LiveCoreServiceKey::class.java) as LiveCoreService?
        val playerInstance = service?.adaptiveSource ?: return null
        playerInstance.apply {
            addListener(PlayerListener())
            prepare()
            setVolume(BeautyPreferences.volume.get())
            setLooping(true)
            configure()
            attachSession()
        }
        player = playerInstance
        return playerInstance
    }

    // Keeps at most three accompaniments per album queued or downloaded.
    fun enqueueDownloads(albumId: Long?) {
        if (albumId == null) return
        val downloadInfos = downloadInfosByAlbum[albumId]
        val existingCount = (downloadInfos?.size ?: 0) + (downloadedAccompanimentsByAlbum[albumId]?.size ?: 0)
        var needed = 3 - existingCount
        if (needed <= 0) return

        val accompaniments = accompanimentsByAlbum[albumId]
        var remainingForThisAlbum = accompaniments?.size ?: return

        if (remainingForThisAlbum <= needed) {
            needed = remainingForThisAlbum
        }

        while (needed-- > 0) {
            if (accompaniments.isNotEmpty() && ListProtector.get(accompaniments, 0) != null) {
                val accompaniment = ListProtector.remove(accompaniments, 0)
                val listener = CollectionDownloadListener(albumId)
                val request = DownloadRequest2(
                    id = accompaniment.id.toString(),
                    fileName = DownloadApi.MUSIC_ACC,
                    folderName = albumId.toString(),
                    subFolderName = "live_music_accompaniment",
                    url = accompaniment.url,
                    model = "$albumId&${GsonProtectorUtils.toJson(GsonHolder.gson, accompaniment)}",
                    autoRetryTimes = 0,
                ).apply {
                    autoStart = true
                    category = "music"
                    priority = 10
                }
                _0sld.LJIJI(DownloadSubscriber(request, albumId, accompaniment, listener))
                    .LJJZZI(IoScheduler2.get())
                    .LIZJ(EmptyCallback3())
            }
        }
    }

    fun fetchAlbums(callback: ((Any?) -> Unit)?) {
        val debugging = MethodIDManager.LJI(202497)

        if (albums.isEmpty() && !LiveBGMSetting.INSTANCE.inLiveBGMUpgrade()) {
            needReloadAlbums = false
            accompanimentApi.getAlbums()
                .LJJZZI(IoScheduler2.get())
                .LJJJLIIL(MainScheduler.get())
                .LJJLJ(AfS156S0100000_3(callback, 57), AfS156S0100000_3(callback, 58))
        } else {
            callback?.invoke(albums)
        }

        if (debugging) {
            MethodIDManager.LJ()
        }
    }

    val volume: Int
        get() = (BeautyPreferences.volume.get() * 200.0f).toInt()

    val HANDLER: Handler
        get() = handler

    val PENDING_IDS: MutableSet<Long>
        get() = pendingIds

    // Clears the cache once its expiry has passed and moves the expiry seven days ahead.
    val collectionIdCache: ConcurrentHashMap<Long, Long>
        get() {
            if (System.currentTimeMillis() > BeautyPreferences.cacheExpireTime.get()) {
                val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) }
                BeautyPreferences.cacheExpireTime.set(calendar.timeInMillis)
                albumCursors.clear()
            }
            return albumCursors
        }

    fun playNext(resetCounter: Boolean) {
        if (resetCounter) reportFlag = 1L else EffectModificationLogger.reportAccompaniment(startTimeSeconds, broadcastScene, System.currentTimeMillis() / 1000, 1L, null)
        switchCollection(collectionId, resetCounter)
    }

    fun resumePlayback(saveStatus: Boolean) {
        if (currentTask == null || (!saveStatus && userPaused)) return

        if (saveStatus) {
            updateApplyStatus(collectionId, false)
            userPaused = false
        }

        create()?.let { playerInstance ->
            if (!playerInstance.isLocal) {
                playerInstance.setEnable(true)
                currentTask?.let { task ->
                    playerInstance.setSourcePath(StringBuilder().append(task.downloadInfo.savePath).append(task.downloadInfo.name).toString())
                }
            } else {
                playerInstance.setEnable(true)
            }
            playerInstance.resume()
        }

        isPlaying = true
        MainThreadHandler.post(ResumeEvent2)
        startTimeSeconds = System.currentTimeMillis() / 1000
        broadcastScene = ServiceManager.getService(IBroadcastService::class.java).getBroadcastScene()
        reportFlag = 2L
        EffectModificationLogger.reportAccompaniment(startTimeSeconds, broadcastScene, null, null, reportFlag)
        reportFlag = 1L
    }

    fun switchCollection(newCollectionId: Long, saveStatus: Boolean) {
        handler.removeMessages(0)
        handler.removeMessages(1)

        if (saveStatus) {
            reportSongPlayDuration("0")
            updateApplyStatus(collectionId, false)
            userPaused = false
        }

        if (collectionId != newCollectionId) {
            reportCollectionDuration(collectionId)
        }

        updateApplyStatus(newCollectionId, userPaused)
        collectionId = newCollectionId

        ViewUtils5.sendMessage(
            HANDLER,
            Message.obtain().apply {
                what = 0
                obj = newCollectionId
                arg1 = if (BooleanExt.isTrue(saveStatus)) 1 else 0
            }
        )
    }

    fun pausePlayback(saveStatus: Boolean) {
        if (saveStatus) {
            updateApplyStatus(collectionId, true)
            userPaused = true
        }

        if (!isPlaying) return

        create()?.pause()
        isPlaying = false
        MainThreadHandler.post(PauseEvent)

        if (saveStatus) reportFlag = 2L
        if (saveStatus) {
            EffectModificationLogger.reportAccompaniment(startTimeSeconds, broadcastScene, System.currentTimeMillis() / 1000, 4L, null)
        } else if (liveMode) {
            EffectModificationLogger.reportAccompaniment(startTimeSeconds, broadcastScene, System.currentTimeMillis() / 1000, 2L, null)
        } else {
            EffectModificationLogger.reportAccompaniment(startTimeSeconds, broadcastScene, System.currentTimeMillis() / 1000, 1L, null)
        }
    }

    fun setVolume(level: Int) {
        val ratio = level / 200.0f
        BeautyPreferences.volume.set(ratio)
        create()?.setVolume(ratio)
    }

    fun reportSongPlayDuration(isFinish: String) {
        playDuration += pendingPlayDuration
        val durationSnapshot = pendingPlayDuration

        val collectionName = albums.filter { it.id == collectionId }.firstOrNull()?.name ?: "unknown"

        currentTask?.accompaniment?.let { accompaniment ->
            LiveEventFactory.createEvent("livesdk_anchor_ksong_play_duration").apply {
                setChannelGlobals()
                putValue(KSongReportParams.roomId, "room_id")
                putValue(isFinish, "is_finish")
                putValue(accompaniment.id.toString(), "music_id")
                putValue(accompaniment.title, "music_name")
                putValue(accompaniment.author, "artist_name")
                putValue(accompaniment.url, "music_url")
                putValue(collectionName, "from_request_type")
                putValue(durationSnapshot, "duration")
                putValue("decorate", "enter_from")
                putValue(KSongReportParams.selectScene, "select_scene")
                putValue(collectionId.toString(), "collection_id")
            }.send()
        }

        pendingPlayDuration = 0
    }

    fun reportCollectionDuration(oldCollectionId: Long) {
        if (currentTask == null) return

        val collectionName = ListUtils17.getAt(0, albums.filter { it.id == oldCollectionId }) as? Album
        val name = collectionName?.name ?: "unknown"
        val durationSnapshot = playDuration

        LiveEventFactory.createEvent("livesdk_anchor_ksong_list_play_duration").apply {
            setChannelGlobals()
            putValue(KSongReportParams.roomId, "room_id")
            putValue(name, "tab")
            putValue(durationSnapshot, "duration")
            putValue(collectionId.toString(), "collection_id")
        }.send()

        playDuration = 0
    }

    fun updateApplyStatus(albumId: Long, pause: Boolean) {
        if (albumId == 0L || pause) {
            ServiceManager.getService(IBroadcastService::class.java)
                ?.notifyApplyStatusAndSaveStatus(EffectCategory.MUSIC, ApplyStatus2.APPLY_FINISH, null)
            AppModeRegistry.deactivate(ApplyStatus4.BGM)
        } else {
            ServiceManager.getService(IBroadcastService::class.java)
                ?.notifyApplyStatusAndSaveStatus(EffectCategory.MUSIC, ApplyStatus2.APPLYING, albumId.toString())
            AppModeRegistry.activate(ApplyStatus4.BGM)
        }
    }

    fun release(saveStatus: Boolean, destroy: Boolean) {
        reportSongPlayDuration("0")
        reportCollectionDuration(collectionId)

        if (currentTask != null && !userPaused) {
            EffectModificationLogger.reportAccompaniment(startTimeSeconds, broadcastScene, System.currentTimeMillis() / 1000, 3L, null)
        }

        handler.removeMessages(0)
        handler.removeMessages(1)
        Downloader.cancelTag(AFwS221S0000000_3.`get$arr$`(189))
        albums.clear()
        accompanimentsByAlbum.clear()
        downloadedAccompanimentsByAlbum.clear()
        currentTask = null

        if (saveStatus && destroy) {
            savedCollectionId = collectionId
            savedPlaying = isPlaying
        } else {
            savedCollectionId = 0L
            savedPlaying = false
        }

        updateApplyStatus(0L, userPaused)
        collectionId = 0L
        isPlaying = false
        updateApplyStatus(0L, false)
        userPaused = false
        PENDING_IDS.clear()
        player = null
        BeautyPreferences.cachedCollectionIds.set(GsonProtectorUtils.toJson(GsonHolder.gson, collectionIdCache))
    }

    // 0: play the next downloaded accompaniment, 1: playback did not start in time.
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            0 -> {
                if (userPaused) return true

                val albumId = HandlerHook.getMessageObj(msg.obj) as? Long ?: 0L
                var playedNext = false

                currentTask?.let { task ->
                    pausePlayback(false)
                    DownloadCleaner.deleteDownload(task.downloadInfo, true)
                    downloadInfosByAlbum[albumId]?.let { list ->
                        list.toList().forEach { item ->
                            if (item.downloadInfo.id == task.downloadInfo.id) {
                                list.remove(item)
                            }
                        }
                    }
                }
                currentTask = null

                while (downloadInfosByAlbum[collectionId]?.isEmpty() == false && !playedNext) {
                    val firstTask = downloadInfosByAlbum[collectionId]?.let { ListUtils14.first(it) }
                    if (firstTask != null && LocalFile("${firstTask.downloadInfo.savePath}${firstTask.downloadInfo.name}").exists()) {
                        create()?.let { playerInstance ->
                            playerInstance.setEnable(true)
                            playerInstance.setSourcePath("${firstTask.downloadInfo.savePath}${firstTask.downloadInfo.name}")
                            playerInstance.resume()
                            currentTask = firstTask
                            ViewUtils5.sendMessageDelayed(1, 12000L, handler)
                            playedNext = true
                        }
                    }
                    if (!playedNext) {
                        downloadInfosByAlbum[collectionId]?.let { list -> if (firstTask != null) list.remove(firstTask) else list.removeAt(0) }
                    }
                }

                startTimeSeconds = System.currentTimeMillis() / 1000
                broadcastScene = ServiceManager.getService(IBroadcastService::class.java).getBroadcastScene()
                liveMode = msg.arg1 == 1

                if (lastCollectionId != collectionId) reportFlag = 1L
                lastCollectionId = collectionId

                EffectModificationLogger.reportAccompaniment(System.currentTimeMillis() / 1000, broadcastScene, null, null, reportFlag)
                reportFlag = 1L

                if (currentTask == null) {
                    MainThreadHandler.post(ARunnableS11S0000100_3(albumId, 0))
                }

                enqueueDownloads(albumId)
                loadAccompaniments(albumId)
                return true
            }
            1 -> {
                if (!isPlaying) {
                    Logger.warn("AccompanimentManager", "Time out, play next!")
                    playNext(false)
                    return true
                }
                return true
            }
            else -> return true
        }
    }

    fun loadAccompaniments(albumId: Long) {
        val existingCount = (accompanimentsByAlbum[albumId]?.size ?: 0) + (downloadedAccompanimentsByAlbum[albumId]?.size ?: 0)
        if (existingCount > 2) return

        accompanimentApi.getAccompanimentsWithAlbumId(albumId, collectionIdCache[albumId] ?: 0L, 5L)
            .LJJZZI(IoScheduler2.get())
            .LJJLJ(AccompanimentsLoader(albumId), LoadErrorConsumer.instance)
    }
}

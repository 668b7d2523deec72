/*
 * Tracks which music the edit page is using, reading it on demand from the VideoPublishEditModel
 * that modelProvider returns, and runs lyric fetch and apply coroutines for it on the IO
 * dispatcher. The fields fetchJob, downloadJob, pendingResult, currentMusicId and requestVersion
 * are shared between callers and coroutine callbacks, and are mostly written under lock. Each
 * selection, cancellation or release bumps requestVersion. Callbacks such as onDownloadSuccess,
 * onDownloadFailed and notifyMusicChanged compare the version they captured through
 * isCurrentRequest and drop stale results. initFromModel sets multiMusicMode, soundId and
 * mergedMusics, which the matching and fetching paths read later.
 */
package app.ui

import X._0nCB
import X._0nEM
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.jvm.internal.AwS144S1100000_1
import kotlin.jvm.internal.AwS395S0200000_1
import kotlin.jvm.internal.AwS559S0100000_32

/**
 * 音乐编辑控制器实现, 通过 VideoPublishEditModel 读取当前使用的音乐.
 */
class MusicEditController(
    diContainer: DiContainer?,
    val modelProvider: () -> VideoPublishEditModel?,
) : MusicEditApi {

    // ── 依赖解析 ──
    val lyricApi: LyricMusicPanelApi? =
        diContainer?.getService(null, LyricMusicPanelApi::class.java)

    val stickerApi: EditStickerApi? =
        diContainer?.getService(null, EditStickerApi::class.java)

    // ── 内部状态 ──
    val lock = Any()

    var isFirstLoad = true

    /**
     * Holds the music id taken from the model at init. restorePreviousMusic reapplies it as the
     * source tag once and then clears it. applyMusic and selectMusic also clear it when that same
     * id is applied.
     */
    @Volatile
    var pendingMusicId: String? = null
    /**
     * Panel name from lyricApi. When it is non-empty, fetchSounds asks for lyrics of that sound;
     * otherwise it fetches by music.
     */
    @Volatile
    var soundId: String? = null
    // 每次取消或重新选择时递增, 用于丢弃过期请求的回调
    @Volatile
    var requestVersion: Long = 0
    /**
     * The lyric load deferred created by startFetch. loadMusic awaits this one instead of starting
     * a second fetch.
     */
    @Volatile
    var fetchJob: Deferred4? = null
    @Volatile
    var downloadJob: _0nCB? = null
    /**
     * The deferred handed to the latest loadMusic caller. When it is superseded or cancelled, it
     * is completed with false so that caller does not keep waiting.
     */
    @Volatile
    var pendingResult: _0nEM? = null
    /**
     * In multi-music mode, isCurrentMusic also accepts this id, so music being fetched counts as
     * current before it appears in the merged list.
     */
    @Volatile
    var currentMusicId: String? = null

    var multiMusicMode = false

    /**
     * Filled only in multi-music mode, from the model's merged list; cleared otherwise.
     */
    val mergedMusics = ArrayList<AVMusic>()

    // ── 事件 ──
    private val _musicIdState = MutableEvent<String>()
    override val musicIdState: MutableEvent<String> = _musicIdState

    private val _loadState = MutableEvent<Pair<String, Boolean>>()
    override val loadState: MutableEvent<Pair<String, Boolean>> = _loadState

    private val _clearEvent = MutableEvent<Unit>()
    override val musicIdCleared: MutableEvent<Unit> = _clearEvent

    private val _uiState = MutableEvent<Event2>()
    override val uiState: MutableEvent<Event2> = _uiState

    // ── MusicEditApi 实现 ─────────────────────────────────────────

    override fun initFromModel(isMultiMusic: Boolean, isNonNull: Boolean) {
        isFirstLoad = true
        multiMusicMode = isMultiMusic
        soundId = lyricApi?.getPanelName(isMultiMusic)
        // When isNonNull is true, the pending id is reset. Otherwise it is only overwritten when
        // the model holds a non-empty id, so an earlier value survives a model without music.
        if (isNonNull) {
            pendingMusicId = null
        } else {
            val model = modelProvider()
            if (model != null) {
                val music = extractAVMusic(model.creativeModel.musicBuzModel)
                val musicId = music?.musicId
                if (!musicId.isNullOrEmpty()) {
                    pendingMusicId = musicId
                }
            }
        }
        // Rebuilds mergedMusics in order and drops entries with no MusicObject or no extractable
        // AVMusic. Three merged models, one missing its music, give two entries.
        if (multiMusicMode) {
            val model = modelProvider()
            val musicBuzModel = model?.creativeModel?.musicBuzModel
            val mergedList: List<MusicBuzModel> = if (musicBuzModel != null) {
                MusicIdUtils.getMergedList(musicBuzModel)
            } else {
                ArrayList()
            }
            val musics = mergedList.map {
                val music: MusicObject? = it.music
                if (music != null) extractAVMusic(music) else null
            }
            mergedMusics.clear()
            for (item in musics) {
                item?.let { mergedMusics.add(it) }
            }
        } else {
            mergedMusics.clear()
        }
    }

    /**
     * Completes false at once when conversion fails or the music is no longer current. Otherwise
     * it cancels the previous download, fails the previous pendingResult, reuses or starts a
     * fetch, and launches LyricsEffectApplier with that fetch, version, id and the returned
     * deferred.
     */
    override fun loadMusic(musicModel: MusicModel?, scope: LifecycleCoroutineScope): _0nEM {
        val completable = DeferredFactory.create()
        val music = MusicModelToAVMusicConverter().apply(musicModel)
        if (music == null) {
            completable.complete(false)
            return completable
        }
        val musicId = music.musicId
        // Reading the version and the fetch together under lock ties the launched task to one
        // request generation. The early return leaves the lock because synchronized is inline.
        val (version, fetch) = synchronized(lock) {
            if (!isCurrentMusic(musicId)) {
                completable.complete(false)
                return completable
            }
            downloadJob?.cancel()
            downloadJob = null
            pendingResult?.let { if (!it.isCompleted) it.complete(false) }
            pendingResult = completable
            val v = requestVersion
            val f = fetchJob ?: startFetch(music, scope, v)
            v to f
        }
        val job = CoroutineLauncher6.launch(
            scope,
            CoroutineDispatchers.ioDispatcher,
            null,
            LyricsEffectApplier(fetch, this, version, musicId, completable, null)
        )
        downloadJob = job
        return completable
    }

    /**
     * With forceReload, this restarts the fetch and then goes through loadMusic. Without it, it
     * cancels jobs for the current music and only retags the lyric source with the new id.
     */
    override fun applyMusic(musicModel: MusicModel?, scope: LifecycleCoroutineScope, forceReload: Boolean) {
        MainHandlerUtils.post(
            AwS559S0100000_32(this, 25)
        )
        val music = MusicModelToAVMusicConverter().apply(musicModel) ?: return
        if (forceReload) {
            MainHandlerUtils.post(
                AwS395S0200000_1(this, music, 2)
            )
            synchronized(lock) {
                if (!isCurrentMusic(music.musicId)) return
                // startFetch stores the new deferred in fetchJob, so the loadMusic call below
                // awaits it rather than fetching again.
                startFetch(music, scope, requestVersion)
            }
            loadMusic(musicModel, scope)
        } else {
            synchronized(lock) {
                if (isCurrentMusic(musicModel?.musicId)) cancelJobs()
            }
            val musicId = music.musicId
            lyricApi?.setSourceTag(multiMusicMode, musicId)
            MainThreadRunner.postOnMainThread(0L, AwS144S1100000_1(this, musicId, 2))
            if (pendingMusicId == music.musicId) pendingMusicId = null
        }
    }

    /**
     * The loading branch passes the lyric panel's current loading state, not the caller's flag, on
     * to handleMusicSelection. The other branch bumps the version, cancels, and then either
     * restores the pending music for an empty id or tags the new id.
     */
    override fun selectMusic(musicModel: MusicModel?, scope: LifecycleCoroutineScope, loading: Boolean) {
        MainHandlerUtils.post(AwS559S0100000_32(this, 26))
        val loadingNow = isLoadingValue
        if (loading) {
            handleMusicSelection(musicModel, scope, loadingNow)
        } else {
            val musicId = musicModel?.musicId
            synchronized(lock) { requestVersion++; cancelJobs() }
            if (musicId.isNullOrEmpty()) {
                restorePreviousMusic()
            } else {
                lyricApi?.setSourceTag(multiMusicMode, musicId)
                if (pendingMusicId == musicId) pendingMusicId = null
            }
            MainHandlerUtils.post(AwS559S0100000_32(this, 21))
        }
    }

    /**
     * The version is bumped before cancelling, so a callback already running fails
     * isCurrentRequest even if cancellation arrives too late to stop it.
     */
    override fun cancelPendingJobs() {
        synchronized(lock) {
            requestVersion++
            cancelJobs()
            MainHandlerUtils.post(
                AwS559S0100000_32(this, 16)
            )
        }
    }

    override fun release() {
        MainHandlerUtils.post(
            AwS559S0100000_32(this, 19)
        )
        // Computed before cancelPendingJobs, because that call nulls the jobs and currentMusicId
        // that this check reads.
        val needRestore =
            synchronized(lock) { isCurrentMusic(currentMusicId) || fetchJob?.isActive == true || downloadJob?.isActive == true || pendingResult?.isActive == true }
        cancelPendingJobs()
        if (needRestore) {
            unbindMusic()
            pendingMusicId = null
            MainHandlerUtils.post(
                AwS559S0100000_32(this, 20)
            )
        }
    }

    override fun notifyEditor() {
        if (multiMusicMode) return
        stickerApi?.stickerView?.clearSelection()
    }

    /**
     * False when lyricApi or its state value is null.
     */
    override val isLoadingValue: Boolean
        get() = lyricApi?.loadingState?.value ?: false

    override fun getMusicTitle(): String? = lyricApi?.getLyricSourceId(multiMusicMode)

    @Synchronized
    override fun restorePreviousMusic() {
        val id = pendingMusicId ?: return
        if (id.isEmpty()) return
        lyricApi?.setSourceTag(multiMusicMode, id)
        pendingMusicId = null
    }

    fun handleMusicSelection(musicModel: MusicModel?, scope: LifecycleCoroutineScope, loading: Boolean) {
        var musicId: String? = null
        if (musicModel != null) {
            val model = modelProvider()
            val music = extractAVMusic(model?.creativeModel?.musicBuzModel)
            if (music != null && music.hasLyricCopyRight() &&
                (!musicModel.hasLyricsCopyRight() || musicModel.isLocalMusic) &&
                StringUtils13.isEmpty(pendingMusicId)
            ) {
                if (loading && isFirstLoad) {
                    isFirstLoad = false
                    _clearEvent.send(Unit)
                }
                musicId = musicModel?.musicId
            } else {
                musicId = musicModel.musicId
            }
        }
        synchronized(lock) { requestVersion++; cancelJobs() }
        when {
            !loading -> {
                restorePreviousMusic()
                MainHandlerUtils.post(
                    AwS559S0100000_32(this, 22)
                )
            }
            musicId.isNullOrEmpty() -> {
                MainHandlerUtils.post(
                    AwS559S0100000_32(this, 23)
                )
            }
            // musicId can only be non-empty when musicModel was non-null, so the !! here does not
            // throw.
            !musicModel!!.hasLyricsCopyRight() -> {
                MainHandlerUtils.post(
                    AwS559S0100000_32(this, 24)
                )
            }
            else -> setPendingMusic(musicModel, scope)
        }
    }

    override fun unbindMusic() {
        lyricApi?.setExpanded(multiMusicMode)
    }

    /**
     * Captures the version under the same lock that bumped it, so the fetch belongs to this
     * selection.
     */
    fun setPendingMusic(musicModel: MusicModel?, scope: LifecycleCoroutineScope) {
        val music = MusicModelToAVMusicConverter().apply(musicModel) ?: return
        synchronized(lock) {
            val version = requestVersion
            currentMusicId = music.musicId
            startFetch(music, scope, version)
        }
    }

    /**
     * Every shown caller holds lock. This replaces fetchJob and sets currentMusicId, so
     * multi-music matching accepts the id while it loads.
     */
    fun startFetch(music: AVMusic, scope: LifecycleCoroutineScope, version: Long): Deferred4 {
        val musicId = music.musicId
        currentMusicId = musicId
        val deferred = CoroutineLauncher6.async(scope, CoroutineDispatchers.ioDispatcher, null, LyricsLoadTask(this, music, version, musicId, null))
        fetchJob = deferred
        return deferred
    }

    /**
     * The source name depends only on multiMusicMode. The result is null when lyricApi is absent.
     */
    suspend fun fetchSounds(musics: List<AVMusic>): Pair<List<LyricItem>, LyricStyle>? {
        val sound = soundId
        return if (sound.isNullOrEmpty()) {
            lyricApi?.fetchLyricsForMusic(multiMusicMode, musics, if (multiMusicMode) "edit_pro_sound" else "edit_page_music")
        } else {
            lyricApi?.fetchMusicLyrics(multiMusicMode, musics, sound, if (multiMusicMode) "edit_pro_sound" else "edit_page_music")
        }
    }

    /**
     * Null or empty ids never match. In multi-music mode with merged ids [a, b] and currentMusicId
     * c, the ids a, b and c match and d does not. In single mode, only the model's own music id
     * matches.
     */
    fun isCurrentMusic(musicId: String?): Boolean {
        if (musicId.isNullOrEmpty()) return false
        val model = modelProvider()
        val music = extractAVMusic(model?.creativeModel?.musicBuzModel)
        if (multiMusicMode) {
            val merged = music?.mergedMusicList
            if (merged != null && merged.any { it.musicId == musicId }) return true
            return currentMusicId == musicId
        }
        return musicId == music?.musicId
    }

    /**
     * Both parts must hold, so after a version bump even the same music id is treated as stale.
     */
    fun isCurrentRequest(version: Long, musicId: String): Boolean {
        return requestVersion == version && isCurrentMusic(musicId)
    }

    /**
     * The pending id is cleared before the early return. clearPendingIfMatch re-checks currency
     * under lock itself.
     */
    fun onDownloadSuccess(version: Long, musicId: String) {
        val isCurrent = synchronized(lock) { isCurrentRequest(version, musicId) }
        clearPendingIfMatch(version, musicId)
        if (!isCurrent) return
        MainHandlerUtils.post(
            AwS559S0100000_32(this, 17)
        )
    }

    fun onDownloadFailed(version: Long, musicId: String) {
        val isCurrent = synchronized(lock) { isCurrentRequest(version, musicId) }
        clearPendingIfMatch(version, musicId)
        if (!isCurrent) return
        MainHandlerUtils.post(
            AwS559S0100000_32(this, 18)
        )
    }

    /**
     * Clearing currentMusicId stops multi-music matching from accepting an id whose download has
     * finished.
     */
    fun clearPendingIfMatch(version: Long, musicId: String) {
        synchronized(lock) {
            if (isCurrentRequest(version, musicId) && currentMusicId == musicId) {
                currentMusicId = null
            }
        }
    }

    fun notifyMusicChanged(version: Long, musicId: String, isConstant: Boolean) {
        if (!synchronized(lock) { isCurrentRequest(version, musicId) }) return
        MainHandlerUtils.post(
            StateUpdateAction(this, isConstant, musicId)
        )
    }

    /**
     * Callers hold lock and bump requestVersion themselves, because this only stops work, fails
     * any outstanding result with false, and forgets the loading id.
     */
    fun cancelJobs() {
        fetchJob?.cancel()
        fetchJob = null
        downloadJob?.cancel()
        downloadJob = null
        pendingResult?.let { if (!it.isCompleted) it.complete(false) }
        pendingResult = null
        currentMusicId = null
    }
}

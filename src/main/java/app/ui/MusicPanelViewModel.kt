package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.shortvideo.model.MemeSongModel
import java.util.ArrayList
import java.util.Collections

class MusicPanelViewModel {
    /**
     * Being a var lets reset() swap in a fresh lazy, so the next read of player builds a new
     * AudioPlayer6 instead of handing back the released one.
     */
    var playerLazy = LazyFactory2.createLazy { AudioPlayer6() }
    /**
     * Each read goes through the current playerLazy, and the first read creates the player. Code
     * should re-read player rather than keep an instance across reset().
     */
    val player: AudioPlayer6? get() = playerLazy.value

    val downloadManagerLazy = LazyFactory2.createLazy { PPBaseHandler(MusicDownloadTask()) }
    val basePathLazy = LazyFactory2.createLazy { KitMusicCache.getDefaultBasePath() }
    /**
     * reset() reports this path to the listener, and state 20 sends it as the "prompt" attribute.
     * State 20 only starts a task when both this and context are non-null.
     */
    var songLocalPath: String? = null
    var listener: SongViewCallback? = null
    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val playingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val pendingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val visibleState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var selectedSongs: MutableList<MemeSongModel> = mutableListOf<MemeSongModel>()
    var selectedSong: MemeSongModel? = null
    var allSongs: List<MemeSongModel> = emptyList()
    val enabledState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val cancelState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val retryState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val errorState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val noticeState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val hintState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val editPanelState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val listEmptyState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var dismissed: Boolean = false
    var context: Context? = null
    var sourcePanel: String? = null
    var startTimeMs: Long? = null
    val titleLiveData: MutableLiveData<String> = MutableLiveData<String>(null)
    val subtitleLiveData: MutableLiveData<String> = MutableLiveData<String>(EffectPresets.getCoverUrl(null))
    val emptyState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val busyState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val selectionIndexLiveData: MutableLiveData<Int> = MutableLiveData<Int>(0)

    /**
     * Pairs of each song's style and isSelected flag, in selectedSongs order, posted each time
     * state 40 is entered.
     */
    val selectionsLiveData: MutableLiveData<List<Pair<String, Boolean>>> = MutableLiveData<List<Pair<String, Boolean>>>(emptyList())

    var currentTask: PipelineContextImpl? = null

    /**
     * -1 matches no branch in changeState, so after reset() the next changeState call with any
     * code passes the early return and runs its branch.
     */
    var currentState: Int = -1

    val progressLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * The player is released before playerLazy is replaced, because player reads through the lazy;
     * swapping first would release a newly built player and leave the old one running. The
     * listener gets the path before anything is torn down.
     */
    fun reset() {
        currentState = -1
        playingState.value = false
        listener?.onSongCleared(songLocalPath)
        player?.release()
        playerLazy = LazyFactory2.createLazy { AudioPlayer6() }
        currentTask?.cancel()
    }

    /**
     * Repeating the current code returns at once, so LiveData is not re-posted and the state-20
     * task is not restarted. Every real change clears selectedSong. Codes not listed only update
     * currentState and selectedSong.
     */
    fun changeState(state: Int) {
        if (currentState == state) {
            return
        }
        currentState = state
        selectedSong = null
        when (state) {
            40 -> {
                loadingState?.value = true
                visibleState?.value = false
                playingState?.postValue(false)
                enabledState?.value = false
                cancelState?.value = false
                retryState?.value = true
                errorState?.value = false
                noticeState?.value = false
                showState?.value = true
                hintState?.value = true
                // True unless the panel was opened from "EditMusicPanel".
                editPanelState?.value = sourcePanel != "EditMusicPanel"
                emptyState?.value = true
                busyState?.value = false
                val selections = ArrayList<Pair<String, Boolean>>()
                for (model in selectedSongs) {
                    selections.add(Pair<String, Boolean>(model.style, model.isSelected))
                }
                selectionsLiveData?.postValue(selections)
                // For example, sourcePanel null with three songs gives false, and with no songs
                // gives true.
                if (sourcePanel == "EditMusicPanel") {
                    listEmptyState?.value = false
                } else if (sourcePanel == "MusicDetail") {
                    listEmptyState?.value = true
                } else {
                    listEmptyState?.value = allSongs.isEmpty()
                }
                // With songs the position starts at 0. With none it falls back to startTimeMs, for
                // example 3500 gives 3500, and null gives 0.
                if (!allSongs.isEmpty()) {
                    listener?.showPlaybackPosition(0L)
                } else {
                    listener?.showPlaybackPosition(startTimeMs ?: 0L)
                }
            }
            21 -> {
                loadingState?.value = false
                visibleState?.value = false
                playingState?.postValue(false)
                enabledState?.value = false
                cancelState?.value = false
                retryState?.value = false
                errorState?.value = false
                noticeState?.value = true
                showState?.value = false
                hintState?.value = false
                emptyState?.value = false
            }
            20 -> {
                loadingState?.value = false
                visibleState?.value = false
                playingState?.postValue(false)
                enabledState?.value = false
                cancelState?.value = false
                retryState?.value = false
                errorState?.value = true
                noticeState?.value = false
                showState?.value = false
                hintState?.value = false
                emptyState?.value = false
                // Copying the var properties into locals lets the null check smart-cast them for
                // the block below.
                val ctx = context
                val prompt = songLocalPath
                if (ctx != null && prompt != null) {
                    // Fake progress from 1 to 60 over ten seconds while the song is generated
                    val animationController = ProgressAnimationController()
                    animationController.animateTo(1, 60, 10000L) { progressLiveData.postValue(it) }
                    // The earlier task is cancelled before currentTask is overwritten, so at most
                    // one task is held here.
                    currentTask?.cancel()
                    val task = PipelineContextImpl(ctx)
                    val request = PipelineRequestImpl("base")
                    request.setAttribute(prompt, "prompt")
                    // The base path is resolved only on the first state-20 request and then
                    // reused.
                    request.setAttribute(basePathLazy.value, "base_path")
                    task.addRequest(request)
                    task.handlerChain.callback = AudioTaskCallback(animationController, this, ctx)
                    currentTask = task
                    downloadManagerLazy.value.startFlow(task, null)
                }
                // onLoading is called even when no task was started for lack of context or path.
                listener?.onLoading()
                return
            }
            // Codes 10 and 11 set the same flags and differ only in playingState.
            10 -> showPlaying(true)
            11 -> showPlaying(false)
            0 -> {
                val coverUrl = EffectPresets.getCoverUrl(null)
                subtitleLiveData?.value = coverUrl
                loadingState?.value = true
                pendingState?.value = true
                visibleState?.value = true
                playingState?.postValue(true)
                enabledState?.value = true
                cancelState?.value = false
                retryState?.value = false
                errorState?.value = false
                noticeState?.value = false
                showState?.value = false
                hintState?.value = false
                emptyState?.value = true
                busyState?.value = true
                // Reading player here creates the player if nothing has created it yet.
                player?.stop()
                return
            }
            else -> {}
        }
    }

    /**
     * playingState is set with value, not postValue, so this must run on the main thread as
     * LiveData requires. Every other flag matches codes 10 and 11.
     */
    fun showPlaying(playing: Boolean) {
        loadingState?.value = true
        visibleState?.value = true
        playingState?.value = playing
        pendingState?.value = false
        enabledState?.value = true
        cancelState?.value = true
        retryState?.value = false
        errorState?.value = false
        noticeState?.value = false
        showState?.value = false
        hintState?.value = false
        emptyState?.value = true
        busyState?.value = true
    }

    /**
     * With playing true, it enters state 40 with every song selected, or state 0 followed by
     * showNothing when allSongs is empty. With playing false it acts only in state 40: a looping
     * player replays selectedSong, and otherwise the player is prepared.
     */
    fun onPlayToggled(playing: Boolean) {
        dismissed = true
        if (playing) {
            if (!allSongs.isEmpty()) {
                listener?.hideLoading()
                // selectedSongs gets a new list, so later edits to it leave the list behind
                // allSongs untouched.
                val selected = mutableListOf<MemeSongModel>()
                selected.addAll(allSongs)
                selectedSongs = selected
                changeState(40)
            } else {
                listener?.hideLoading()
                changeState(0)
                listener?.showNothing()
            }
        } else if (currentState == 40) {
            val mp = player
            if (mp != null && mp.isLooping()) {
                // changeState cleared selectedSong on entering 40, so this replays only if a song
                // was assigned after that.
                val song = selectedSong
                if (song != null) {
                    playSong(song)
                }
            } else {
                player?.prepare()
            }
        }
    }

    fun playSong(model: MemeSongModel) {
        // A model with no local path is skipped silently. Otherwise the player gets a one-entry
        // source holding that path and is started.
        val path = model.localSongPath ?: return
        player?.setSource(PlaybackSource3(Collections.singletonList(path)))
        player?.start()
    }
}

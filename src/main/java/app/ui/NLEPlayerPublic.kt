/*
 * Wraps the native NLE player behind the EditorBridge interface and routes playback, seek,
 * surface, listener and keyframe calls to it. Every call looks up the player through
 * host.getPlayer() and quietly does nothing, or returns a default such as -1 or 0, while none
 * exists. Most commands that change engine state lock on host, so they run one at a time with
 * destroy and surface teardown. Listener-style callbacks are attached to one ListenerDispatcher
 * that ensureMessageHub creates lazily, and a single PlayerHubListener is added to it. The
 * playing, destroying and destroyed flags and lastPosition carry state across these calls.
 */
package app.ui

import Y.ARunnableS9S0210000_8
import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.nle.editor_jni.INLEAsyncRenderPlayStatusListener
import com.bytedance.ies.nle.editor_jni.INLEResourceDownloadStatusListener
import com.bytedance.ies.nle.editor_jni.KeyframeType
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEChromaChannel
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLEListenerGetImageWrapper
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLEMediaMessageListener
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI
import com.bytedance.ies.nle.editor_jni.NLEMediaRuntimeController
import com.bytedance.ies.nle.editor_jni.NLEPlayer
import com.bytedance.ies.nle.editor_jni.NLEResourceManager
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecFloat
import com.bytedance.ies.nleeditor.NLE
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor argument host is the shared lock object and the source of the player and runtime
 * controller; config is read for feature switches such as exception catching in callbacks and
 * locking during surface release.
 */
class NLEPlayerPublic(
        host: EditorHost,
        val config: NLEMediaConfig,
        editor: NLEEditor
) : BaseSession(host), EditorBridge {

    /**
     * Frame listeners added with primary = true; CopyOnWriteArrayList lets dispatch iterate over a
     * snapshot, so listeners added or removed during a callback do not cause
     * ConcurrentModificationException.
     */
    val frameListenersPrimary: MutableList<FrameEventListener> = CopyOnWriteArrayList()
    /**
     * Frame listeners added with primary = false; removeFrameListener clears a listener from both
     * this list and the primary one.
     */
    val frameListenersSecondary: MutableList<FrameEventListener> = CopyOnWriteArrayList()
    /**
     * Duplicates are rejected in addPlayListener, and while this list is non-empty a SeekListener
     * is kept registered as a primary frame listener.
     */
    val playListeners: MutableList<PlayListener> = CopyOnWriteArrayList()
    var frameListener: FrameEventListener? = null
    /**
     * Created by addPlayListener when the first play listener arrives and removed by
     * removePlayListener when the last one leaves; destroy clears it as well.
     */
    var seekListener: SeekListener? = null
    /**
     * Created once by ensureMessageHub and never replaced; attachHubListener adds hubListener to
     * its listeners list.
     */
    var messageHub: ListenerDispatcher? = null
    /**
     * Created at most once by attachHubListener, so repeated registrations never add a second hub
     * listener to messageHub.
     */
    var hubListener: PlayerHubListener? = null

    // Sequence id handed to the engine with each seek, used to match seek-done callbacks
    var seekSequence: Long = 0
    /**
     * Held weakly: if nothing else references the lambda it can be collected, after which get()
     * returns null and seek no longer skips.
     */
    var seekGuard: WeakReference<() -> Boolean>? = null

    // Seek-done callbacks keyed by seek time
    val seekDoneCallbacks = ConcurrentHashMap<Long, PositionListener>()

    // Seek-done callbacks keyed by seek sequence id
    val seekDoneCallbacksById = ConcurrentHashMap<Long, PositionListener>()
    /**
     * Told about play, pause, stop and destroy after the matching engine call; destroy sets it to
     * null afterwards.
     */
    var playbackCallback: PlaybackCallback2? = null
    /**
     * Set to true by play and to false by pause, stop, destroy and the releaseEngine methods;
     * preload2 reads it to skip preloading during playback.
     */
    val playing = AtomicBoolean(false)
    /**
     * True only while destroy runs, so state reports DESTROYING and onSurfaceDestroyed skips its
     * work in that window.
     */
    val destroying = AtomicBoolean(false)
    /**
     * Once true, a further destroy call logs an error and returns -1.
     */
    val destroyed = AtomicBoolean(false)

    /**
     * Playback position saved by onSurfaceDestroyed and sought back to by onSurfaceCreated when
     * the player is STOPPED; bindSurfaceView resets it to 0.
     */
    var lastPosition = 0L

    /**
     * Filled by addStatusListener without a duplicate check and emptied by destroy.
     */
    val statusListeners: MutableList<INLEResourceDownloadStatusListener> = CopyOnWriteArrayList()
    /**
     * The Gson instance is built on the first getGson call, so it costs nothing for sessions that
     * never apply keyframe JSON.
     */
    val gsonLazy: Lazy<Gson> = lazy { Gson() }
    var playerCallback: PlayerCallback2? = null
    var renderCallback: CompleteListener? = null
    var renderListener: RenderListener? = null
    var readyListener: ReadyListener? = null
    /**
     * Stored by releaseEngineAsync before the native release starts.
     */
    var releaseCallback: ReleaseEngineListener? = null
    var downloadListener: ResourceDownloadListener2? = null
    /**
     * Kept on the Java side in addition to being passed to the player in setResourceManager.
     */
    var resourceManager: NLEResourceManager? = null

    // 渲染回调
    var imageListener: NLEListenerGetImageWrapper? = null

    /**
     * textureView, surfaceView and surfaceCallback record the current bind target so rebinding the
     * same view is a no-op and destroy or unbindSurfaceView can detach the callbacks.
     */
    var textureView: TextureView? = null
    var surfaceView: SurfaceView? = null
    var surfaceCallback: SurfaceCallback? = null

    var editor: NLEEditor = editor

    /**
     * Registers the download status listener at construction; if the host has no player yet the
     * listener object is still created and kept in downloadListener.
     */
    init {
        addDownloadListener()
    }

    /**
     * Passes the mode's swig value through to the player; the bind and preload paths use this same
     * call with PREVIEW_ONLY.
     */
    fun setEditorMode(mode: EditorMode2) {
        getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_setEditorMode(it.LIZ, it, mode.swigValue()) }
    }

    override fun setSkipNextSeek(skip: Boolean) {
        getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_setSkipNextSeek(it.LIZ, it, skip) }
    }

    /**
     * The NLEError produced from the native result is discarded, so failures are not reported to
     * the caller.
     */
    override fun setMagnifierSurface(surface: Surface?, eVMode: Boolean) {
        getPlayer()?.let {
            NLEError.swigToEnum(
                NLEMediaPublicJniJNI.NLEPlayer_setAndroidMagnifierSurface__SWIG_0(it.LIZ, it, surface, eVMode)
            )
        }
    }

    /**
     * As with setMagnifierSurface, the converted NLEError result is dropped.
     */
    override fun setMagnifierSurfaceSize(width: Int, height: Int) {
        getPlayer()?.let {
            NLEError.swigToEnum(NLEMediaPublicJniJNI.NLEPlayer_setMagnifierSurfaceSize(it.LIZ, it, width, height))
        }
    }

    /**
     * Runs only when both parentNode and slot are non-null; parentNode is otherwise unused, and
     * the native call receives the slot pointer, the slot and time.
     */
    override fun refreshKeyframeInfo(time: Long, parentNode: NLETrack?, slot: NLETrackSlot?) {
        if (parentNode != null && slot != null) {
            NLEMediaPublicJniJNI.KeyFrameCalcalator_refreshKeyframeInfo(NLETrackSlot.LJIILL(slot), slot, time)
        }
    }

    /**
     * Null listeners are ignored. The hub is ensured before the listener is stored and the hub
     * listener attached afterwards, so that attachHubListener always finds messageHub set.
     */
    override fun addFrameListener(listener: FrameEventListener?, primary: Boolean) {
        if (listener == null) {
            return
        }
        ensureMessageHub()
        if (primary) {
            frameListenersPrimary.add(listener)
        } else {
            frameListenersSecondary.add(listener)
        }
        attachHubListener()
    }

    /**
     * The inner val listener shadows the parameter. It is created only when no SeekListener exists
     * yet, so adding a second play listener does not add a second SeekListener.
     */
    override fun addPlayListener(listener: PlayListener) {
        if (!playListeners.contains(listener)) {
            playListeners.add(listener)
        }
        if (playListeners.isNotEmpty() && seekListener == null) {
            val listener = SeekListener(this)
            seekListener = listener
            addFrameListener(listener, true)
        }
    }

    /**
     * Unlike addPlayListener, the same listener can be added more than once.
     */
    override fun addStatusListener(listener: PlayerStatusListener) {
        statusListeners.add(listener)
    }

    /**
     * Removes the listener from both lists because callers do not say which list it was added to.
     */
    override fun removeFrameListener(listener: FrameEventListener) {
        frameListenersPrimary.remove(listener)
        frameListenersSecondary.remove(listener)
    }

    /**
     * When this removes the last play listener, the SeekListener is taken off the frame lists and
     * cleared, so the next addPlayListener creates a fresh one.
     */
    override fun removePlayListener(listener: PlayListener) {
        playListeners.remove(listener)
        if (playListeners.isEmpty()) {
            seekListener?.let {
                removeFrameListener(it)
                seekListener = null
            }
        }
    }

    /**
     * A non-null callback also makes sure the hub exists and is attached; passing null only clears
     * the field and leaves the hub in place.
     */
    override fun setPlayerCallback(callback: PlayerCallback2?) {
        if (callback != null) {
            ensureMessageHub()
            playerCallback = callback
            attachHubListener()
        } else {
            playerCallback = null
        }
    }

    /**
     * A null callback is ignored, so this cannot clear renderCallback; destroy is what sets it to
     * null.
     */
    fun setRenderCallback(callback: CompleteListener?)  {
        callback?.let {
            ensureMessageHub()
            renderCallback = it
            attachHubListener()
        }
    }

    /**
     * Always ensures the hub and attaches the hub listener before and after storing the listener.
     */
    fun setRenderListener(listener: RenderListener) {
        ensureMessageHub()
        renderListener = listener
        attachHubListener()
    }

    /**
     * A null listener is ignored and the previous frameListener stays in place.
     */
    fun setFrameListener(listener: FrameEventListener?)  {
        listener?.let {
            ensureMessageHub()
            frameListener = it
            attachHubListener()
        }
    }

    /**
     * A null view returns at once, and binding the same view again returns before anything
     * changes.
     */
    override fun bindSurfaceView(surfaceView: SurfaceView?, eVMode: Boolean) {
        surfaceView?: return
        if (surfaceView == this.surfaceView) {
            return
        }
        NLE.logger?.onLog(
            LogLevel.LEVEL_INFO,
            "NLEVEPublic2: ${hashCode()} bindSurfaceView ${surfaceView.hashCode()}"
        )
        // The player is switched to PREVIEW_ONLY before the surface callback is attached.
        getPlayer()?.let {
            NLEMediaPublicJniJNI.NLEPlayer_setEditorMode(it.LIZ, it, EditorMode2.PREVIEW_ONLY.swigValue())
        }
        // A new view starts from position 0, so a later onSurfaceCreated in the STOPPED state
        // seeks to the start rather than to a position saved from an earlier surface.
        lastPosition = 0
        val callback = SurfaceCallback(this, eVMode)
        surfaceView.holder.addCallback(callback)
        this.surfaceView = surfaceView
        surfaceCallback = callback
    }

    /**
     * Locks host like the other frame and seek commands; returns -1 when there is no player.
     */
    override fun refreshFrameAt(time: Int): Int {
        return synchronized(host) {
            getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_refreshCurrentFrame(it.LIZ, it, time) } ?: -1
        }
    }

    /**
     * Runs under the host lock. With the callback option on, the current seekSequence is sent and
     * then incremented: with seekSequence = 5 the player receives 5 and the field becomes 6.
     */
    override fun seek(time: Long, flag: SeekFlag): Int {
        return synchronized(host) {
            // If the guard lambda was collected, guard is null and the seek goes ahead.
            val guard = seekGuard?.get()
            if (guard?.invoke() == true) {
                return@synchronized 0
            }
            // The config switch chooses between the call that carries a sequence id and the call
            // that carries only time and flag.
            if (NLEMediaPublicJniJNI.NLEConfigUtil_enableSeekDoneAndRenderCallbackOpt()) {
                getPlayer()?.LIZLLL(time, flag, seekSequence++) ?: -1
            } else {
                getPlayer()?.LIZJ(time, flag) ?: -1
            }
        }
    }

    /**
     * Registers the listener before the engine call so a completion that arrives during that call
     * can already find it. On failure the registration is removed again.
     */
    override fun seekWithCallback(timeUs: Long, seekFlag: SeekFlag, listener: PositionListener?): Int {
        return synchronized(host) {
            if (NLEMediaPublicJniJNI.NLEConfigUtil_enableSeekDoneAndRenderCallbackOpt()) {
                // The id is read and the counter advanced separately so the same seqNumber is used
                // for the map key and the engine call; for example, seekSequence 7 stores the
                // listener under 7 and leaves the field at 8.
                val seqNumber = seekSequence
                seekSequence += 1
                if (listener != null) {
                    ensureMessageHub()
                    // Keyed by sequence id, so two seeks to the same time keep separate callbacks
                    // in this mode.
                    seekDoneCallbacksById[seqNumber] = listener
                    attachHubListener()
                }
                // A missing player yields -1, which differs from the success value and so goes
                // through the failure branch below.
                val result = getPlayer()?.LIZLLL(timeUs, seekFlag, seqNumber) ?: -1
                if (result != NLEError.SUCCESS.swigValue()) {
                    NLE.logger?.onLog(
                        LogLevel.LEVEL_WARNING,
                        "NLEVEPublic2: seekTime $timeUs failed! veResult: $result"
                    )
                    // The listener is removed and told -1 right away, since no seek-done event
                    // will arrive for this id.
                    seekDoneCallbacksById.remove(seqNumber)?.onResult(-1)
                }
                result
            } else {
                // Without the option, callbacks are keyed by target time, so a second seek to the
                // same timeUs replaces the earlier listener.
                if (listener != null) {
                    ensureMessageHub()
                    seekDoneCallbacks[timeUs] = listener
                    attachHubListener()
                }
                val result = getPlayer()?.LIZJ(timeUs, seekFlag)?:-1
                if (result != NLEError.SUCCESS.swigValue()) {
                    NLE.logger?.onLog(
                        LogLevel.LEVEL_WARNING,
                        "NLEVEPublic2: seekTime $timeUs failed! veResult: $result"
                    )
                    // The registration is removed on failure, but in this mode the listener is not
                    // called.
                    seekDoneCallbacks.remove(timeUs)
                }
                result
            }
        }
    }

    /**
     * Passes the target and maximum decode speed through unchanged; returns -1 when there is no
     * player.
     */
    override fun seekWithSpeed(timeUs: Long, seekFlag: SeekFlag, targetSpeed: Float, maxDecodeSpeed: Float): Int {
        return synchronized(host) {
            getPlayer()?.let {
                NLEMediaPublicJniJNI.NLEPlayer_seekWithSpeed(
                    it.LIZ, it, timeUs, seekFlag.swigValue(), targetSpeed, maxDecodeSpeed
                )
            } ?: -1
        }
    }

    /**
     * The wrapper is created for each call and kept in imageListener, so only the latest frame
     * seek's wrapper is referenced from this class.
     */
    fun seekWithFrame(timeUs: Long, frameRate: Int, listener: FrameCallback) : Int {
        return synchronized(host) {
            getPlayer()?.let { player ->
                val imageListenerGetImageWrapper = SeekFrameListener2(this, listener)
                // Holding the wrapper in a field keeps a Java-side reference while its native
                // pointer is passed to the engine.
                imageListener = imageListenerGetImageWrapper
                NLEMediaPublicJniJNI.NLEPlayer_seekWithFrame__SWIG_1(
                    player.LIZ, player, timeUs, frameRate,
                    NLEListenerGetImageWrapper.getCPtr(imageListenerGetImageWrapper), imageListenerGetImageWrapper
                )
            } ?: -1
        }
    }

    /**
     * Works like seekWithFrame but without a frame rate; the PcmForwarderD argument is handed to
     * FrameStableListener, and the wrapper replaces any earlier one in imageListener.
     */
    fun seekWithFrameStable(timeUs: Long, frameRate: PcmForwarderD) : Int {
        return synchronized(host) {
            getPlayer()?.let { player ->
                val listenerWrapper = FrameStableListener(this, frameRate)
                imageListener = listenerWrapper
                NLEMediaPublicJniJNI.NLEPlayer_seekWithFrameStable(
                    player.LIZ, player, timeUs,
                    NLEListenerGetImageWrapper.getCPtr(listenerWrapper), listenerWrapper
                )
            } ?: -1
        }
    }

    /**
     * Unlike most commands here, this takes no lock and returns 0 rather than -1 when there is no
     * player.
     */
    override fun seekForward() : Int {
        return getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_seekForward(it.LIZ, it) } ?: 0
    }

    /**
     * Also called from preload2 while the host lock is held; JVM monitors are reentrant, so the
     * nested synchronized does not block.
     */
    override fun prepare(): Int {
        return synchronized(host) {
            getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_prepare(it.LIZ, it) } ?: -1
        }
    }

    /**
     * 清空引擎中seek命令
     */
    override fun flushSeek(): Int {
        return synchronized(host) {
            getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_flushSeekCmd(it.LIZ, it) } ?: -1
        }
    }

    /**
     * Calls the same LJ(surface, eVMode) that onSurfaceCreated uses, but without the lock or any
     * state handling.
     */
    fun setRenderSurface(surface: Surface?, eVMode: Boolean)  {
        getPlayer()?.LJ(surface, eVMode)
    }

    /**
     * Same native call as refreshFrameAt with time 0.
     */
    override fun refreshCurrentFrame(): Int {
        return synchronized(host) {
            getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_refreshCurrentFrame(it.LIZ, it, 0) } ?: -1
        }
    }

    /**
     * Mirrors seekForward: no lock, and 0 when there is no player.
     */
    override fun seekBackward() : Int {
        return getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_seekBackward(it.LIZ, it) } ?: 0
    }

    /**
     * Switches to PREVIEW_ONLY, prepares, then seeks to 0 with the last-seek flag. While playing
     * it returns 0 at once and leaves the engine alone.
     */
    override fun preload2(): Int {
        synchronized(host) {
            if (playing.get().not()) {
                getPlayer()?.let {
                    NLEMediaPublicJniJNI.NLEPlayer_setEditorMode(it.LIZ, it, EditorMode2.PREVIEW_ONLY.swigValue())
                }
            } else {
                NLE.logger?.onLog(LogLevel.LEVEL_INFO, "NLEPlayerPublic#preload(), isPlaying! skip preload!")
                return 0
            }
            // The result of prepare is what gets returned; the result of the following seek is
            // ignored.
            val result = prepare()
            // Uses the same switch as seek and advances seekSequence in the id-carrying mode.
            if (NLEMediaPublicJniJNI.NLEConfigUtil_enableSeekDoneAndRenderCallbackOpt()) {
                getPlayer()?.LIZLLL(0, SeekFlag.EDITOR_SEEK_FLAG_LastSeek, seekSequence++)
            } else {
                getPlayer()?.LIZJ(0, SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
            }
            return result
        }
    }

    /**
     * The listener's native pointer is registered directly with the player; this class keeps no
     * reference to it.
     */
    override fun setAsyncRenderListener(listener: AsyncRenderListener) {
        getPlayer()?.let {
            NLEMediaPublicJniJNI.NLEPlayer_setAsyncRenderPlayStatusListener(
                it.LIZ, it, INLEAsyncRenderPlayStatusListener.getCPtr(listener), listener
            )
        }
    }

    /**
     * After cancelling, the download status listener is registered again through
     * addDownloadListener, which reuses the existing instance if one is held.
     */
    override fun cancelRender() {
        getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_cancelAsyncRender(it.LIZ, it) }
        addDownloadListener()
    }

    fun setFastcvEnabled(enable: Boolean) {
        getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_setEnableFastcvLanc(it.LIZ, it, enable) }
    }

    fun setDirectRenderMode(enable: Boolean) {
        getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_setEnableDirectRenderMode(it.LIZ, it, enable) }
    }

    /**
     * Fixes the range start at 0 and uses only the end time.
     */
    fun setPlayRangeEnd(endTime: Long): Int {
        return getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_setPlayRange__SWIG_1(it.LIZ, it, 0L, endTime) } ?: -1
    }

    /**
     * Returns the native result, or -1 without a player.
     */
    override fun setPlayRange(startTime: Long, endTime: Long, mode: PlayRangeMode): Int {
        return getPlayer()?.let {
            NLEMediaPublicJniJNI.NLEPlayer_setPlayRange__SWIG_0(it.LIZ, it, startTime, endTime, mode.swigValue())
        } ?: -1
    }

    /**
     * playing is set before the engine call and onPlay fires whatever the result; without a player
     * nothing changes and -1 is returned.
     */
    override fun play(): Int {
        synchronized(host) {
            getPlayer()?.let { player ->
                playing.set(true)
                val result = NLEMediaPublicJniJNI.NLEPlayer_play(player.LIZ, player)
                playbackCallback?.onPlay()
                return result
            } ?: return -1
        }
    }

    /**
     * playing is cleared even when there is no player; when there is one, both playbackCallback
     * and every play listener hear onPause.
     */
    override fun pause(): Int {
        synchronized(host) {
            playing.set(false)
            getPlayer()?.let { player ->
                val result = NLEMediaPublicJniJNI.NLEPlayer_pause__SWIG_1(player.LIZ, player)
                playbackCallback?.onPause()
                playListeners.forEach { it.onPause() }
                return result
            } ?: return -1
        }
    }

    /**
     * onResourceReleased runs only when a player existed; the return value is the native release
     * result.
     */
    override fun release(): Int {
        synchronized(host) {
            return getPlayer()?.let { player ->
                val result = NLEMediaPublicJniJNI.NLEPlayer_releaseResource(player.LIZ, player)
                onResourceReleased()
                result
            } ?: -1
        }
    }

    /**
     * Clears playing and notifies playbackCallback only; play listeners are not told about a stop,
     * unlike pause.
     */
    override fun stop(): Int {
        synchronized(host) {
            playing.set(false)
            getPlayer()?.let { player ->
                val result = NLEMediaPublicJniJNI.NLEPlayer_stop(player.LIZ, player)
                playbackCallback?.onStop()
                return result
            } ?: return -1
        }
    }

    /**
     * Shorthand for seek with the last-seek flag, so seekGuard and seekSequence apply here too.
     */
    override fun seekTo(time: Long) = seek(time, SeekFlag.EDITOR_SEEK_FLAG_LastSeek)

    /**
     * Each caller in this class runs ensureMessageHub first; hubListener is created only once, so
     * later calls do nothing.
     */
    fun attachHubListener() {
        if (hubListener == null) {
            hubListener = PlayerHubListener(this).also {
                messageHub?.listeners?.add(it)
            }
        }
    }

    /**
     * Every command resolves the player again on each call instead of caching it, so it follows
     * the host's current player.
     */
    fun getPlayer(): NLEPlayer? = host.getPlayer()

    /**
     * DESTROYING is checked first and overrides the engine state while destroy runs; with no
     * player the result is ENGINE_NOT_CRATED.
     */
    override val state: NlePlayerState
        get() {
            if (destroying.get()) {
                return NlePlayerState.DESTROYING
            }
            return getPlayer()?.let { NlePlayerState.swigToEnum(NLEMediaPublicJniJNI.NLEPlayer_state(it.LIZ, it)) }
                ?: NlePlayerState.ENGINE_NOT_CRATED
        }

    /**
     * Returns 0 with no player, so callers cannot tell that case from an empty timeline.
     */
    override fun getDuration(): Long {
        return synchronized(host) {
            getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_getDuration(it.LIZ, it) } ?: 0
        }
    }

    /**
     * orEmpty turns both a missing player and a null native result into an empty string.
     */
    override fun getEffectDebugPage(): String {
        return getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_getEffectDebugPageUIData(it.LIZ, it) }.orEmpty()
    }

    override fun handleEffectDebug(cmdType: Int, cmdData: String?): Int {
        return getPlayer()?.let {
            NLEMediaPublicJniJNI.NLEPlayer_handleEffectDebugService(it.LIZ, it, cmdType, "", cmdData)
        } ?: 0
    }

    /**
     * Same null handling as getEffectDebugPage: the result is never null.
     */
    override fun handleDebugCommand(cmdType: String, cmdData: String): String {
        return getPlayer()?.let {
            NLEMediaPublicJniJNI.NLEPlayer_handleEffectDebugCmd(it.LIZ, it, cmdType, cmdData)
        }.orEmpty()
    }

    /**
     * Reads the position without the host lock; onSurfaceDestroyed reads it under the lock to save
     * lastPosition.
     */
    override fun getCurrentPosition() =
        getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_getCurrentPosition(it.LIZ, it) } ?: 0L

    /**
     * Only a weak reference is stored, so the caller has to keep the lambda reachable for the
     * guard to stay in effect.
     */
    fun setSeekGuard(guardFn: () -> Boolean) {
        seekGuard = WeakReference(guardFn)
    }

    /**
     * The manager is stored even without a player, but it is handed to the engine only when a
     * player exists at this moment.
     */
    override fun setResourceManager(manager: NLEResourceManager) {
        resourceManager = manager
        getPlayer()?.let {
            NLEMediaPublicJniJNI.NLEPlayer_setResourceManager(it.LIZ, it, NLEResourceManager.getCPtr(manager), manager)
        }
    }

    /**
     * Builds the dispatcher at most once. The exception-catching setting from config is read at
     * that point, so changing config later has no effect on the existing hub.
     */
    fun ensureMessageHub() {
        if (messageHub == null) {
            val dispatcher = ListenerDispatcher(
                NLEMediaJniJNI.NLEMediaConfig_enableCatchExceptionInCallback_get(config.LIZ, config)
            )
            // With no player present the dispatcher is still stored but never registered with any
            // engine.
            getPlayer()?.let {
                NLEMediaPublicJniJNI.NLEPlayer_addMessageListener(
                    it.LIZ, it, NLEMediaMessageListener.getCPtr(dispatcher), dispatcher
                )
            }
            dispatcher.delete()
            messageHub = dispatcher
        }
    }

    /**
     * All keyframe JSON parsing goes through this single lazily built Gson.
     */
    fun getGson(): Gson = gsonLazy.value

    /**
     * Parses the chroma JSON into ChromaChannelProperty, then sets intensity and shadow, and sets
     * the color only when it is not -1. The transient extras are filled from values read back
     * through channel.LIZJ(), not from the parsed JSON.
     */
    fun applyChromaChannel(channel: NLEChromaChannel, chromaChannelValueJson: String?) {
        val chromaChannelProperty =
            GsonProtectorUtils.fromJson(getGson(), chromaChannelValueJson, ChromaChannelProperty::class.java)
        val intensityChannel = channel.LIZJ()
        NLEEditorJniJNI.NLESegmentChromaChannel_setIntensity(
            intensityChannel.LIZJ, intensityChannel, chromaChannelProperty.intensity.value
        )
        val shadowChannel = channel.LIZJ()
        NLEEditorJniJNI.NLESegmentChromaChannel_setShadow(
            shadowChannel.LIZJ, shadowChannel, chromaChannelProperty.shadow.value
        )
        // A color value of -1 means none was given, and the channel's existing color is left
        // unchanged.
        if (chromaChannelProperty.color.value != -1L) {
            val colorChannel = channel.LIZJ()
            NLEEditorJniJNI.NLESegmentChromaChannel_setColor(
                colorChannel.LIZJ, colorChannel, chromaChannelProperty.color.value
            )
        }
        channel.setTransientExtra(
            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getChromaChannelIntensity(),
            channel.LIZJ().LJI().toString()
        )
        channel.setTransientExtra(
            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getChromaChannelShadow(),
            channel.LIZJ().LJII().toString()
        )
    }

    /**
     * Applies one keyframe's JSON to the matching part of the slot, picked by keyframeType, and
     * writes the applied values into the slot's transient extras. The runtime controller maps each
     * candidate's UUID to an id, and nothing is applied unless that id equals parentNode.
     */
    fun refreshKeyFrameInfo(
        parentNode: String?,
        time: Long,
        json: String?,
        track: NLETrack?,
        slot: NLETrackSlot,
        keyframeType: KeyframeType?
    ) {
        NLE.logger?.onLog(
            LogLevel.LEVEL_DEBUG,
            "NLEVEPublic2: mediaRuntimeApi refreshAllKeyframeInfo time=$time,parentId=$parentNode,json=$json,keyframeType=$keyframeType"
        )
        // A null type returns after the debug log, so every call is logged even when nothing is
        // applied.
        keyframeType ?: return
        when (keyframeType) {
            KeyframeType.VideoKeyframe -> {
                // When there is no runtime controller the comparison is against null, which
                // matches only a null parentNode.
                if (getRuntimeController()?.LIZ(slot.getUUID()) != parentNode) {
                    return
                }
                // Video positions are halved and rotation is negated: position [0.4, -0.6] with
                // rotation 30 gives transformX 0.2, transformY -0.3 and rotation -30.
                GsonProtectorUtils.fromJson(getGson(), json, VideoProperty::class.java)
                    .let { videoProperty ->
                        slot.transformX = (ListProtector.get(videoProperty.position.value, 0) as Number).toFloat() / 2.0f
                        slot.transformY = (ListProtector.get(videoProperty.position.value, 1) as Number).toFloat() / 2.0f
                        slot.scale = videoProperty.scale.value.toFloat()
                        slot.rotation = -videoProperty.rotation.value.toFloat()

                        // Alpha is set only when the slot's main segment converts to an
                        // NLESegmentVideo; otherwise the call is skipped.
                        NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.LJJIJIL(videoProperty.alpha.value.toFloat())
                        // Each extra is written from the slot field just assigned, so the extras
                        // hold the slot's stored values as strings.
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotX(),
                            slot.transformX.toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotY(),
                            slot.transformY.toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotScale(),
                            slot.scale.toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotRotation(),
                            slot.rotation.toString()
                        )
                        // Alpha is read back from the video segment; if the segment is not a
                        // video, null is passed as the extra value.
                        val alphaKey = NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotAlpha()
                        slot.setTransientExtra(
                            alphaKey,
                            NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.let {
                                NLEEditorJniJNI.NLESegmentVideo_getAlpha(it.LJ, it).toString()
                            }
                        )
                    }
            }
            KeyframeType.TextKeyframe -> {
                val uuid = getRuntimeController()?.LIZ(slot.getUUID())
                if (uuid != parentNode) {
                    return
                }
                // Unlike video, text position and rotation are used as given, and scale comes from
                // the first element of the scale list.
                GsonProtectorUtils.fromJson(getGson(), json, TextProperty::class.java)
                    .let { textProperty ->
                        slot.transformX = (ListProtector.get(textProperty.position.value, 0) as Number).toFloat()
                        slot.transformY = (ListProtector.get(textProperty.position.value, 1) as Number).toFloat()
                        slot.scale = (ListProtector.get(textProperty.scale.value, 0) as Number).toFloat()
                        slot.rotation = textProperty.rotation.value.toFloat()

                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotX(),
                            slot.transformX.toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotY(),
                            slot.transformY.toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotScale(),
                            slot.scale.toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotRotation(),
                            slot.rotation.toString()
                        )

                        // The style values are applied only when the slot's main segment converts
                        // to NLESegmentTextSticker; the slot transform above has already been
                        // changed either way.
                        NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())
                            ?.let { sticker ->
                                sticker.LJIILIIL().let {
                                    // Each color list is wrapped in a VecFloat and passed together
                                    // with its native pointer.
                                    val backgroundColor = VecFloat(textProperty.backgroundColor.value)
                                    NLEEditorJniJNI.NLEStyText_setBackgroundColorVector(
                                        it.LIZ, it, VecFloat.LIZJ(backgroundColor), backgroundColor
                                    )
                                }
                                sticker.LJIILIIL().let {
                                    val textColor = VecFloat(textProperty.textColor.value)
                                    NLEEditorJniJNI.NLEStyText_setTextColorVector(
                                        it.LIZ, it, VecFloat.LIZJ(textColor), textColor
                                    )
                                }
                                sticker.LJIILIIL().let {
                                    val outlineColor = VecFloat(textProperty.outlineColor.value)
                                    NLEEditorJniJNI.NLEStyText_setOutlineColorVector(
                                        it.LIZ, it, VecFloat.LIZJ(outlineColor), outlineColor
                                    )
                                }
                                sticker.LJIILIIL().let {
                                    NLEEditorJniJNI.NLEStyText_setOutlineWidth(
                                        it.LIZ, it, textProperty.outlineWidth.value.toFloat()
                                    )
                                }
                                sticker.LJIILIIL().let {
                                    val shadowColor = VecFloat(textProperty.shadowColor.value)
                                    NLEEditorJniJNI.NLEStyText_setShadowColorVector(
                                        it.LIZ, it, VecFloat.LIZJ(shadowColor), shadowColor
                                    )
                                }
                                // The shadow offset list supplies X from index 0 and Y from index
                                // 1.
                                sticker.LJIILIIL().let {
                                    NLEEditorJniJNI.NLEStyText_setShadowOffsetX(
                                        it.LIZ, it,
                                        (ListProtector.get(textProperty.shadowOffset.value, 0) as Number).toFloat()
                                    )
                                }
                                sticker.LJIILIIL().let {
                                    NLEEditorJniJNI.NLEStyText_setShadowOffsetY(
                                        it.LIZ, it,
                                        (ListProtector.get(textProperty.shadowOffset.value, 1) as Number).toFloat()
                                    )
                                }
                                sticker.LJIILIIL().let {
                                    NLEEditorJniJNI.NLEStyText_setShadowSmoothing(
                                        it.LIZ, it, textProperty.shadowSmoothing.value.toFloat()
                                    )
                                }

                                // These extras are read back from the sticker's style after the
                                // setters ran, so they show what the style holds.
                                slot.setTransientExtra(
                                    NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getTextBackgroundColor(),
                                    sticker.LJIILIIL().LIZ().toString()
                                )
                                slot.setTransientExtra(
                                    NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getTextColor(),
                                    sticker.LJIILIIL().LIZLLL().toString()
                                )
                                slot.setTransientExtra(
                                    NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getTextOutlineColor(),
                                    sticker.LJIILIIL().let {
                                        NLEEditorJniJNI.NLEStyText_getOutlineColor(it.LIZ, it).toString()
                                    }
                                )
                                slot.setTransientExtra(
                                    NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getTextOutlineWidth(),
                                    sticker.LJIILIIL().let {
                                        NLEEditorJniJNI.NLEStyText_getOutlineWidth(it.LIZ, it).toString()
                                    }
                                )
                                slot.setTransientExtra(
                                    NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getTextShadowColor(),
                                    sticker.LJIILIIL().let {
                                        NLEEditorJniJNI.NLEStyText_getShadowColor(it.LIZ, it).toString()
                                    }
                                )
                                slot.setTransientExtra(
                                    NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getTextShadowOffsetX(),
                                    sticker.LJIILIIL().let {
                                        NLEEditorJniJNI.NLEStyText_getShadowOffsetX(it.LIZ, it).toString()
                                    }
                                )
                                slot.setTransientExtra(
                                    NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getTextShadowOffsetY(),
                                    sticker.LJIILIIL().let {
                                        NLEEditorJniJNI.NLEStyText_getShadowOffsetY(it.LIZ, it).toString()
                                    }
                                )
                                slot.setTransientExtra(
                                    NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getTextShadowSmoothing(),
                                    sticker.LJIILIIL().let {
                                        NLEEditorJniJNI.NLEStyText_getShadowSmoothing(it.LIZ, it).toString()
                                    }
                                )
                            }
                    }
            }
            KeyframeType.MaskKeyframe -> {
                // Masks are matched by runtime id; if none matches, the method returns without
                // parsing the JSON.
                val mask = slot.LJIL().find { getRuntimeController()?.LIZ(it.getUUID()) == parentNode } ?: return
                // The mask fields are set only when mask.LIZIZ() is non-null.
                GsonProtectorUtils.fromJson(getGson(), json, MaskProperty::class.java).let { maskProperty ->
                    mask.LIZIZ()?.let {
                        NLEEditorJniJNI.NLESegmentMask_setWidth(it.LIZJ, it, maskProperty.width.value)
                        NLEEditorJniJNI.NLESegmentMask_setHeight(it.LIZJ, it, maskProperty.height.value)
                        NLEEditorJniJNI.NLESegmentMask_setCenterX(it.LIZJ, it, maskProperty.centerX.value)
                        NLEEditorJniJNI.NLESegmentMask_setCenterY(it.LIZJ, it, maskProperty.centerY.value)
                        NLEEditorJniJNI.NLESegmentMask_setRotation(it.LIZJ, it, maskProperty.rotation.value)
                        NLEEditorJniJNI.NLESegmentMask_setFeather(it.LIZJ, it, maskProperty.feather.value)
                        NLEEditorJniJNI.NLESegmentMask_setRoundCorner(it.LIZJ, it, maskProperty.roundCorner.value)

                        // Width, height and center extras are read through LJIIIIZZ, LJI, LIZLLL
                        // and LJ; rotation, feather and round corner through the named getters.
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getMaskWidth(),
                            it.LJIIIIZZ().toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getMaskHeight(),
                            it.LJI().toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getMaskCenterX(),
                            it.LIZLLL().toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getMaskCenterY(),
                            it.LJ().toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getMaskRotation(),
                            NLEEditorJniJNI.NLESegmentMask_getRotation(it.LIZJ, it).toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getMaskfeather(),
                            NLEEditorJniJNI.NLESegmentMask_getFeather(it.LIZJ, it).toString()
                        )
                        slot.setTransientExtra(
                            NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getMaskRoundCorner(),
                            NLEEditorJniJNI.NLESegmentMask_getRoundCorner(it.LIZJ, it).toString()
                        )
                    }
                }
            }
            // Applies the same position, first-element scale and unnegated rotation as the text
            // case, without any style changes.
            KeyframeType.StickerKeyframe -> {
                val uuid = getRuntimeController()?.LIZ(slot.getUUID())
                if (uuid != parentNode) {
                    return
                }
                GsonProtectorUtils.fromJson(getGson(), json, StickerProperty::class.java).let { stickerProperty ->
                    slot.transformX = (ListProtector.get(stickerProperty.position.value, 0) as Number).toFloat()
                    slot.transformY = (ListProtector.get(stickerProperty.position.value, 1) as Number).toFloat()
                    slot.scale = (ListProtector.get(stickerProperty.scale.value, 0) as Number).toFloat()
                    slot.rotation = stickerProperty.rotation.value.toFloat()

                    slot.setTransientExtra(
                        NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotX(),
                        slot.transformX.toString()
                    )
                    slot.setTransientExtra(
                        NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotY(),
                        slot.transformY.toString()
                    )
                    slot.setTransientExtra(
                        NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotScale(),
                        slot.scale.toString()
                    )
                    slot.setTransientExtra(
                        NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getSlotRotation(),
                        slot.rotation.toString()
                    )
                }
            }
            // The filter is matched by runtime id like masks; no match returns before parsing.
            KeyframeType.FilterKeyframe -> {
                val filter = slot.LJIJI()
                    .find { getRuntimeController()?.LIZ(it.getUUID()) == parentNode } ?: return
                // Sets the intensity through filter.LIZJ() and writes the extra from the value
                // read back through that same object.
                GsonProtectorUtils.fromJson(getGson(), json, IntensityProperty::class.java).let { intensityProperty ->
                    filter.LIZJ().LJIIL(intensityProperty.intensity.value.toFloat())
                    filter.setTransientExtra(
                        NLEEditorJniJNI.NLEKeyFrameTransientExtrakey_getFilterIntensity(),
                        filter.LIZJ().LJIIIIZZ().toString()
                    )
                }
            }
            // A missing matching channel returns early, before applyChromaChannel.
            KeyframeType.ChromaKeyframe -> {
                try {
                    val channel = slot.LJIILLIIL()
                        .find { getRuntimeController()?.LIZ(it.getUUID()) == parentNode } ?: return
                    applyChromaChannel(channel, json)
                } catch (e: Exception) {
                    // Failures while applying a chroma keyframe are ignored
                }
            }
            else -> {
            }
        }
    }

    /**
     * Called by the surface callbacks. With the feature flag on, the work is posted as a runnable
     * to a handler on the main looper and nothing else runs here. Otherwise the surface is
     * attached and the player is brought to a showable frame.
     */
    fun onSurfaceCreated(surface: Surface, eVMode: Boolean) {
        if (FeaturesSetting.openEprofCheckBmin) {
            ViewUtils5.runOnHandler(
                BPEAHandler(Looper.getMainLooper()),
                ARunnableS9S0210000_8(this, surface, eVMode, 2)
            )
        } else {
            // The synchronous path takes no host lock.
            NLE.logger?.onLog(LogLevel.LEVEL_INFO, "NLEVEPublic2: surfaceCreated")
            getPlayer()?.LJ(surface, eVMode)
            // State is read after the surface is attached, and it decides how the first frame is
            // produced.
            val state = getPlayer()?.let { NlePlayerState.swigToEnum(NLEMediaPublicJniJNI.NLEPlayer_state(it.LIZ, it)) }
            // STOPPED means prepare and then seek to lastPosition, so a surface recreated after
            // onSurfaceDestroyed continues where it left off.
            if (state == NlePlayerState.STOPPED) {
                getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_prepare(it.LIZ, it) }
                if (NLEMediaPublicJniJNI.NLEConfigUtil_enableSeekDoneAndRenderCallbackOpt()) {
                    getPlayer()?.LIZLLL(lastPosition, SeekFlag.EDITOR_SEEK_FLAG_LastSeek, seekSequence++)
                } else {
                    getPlayer()?.LIZJ(lastPosition, SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
                }
            } else if (state == NlePlayerState.PREPARED) {
                // PREPARED needs only a redraw of the current frame.
                getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_refreshCurrentFrame(it.LIZ, it, 0) }
            }
            // Fires in this path for every state, including when neither branch ran.
            readyListener?.onReady()
        }
    }

    /**
     * Logs every change but hands only non-zero sizes to the player.
     */
    fun onSurfaceChanged(width: Int, height: Int) {
        NLE.logger?.onLog(
            LogLevel.LEVEL_INFO,
            "NLEVEPublic2: surfaceChanged, size: width: $width, height: $height"
        )
        // A zero width or height is ignored, so the player keeps its previous preview size.
        if (width == 0 || height == 0) {
            return
        }
        getPlayer()?.let {
            NLEError.swigToEnum(NLEMediaPublicJniJNI.NLEPlayer_setPreviewSurfaceSize(it.LIZ, it, width, height))
        }
    }

    /**
     * Checks destroying before taking the lock so teardown does not wait on the host lock while
     * destroy holds it, then checks again inside because destroy may have started meanwhile.
     */
    fun onSurfaceDestroyed() {
        if (destroying.get()) {
            NLE.logger?.onLog(LogLevel.LEVEL_INFO, "NLEVEPublic2: surfaceDestroyed skip. is destroying")
            return
        }
        synchronized(host) {
            if (destroying.get()) {
                NLE.logger?.onLog(LogLevel.LEVEL_INFO, "NLEVEPublic2: surfaceDestroyed skip. is destroying")
                return
            }
            NLE.logger?.onLog(LogLevel.LEVEL_INFO, "NLEVEPublic2: surfaceDestroyed")
            // The position is saved before the surface is released, for onSurfaceCreated to seek
            // back to.
            lastPosition = getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_getCurrentPosition(it.LIZ, it) } ?: 0L
            getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_releaseAndroidSurface(it.LIZ, it) }
        }
    }

    /**
     * Does nothing when no view is bound. The elapsed time of the detach and release is logged.
     */
    fun unbindSurfaceView() {
        if (surfaceView == null) {
            return
        }
        val time = System.currentTimeMillis()
        // surfaceCallback itself is kept; only its registration with the view's holder is removed.
        surfaceView?.holder?.removeCallback(surfaceCallback)
        getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_releaseAndroidSurface(it.LIZ, it) }
        surfaceView = null
        NLE.logger?.onLog(
            LogLevel.LEVEL_INFO,
            "NLEVEPublic2: unbindSurfaceView ${hashCode()} cost: ${System.currentTimeMillis() - time} ms"
        )
    }

    /**
     * Reuses the stored listener or creates and stores one, then registers it with the player if
     * one exists. Calling this again registers the same instance again.
     */
    fun addDownloadListener() {
        val downloadListener = downloadListener ?: ResourceDownloadListener2(this).also {
            downloadListener = it
        }
        getPlayer()?.let {
            NLEMediaPublicJniJNI.NLEPlayer_addNLEResourceDownloadStatusListener(
                it.LIZ, it, INLEResourceDownloadStatusListener.getCPtr(downloadListener), downloadListener
            )
        }
    }

    /**
     * The config switch decides whether unbinding holds the host lock, which orders it with seeks
     * and destroy.
     */
    fun releaseSurface() {
        if (NLEMediaJniJNI.NLEMediaConfig_enableReleaseSurfaceLock_get(config.LIZ, config)) {
            synchronized(host) {
                unbindSurfaceView()
            }
        } else {
            unbindSurfaceView()
        }
    }

    /**
     * Binding the same TextureView again is a no-op. Otherwise the player is set to PREVIEW_ONLY
     * and a new listener replaces whatever surfaceTextureListener the view had.
     */
    fun bindTextureView(textureView: TextureView, eVMode: Boolean) {
        if (this.textureView == textureView) {
            return
        }
        NLE.logger?.onLog(LogLevel.LEVEL_INFO, "NLEVEPublic2: ${hashCode()} bindTextureView")
        getPlayer()?.let {
            NLEMediaPublicJniJNI.NLEPlayer_setEditorMode(it.LIZ, it, EditorMode2.PREVIEW_ONLY.swigValue())
        }
        val surfaceTextureListener = SurfaceTextureListener(this, eVMode)
        textureView.surfaceTextureListener = surfaceTextureListener
        this.textureView = textureView
    }

    /**
     * The magnifier surface is released only through this call; destroy does not call it.
     */
    fun releaseMagnifierSurface() {
        getPlayer()?.let { NLEMediaPublicJniJNI.NLEPlayer_releaseMagnifierSurface(it.LIZ, it) }
    }

    /**
     * Returns null once the host has no engine or has been released, so keyframe lookups then
     * never match a non-null parentNode.
     */
    fun getRuntimeController(): NLEMediaRuntimeController? {
        return if (host.engine == null || host.released.get()) {
            null
        } else {
            host.runtimeController.value
        }
    }

    /**
     * Runs once under the host lock: marks destroying, clears every listener and view binding,
     * destroys the player through LIZIZ, releases the host, notifies and drops playbackCallback,
     * and then marks destroyed. A second call logs and returns -1.
     */
    override fun destroy(): Int {
        synchronized(host) {
            if (destroyed.get()) {
                NLE.logger?.onLog(LogLevel.LEVEL_ERROR, "has already destroyed!")
                return -1
            }
            // Set before anything is torn down so state and onSurfaceDestroyed see the teardown at
            // once.
            destroying.set(true)
            playing.set(false)
            playListeners.clear()
            frameListenersPrimary.clear()
            frameListenersSecondary.clear()
            seekListener = null
            frameListener = null
            renderCallback = null
            playerCallback = null
            statusListeners.clear()
            downloadListener = null
            // Detaches the views directly rather than through unbindSurfaceView, so no separate
            // surface release call is made here.
            surfaceView?.holder?.removeCallback(surfaceCallback)
            surfaceView = null
            textureView?.surfaceTextureListener = null
            textureView = null
            // The player is fetched before host.release(), and its result becomes the return
            // value, or -1 without a player.
            val result = getPlayer()?.LIZIZ()
            onResourceReleased()
            host.release()
            playbackCallback?.onDestroy()
            playbackCallback = null
            // destroying is cleared before destroyed is set, so state no longer reports DESTROYING
            // once this returns.
            destroying.set(false)
            destroyed.set(true)
            // Runs after host.release(), so it acts only if the host still reports an engine and
            // not released.
            getRuntimeController()?.let {
                NLEMediaPublicJniJNI.NLEMediaRuntimeController_clearAndroidImageHolder(it.LIZ, it)
            }
            return result ?: -1
        }
    }

    fun isDestroyed(): Boolean {
        return destroyed.get()
    }

    /**
     * Stops the player and then releases the engine synchronously; the release result is returned,
     * or -1 without a player.
     */
    fun releaseEngine(): Int {
        return synchronized(host) {
            playing.set(false)
            getPlayer()?.let { player ->
                NLEMediaPublicJniJNI.NLEPlayer_stop(player.LIZ, player)
                NLEMediaPublicJniJNI.NLEPlayer_releaseEngine__SWIG_1(player.LIZ, player)
            } ?: -1
        }
    }

    /**
     * Stores callback before the stop and asynchronous release, so it is already set when the
     * engine starts the release; -1 without a player leaves releaseCallback unchanged.
     */
    fun releaseEngineAsync(callback: StartStopListener2): Int {
        return synchronized(host) {
            playing.set(false)
            getPlayer()?.let { player ->
                releaseCallback = callback
                NLEMediaPublicJniJNI.NLEPlayer_stop(player.LIZ, player)
                NLEMediaPublicJniJNI.NLEPlayer_releaseEngine__SWIG_0(player.LIZ, player, true)
            } ?: -1
        }
    }
}

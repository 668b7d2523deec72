/*
 * Adapts an effect engine to the LegacyEffectHolder interface by relaying calls to an
 * EffectWrapper, a VideoEffectNode and an AudioEffectInput. Most setters and commands are queued
 * on `handler`, or on the video node's own handler for composer calls, and return at once, so
 * their effect lands later in queue order. Queries that need a result, such as frame progress,
 * track creation and frame processing, block through GlHandlerUtil.postAndWait and read the answer
 * from a one-element array the queued runnable fills. A null handler or a missing node or wrapper
 * turns most calls into silent no-ops with fixed return values.
 */
package app.ui

import Y.ARunnableS0S0130000_20
import Y.ARunnableS0S3322000_20
import Y.ARunnableS105S0100000_20
import Y.ARunnableS10S0301000_20
import Y.ARunnableS1S1102000_20
import Y.ARunnableS23S1100000_20
import Y.ARunnableS23S1200000_20
import Y.ARunnableS25S0201000_20
import Y.ARunnableS26S0400000_20
import Y.ARunnableS30S0101000_20
import Y.ARunnableS33S0110000_20
import Y.ARunnableS4S1110000_20
import Y.ARunnableS5S1301000_20
import Y.ARunnableS60S0300000_20
import Y.ARunnableS7S2100000_20
import Y.ARunnableS86S0200000_20
import Y.ARunnableS87S0000000_16

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.text.TextUtils
import android.view.Surface

import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.effect.EffectImageInfo
import com.ss.ttlivestreamer.core.effect.EffectWrapper
import com.ss.ttlivestreamer.core.effect.NativeAudioStrange
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.opengl.GLTexture
import com.ss.ttlivestreamer.core.utils.AVLog

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every dependency comes in through the constructor, and the init block runs setup on `handler`
 * before construction finishes, so no wrapper, node or audio input exists until that queued work
 * has run.
 */
class EffectManager4(val audioDeviceModule: AudioDeviceModule, val context: Context, val config: PushConfig, val handler: Handler?, val handlerEnabled: Boolean) : LegacyEffectHolder {
    /**
     * Model names taken from render cache strings by parseModelNames. This is a plain HashMap with
     * no locking, written on the thread that calls setRenderCacheString, and getModelNames hands
     * out this same map.
     */
    @JvmField
    val modelNames = HashMap<String, String>()
    /**
     * Last value given to enable(). It is kept even when no node or audio input exists to receive
     * it.
     */
    var enabled: Boolean = false
    /**
     * Set once by release() and never cleared, so a second release call does nothing.
     */
    var released: Boolean = false
    /**
     * Starts at -9. setClientState compares against it to skip repeat requests, but nothing in
     * this class assigns it after construction.
     */
    @JvmField
    var clientState = -9
    /**
     * Only stored by setTargetState; nothing here reads it.
     */
    @JvmField
    var targetState = -9
    /**
     * Remains null until set up elsewhere. Every node-based method checks it and does nothing, or
     * returns 0, null or -1, while it is absent.
     */
    var videoEffectNode: VideoEffectNode? = null
    var audioInput: AudioEffectInput? = null
    @JvmField
    var messageListener: EffectMessageListener? = null
    @JvmField
    var audioEffectListener: LiveStateListener2? = null
    /**
     * Listeners are held weakly so registration does not keep them alive. The copy-on-write list
     * lets readers iterate while adds arrive from the handler thread.
     */
    val effectListeners = CopyOnWriteArrayList<WeakReference<EffectListener>>()
    var effectModel: EffectModel = EffectModelImpl()
    val renderCallback = RenderCallback(this)
    @JvmField
    var effectWrapper: EffectWrapper? = null

    /**
     * Blocks the constructing thread until the handler has run the setup runnable, so the caller
     * gets a manager whose setup is already done.
     */
    init {
        GlHandlerUtil.postAndWait(handler, ARunnableS105S0100000_20(this, 189))
    }

    /**
     * Returns 0 without a node, a positive reason value while hardware ROI is active, and a
     * negated reason otherwise.
     */
    override fun getRoiSwitchReason(): Int {
        val videoEffectNode = videoEffectNode ?: return 0
        // The inactive reason is picked in fixed order: server config off wins, then missing
        // hardware support, else scene availability. For example, enable true with roiSupported
        // false gives the negated HARDWARE_SUPPORT value.
        if (videoEffectNode.isHardwareRoiActive) {
            return videoEffectNode.roiSwitchReason.getValue()
        } else {
            // Negative values tell why hardware ROI is off
            return -((if (!videoEffectNode.hardwareRoi.enable) RoiSwitchReasons.ROI_SWITCH_REASON_SERVER_CONFIG else if (!videoEffectNode.roiSupported) RoiSwitchReasons.ROI_SWITCH_REASON_HARDWARE_SUPPORT else RoiSwitchReasons.ROI_SWITCH_REASON_SCENE_AVAILABLE).getValue())
        }
    }

    override fun getAudioEffectNode(): AudioEffectInput? {
        return audioInput
    }

    /**
     * Queued and not awaited, so the reset has not necessarily happened when this returns. Nothing
     * is queued when handler is null.
     */
    override fun resetEffect() {
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS23S1100000_20(this, 22))
        }
    }

    override fun getEffectWrapper(): EffectWrapper? {
        return effectWrapper
    }

   /**
    * Flag 32 selects the progress detail level here; the snapshot and detail getters pass 0 and
    * 128.
    */
   override fun getFrameProgress(): String? {
        // With sync frame progress enabled, the wrapper is read directly on the caller thread and
        // null is returned when it is not valid.
        if (config.settings.ttlhABSettingsConfigs.enableSyncFrameProgress()) {
            if (isValid()) {
                return effectWrapper?.getFrameProgressParams(32)
            }
            return null
        }
        // Without sync mode, the handler-thread runnable writes into this array. If it writes
        // nothing, the empty string is returned, not null.
        val strArr = arrayOf("")
        GlHandlerUtil.postAndWait(handler, ARunnableS86S0200000_20(strArr, this, 81))
        return strArr[0]
    }

   override fun getModelNames(): Map<String, String> {
        return modelNames
    }

   /**
    * Reads the frames-per-second value from the node's status query, falling back to 0 when the
    * key is absent, and returns 0.0 without a node.
    */
   override fun getEffectOutFps(): Double {
        val videoEffectNode = videoEffectNode
        if (videoEffectNode != null) {
            return videoEffectNode.queryStatus("key_effect_out_fps").getFloat("key_effect_out_fps", 0.0f).toDouble()
        }
        return 0.0
    }

    /**
     * Unlike getFrameProgress, this never returns null: a missing wrapper yields the empty initial
     * value right away.
     */
    override fun getFrameProgressSnapshot(): String {
        val strArr = arrayOf("")
        if (effectWrapper == null) {
            return strArr[0]
        }
        if (config.settings.ttlhABSettingsConfigs.enableSyncFrameProgress()) {
            if (isValid()) {
                strArr[0] = effectWrapper?.getFrameProgressParams(0).toString()
            }
            return strArr[0]
        }
        // The async path waits on the handler and uses whatever the runnable stored in strArr.
        GlHandlerUtil.postAndWait(handler, ARunnableS86S0200000_20(strArr, this, 91))
        return strArr[0]
    }

   /**
    * Always runs on the caller thread, whatever the sync setting, and returns null when the
    * wrapper is not valid.
    */
   override fun getFrameDetail(): String? {
        if (isValid()) {
            return effectWrapper?.getFrameProgressParams(128)
        }
        return null
    }

   /**
    * Reports only whether hardware ROI is active on the node, and false when there is no node.
    */
   override fun isVideoNodeReady(): Boolean {
        return videoEffectNode?.isHardwareRoiActive ?: false
    }

   /**
    * Same lookup as getEffectOutFps, using the average-time key.
    */
   override fun getEffectAvgTime(): Double {
        val videoEffectNode = videoEffectNode
        if (videoEffectNode != null) {
            return videoEffectNode.queryStatus("key_effect_avg_time").getFloat("key_effect_avg_time", 0.0f).toDouble()
        }
        return 0.0
    }

   /**
    * Returns a track only when size tracking was turned on through setClientReady and the node has
    * a handler; otherwise null.
    */
   override fun createEffectTrack(): EffectTrack? {
        val videoEffectNode = videoEffectNode
        var effectTrack: EffectTrack? = null
        if (videoEffectNode != null && videoEffectNode.sizeTrackingEnabled) {
            val nodeHandler = videoEffectNode.handler
            if (nodeHandler != null) {
                val tracks = arrayOfNulls<EffectTrack>(1)
                // Blocks on the node's handler, not the manager's, and takes the result from
                // tracks[0].
                GlHandlerUtil.postAndWait(nodeHandler, ARunnableS86S0200000_20(tracks, videoEffectNode, 86))
                effectTrack = tracks[0]
            }
        }
        return effectTrack
    }

   override fun isEnable(): Boolean {
        return enabled
    }

   /**
    * True only when a wrapper exists and reports itself valid. Many direct wrapper calls below are
    * gated on this.
    */
   override fun isValid(): Boolean {
        return effectWrapper?.valid() == true
    }

   /**
    * Returns 0 at once whether or not anything was queued; resumeEffect and prepareEffect follow
    * the same pattern.
    */
   override fun pauseEffect(): Int {
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS105S0100000_20(this, 196))
        }
        return 0
    }

   override fun prepareEffect() {
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS105S0100000_20(this, 194))
        }
    }

    /**
     * Synchronized so that two threads releasing at once cannot both pass the released check and
     * queue teardown twice.
     */
    @Synchronized
   override fun release() {
        if (released) {
            return
        }
        // Dropping the audio listener reference is tied to a config switch; without it the
        // listener stays referenced after release.
        if (config.settings.ttlhABSettingsConfigs.getMemoryLeakConfig().enableMemoryLeakOpt) {
            audioEffectListener = null
        }
        AVLog.ioi("EffectManager", "Release filterManager ${this}")
        // Marked released before teardown is queued, so a later caller that gets the lock returns
        // immediately.
        released = true
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS105S0100000_20(this, 178))
        }
        // Waits on a second runnable after the teardown post. Android Handler messages run in
        // posting order, so if this wait uses the same queue, teardown has run when release
        // returns.
        GlHandlerUtil.postAndWait(handler, ARunnableS87S0000000_16(2))
    }

   override fun resumeEffect(): Int {
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS105S0100000_20(this, 199))
        }
        return 0
    }

    /**
     * A JSONObject is built first, so malformed or empty input throws and is swallowed, leaving
     * modelNames unchanged.
     */
    fun parseModelNames(str: String) {
        try {
            val jSONObject = JSONObject(str)
            // A key is stored only if its name occurs somewhere in the raw text. optString then
            // reads the top-level member, giving "" when the name appears only nested or inside a
            // value. For example, {"matting_model_name":"m1"} stores matting_model_name to m1,
            // overwriting any earlier entry.
            if (!TextUtils.isEmpty(str) && str.contains("face_extra_model_name", false)) {
                val optString = jSONObject.optString("face_extra_model_name")
                modelNames.put("face_extra_model_name", optString)
            }
            if (!TextUtils.isEmpty(str) && str.contains("matting_model_name", false)) {
                val optString2 = jSONObject.optString("matting_model_name")
                modelNames.put("matting_model_name", optString2)
            }
        } catch (e: Exception) {
        }
    }

   /**
    * Tracks are added only while size tracking is on, and the add runs asynchronously on the
    * node's handler.
    */
   override fun addEffectTrack(track: EffectTrack) {
        val videoEffectNode = videoEffectNode
        if (videoEffectNode?.sizeTrackingEnabled == true) {
            videoEffectNode.handler?.let {
                ViewUtils2.postToHandler(it, ARunnableS86S0200000_20(track, videoEffectNode, 90))
            }
        }
    }

   /**
    * Direct field writes on the node, here and in setNodeCallback, setStatusListener and
    * setClientReady, are dropped when no node exists yet, and later node creation does not replay
    * them.
    */
   override fun setVideoEffectCallback(tracker: RenderCostManager) {
        videoEffectNode?.statsTracker = tracker
    }

   /**
    * The add happens on the handler thread, so a listener registered just now may miss events
    * queued before this post.
    */
   override fun addEffectListener(listener: EffectListener) {
        handler?.run {
            ViewUtils2.postToHandler(handler) {
                effectListeners.add(WeakReference(listener))
            }
        }
    }

   /**
    * Assigned on the handler thread; release() may clear this same field from the caller thread.
    */
   override fun setAudioEffectListener(listener: LiveStateListener2) {
        handler?.run {
            ViewUtils2.postToHandler(handler) {
                audioEffectListener = listener
            }
        }
    }

   override fun setEffectRunning(z: Boolean) {
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS33S0110000_20(this, z, 17))
        }
    }

   override fun setNodeCallback(callback: NodeCallback) {
        videoEffectNode?.effectEnableListener = callback
    }

   /**
    * Stores the value only; nothing is queued and no effect is applied.
    */
   override fun setTargetState(i: Int) {
        targetState = i
    }

   /**
    * Blocks on the node's handler until the runnable fills frames[0]. Returns null without a node
    * or when the runnable leaves the slot empty.
    */
   override fun processVideoFrame(videoFrame: VideoFrame): VideoFrame? {
        val videoEffectNode = videoEffectNode
        return if (videoEffectNode != null) {
            val frames = arrayOfNulls<VideoFrame>(1)
            GlHandlerUtil.postAndWait(videoEffectNode.handler, ARunnableS60S0300000_20(frames, videoEffectNode, videoFrame, 24))
            frames[0]
        } else {
            null
        }
    }

   override fun configureEffect(jsObj: JSONObject) {
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS23S1200000_20(this, jsObj, 10))
        }
    }

   /**
    * Sets the permission and records scene availability as the reason for both true and false;
    * getRoiSwitchReason reports that reason only when neither server config nor hardware support
    * blocks ROI.
    */
   override fun setHardwareRoiSceneAvailable(isAvailable: Boolean) {
        val node = videoEffectNode
        if (node != null) {
            AVLog.logKibana(4, "VideoEffectNode", "setHardwareRoiSceneAvailable: $isAvailable", null)
            node.roiAllowed = isAvailable
            node.roiSwitchReason = RoiSwitchReasons.ROI_SWITCH_REASON_SCENE_AVAILABLE
        }
    }

   override fun setClientReady(getVideoSize: Boolean) {
        videoEffectNode?.sizeTrackingEnabled = getVideoSize
    }

   /**
    * Makes a new audio object on every call, fixed at 48000 and 2, but only once an audio input
    * exists. The parameter shadows the constructor's audioDeviceModule, and the parameter is the
    * one used.
    */
   override fun createAudioEffect(audioDeviceModule: AudioDeviceModule): NativeAudioStrange? {
        if (audioInput != null) {
            return NativeAudioStrange(null, 48000, 2, false, audioDeviceModule)
        }
        return null
    }

   override fun setStatusListener(listener: StatusListener) {
        videoEffectNode?.chainStage = listener
    }

   /**
    * The listener is reachable in three places: this field right away, the engine side through the
    * queued runnable, and the node's auxiliaryState immediately if a node exists.
    */
   override fun setMessageListener(listener: EffectMessageListener) {
        messageListener = listener
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS86S0200000_20(listener, this, 78))
        }
        videoEffectNode?.auxiliaryState = listener
    }

    /**
     * Runs on the caller thread and is ignored while the wrapper is not valid;
     * refreshSequenceCacheStatus works the same way.
     */
    override fun configSequenceCache(cacheSize: Long) {
        if (isValid()) {
            effectWrapper?.configSequenceCache(cacheSize)
        }
    }

   /**
    * The new state is logged first, then applied to the manager, the video node and the audio
    * input. Only the video side notifies its enable listener, and it does so after the flag is
    * set.
    */
   override fun enable(z: Boolean) {
        AVLog.iod("EffectManager", "enable $enabled -> $z")
        enabled = z
        videoEffectNode?.let {
            it.enabled = z
            it.effectEnableListener?.onEnableChanged()
        }
        audioInput?.let {
            AVLog.iod("AudioEffectNode", "enable ${it.enabled} -> $z")
            it.enabled = z
        }
    }

   /**
    * A config option can block mock face entirely; the method still returns 0 in that case.
    */
   override fun enableMockFace(z: Boolean): Int {
        videoEffectNode?.run {
            if (!config.options.mockFaceDisabled) {
                processFlag = z
            }
        }
        return 0
    }

   override fun enableSetMD5ResourceFinder(z: Boolean) {
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS33S0110000_20(this, z, 18))
        }
    }

   /**
    * Called on the caller thread with no handler hop; null when the wrapper is not valid.
    */
   override fun getEffectCapturedImagewithKey(key: String): EffectImageInfo? {
        return if (isValid()) {
            effectWrapper?.getEffectCapturedImagewithKey(key)
        } else {
            null
        }
    }

   override fun notifyKeyboardHide(z: Boolean): Int {
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS33S0110000_20(this, 19))
        }
        return 0
    }

    override fun refreshSequenceCacheStatus(z: Boolean) {
        if (isValid()) {
            effectWrapper?.refreshSequenceCacheStatus(z)
        }
    }

   /**
    * Repeat values are skipped only when they equal clientState, which this method does not update
    * itself.
    */
   override fun setClientState(i: Int) {
        if (clientState == i) {
            return
        }
        val stateRunnable = ARunnableS30S0101000_20(i, this, 11)
        // The caller's thread is compared with the handler's looper thread to decide between
        // running inline and posting.
        val thread: Thread? = ViewUtils2.currentThread()
        var looperThread: Thread? = null
        val h = handler
        // A null handler or looper leaves looperThread null, so the inline branch is taken only if
        // the current thread also compares equal to null.
        if (h != null && h.looper != null) {
            looperThread = h.looper.thread
        }
        // Run at once when already on the handler's thread
        if (thread == looperThread) {
            stateRunnable.run()
        } else {
            val handler2 = handler
            if (handler2 != null) {
                // Off the handler thread the change is queued and applied later. With no handler,
                // the request is dropped.
                ViewUtils2.postToHandler(handler2, stateRunnable)
                return
            }
            return
        }
    }

    /**
     * Goes straight to the wrapper on the caller thread, with no validity check.
     */
    override fun setEffectLogLevel(i: Int) {
        AVLog.logKibana(4, "EffectManager", "setEffectLogLevel : ${i}", null)
        effectWrapper?.setEffectLogLevel(i)
    }

   /**
    * Both values feed getRoiSwitchReason: roiSupported chooses the hardware-support reason when
    * false, and the stored reason is reported while ROI is active.
    */
   override fun setRoiSwitchReason(z: Boolean, reason: RoiSwitchReasons) {
        val node = videoEffectNode
        if (node != null) {
            node.roiSupported = z
            node.roiSwitchReason = reason
        }
    }

   /**
    * The wrapper is looked up when the posted lambda runs, so a wrapper that is gone by then turns
    * the call into a no-op.
    */
   override fun setRenderCacheStringAsync(s: String, s1: String) {
        handler?.run {
            ViewUtils2.postToHandler(handler) {
                effectWrapper?.setRenderCacheString(s, s1)
            }
        }
    }

   /**
    * Same blocking pattern as processVideoFrame, with the input textures passed through to the
    * node's handler.
    */
   override fun processTextureFrame(textures: Array<GLTexture>, texture: GLTexture): VideoFrame? {
        val videoEffectNode = videoEffectNode
        return if (videoEffectNode != null) {
            val frames = arrayOfNulls<VideoFrame>(1)
            GlHandlerUtil.postAndWait(videoEffectNode.handler, ARunnableS26S0400000_20(frames, videoEffectNode, textures, texture, 6))
            frames[0]
        } else {
            null
        }
    }

   /**
    * Runs on the caller thread. Listeners are removed only from chains already present in the
    * node's extraChains, and null listeners are ignored.
    */
   override fun removeEffectListener(listener: FrameListener4?, chain: ChainType) {
        val videoEffectNode = videoEffectNode
        if (videoEffectNode != null && listener != null && videoEffectNode.extraChains.containsKey(chain)) {
            val chainInfo = videoEffectNode.extraChains[chain]
            if (chainInfo != null) {
                chainInfo.listeners.remove(listener)
            }
        }
    }

   /**
    * The debug message is built on the caller thread before posting; the mode argument is not
    * forwarded to appendNodes.
    */
   override fun composerAppendNodes(ss: Array<String>, i: Int): Int {
        val videoEffectNode = videoEffectNode
        videoEffectNode?.let { node ->
            val formatDebugMessage = VideoEffectNode.formatDebugMessage(ss, 1)
            node.handler?.let { nodeHandler ->
                ViewUtils2.postToHandler(nodeHandler) {
                    node.appendNodes(ss, formatDebugMessage)
                }
            }
        }
        return 0
    }

   /**
    * The node's enable listener hears about the removal on the caller thread before the queued
    * removal has run on the node's handler.
    */
   override fun composerRemoveNodes(ss: Array<String>, i: Int): Int {
        val videoEffectNode = videoEffectNode
        videoEffectNode?.let { node ->
            node.effectEnableListener?.onNodesRemoved(ss)
            node.handler?.let { nodeHandler ->
                ViewUtils2.postToHandler(nodeHandler, ARunnableS25S0201000_20(i, node, ss, 6))
            }
        }
        return 0
    }

   /**
    * Both arguments are ignored; the queued runnable gets a debug message built from fixed values.
    */
   override fun composerSetMode(i: Int, i1: Int): Int {
        val videoEffectNode = videoEffectNode
        videoEffectNode?.let { node ->
            val formatDebugMessage = VideoEffectNode.formatDebugMessage(1, 0)
            node.handler?.let { nodeHandler ->
                ViewUtils2.postToHandler(nodeHandler, ARunnableS1S1102000_20(node, formatDebugMessage, 1))
            }
        }
        return 0
    }

   /**
    * Unlike composerAppendNodes, this forwards the mode i both to the debug message and to
    * setNodes.
    */
   override fun composerSetNodes(ss: Array<String>, i: Int): Int {
        val videoEffectNode = videoEffectNode
        videoEffectNode?.let { node ->
            val formatDebugMessage = VideoEffectNode.formatDebugMessage(ss, i)
            node.handler?.let { nodeHandler ->
                ViewUtils2.postToHandler(nodeHandler) {
                    node.setNodes(ss, i, formatDebugMessage)
                }
            }
        }
        return 0
    }

   /**
    * Gesture events here and in the other process*Event methods are queued on the manager's
    * handler and dropped when either the handler or, at run time, the wrapper is missing.
    */
   override fun processLongPressEvent(f: Float, f1: Float) {
        handler?.run {
            ViewUtils2.postToHandler(handler) {
                effectWrapper?.processLongPressEvent(f, f1)
            }
        }
    }

   override fun processRotationEvent(f: Float, f1: Float) {
        handler?.run {
            ViewUtils2.postToHandler(handler) {
                effectWrapper?.processRotationEvent(f, f1)
            }
        }
    }

   override fun processScaleEvent(f: Float, f1: Float) {
        handler?.run {
            ViewUtils2.postToHandler(handler) {
                effectWrapper?.processScaleEvent(f, f1)
            }
        }
    }

   override fun processTouchEvent(f: Float, f1: Float) {
        handler?.run {
            ViewUtils2.postToHandler(handler) {
                effectWrapper?.processTouchEvent(f, f1)
            }
        }
    }

   override fun setCustomEffect(s: String, s1: String): Int {
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS7S2100000_20(this, s, s1, 3))
        }
        return 0
    }

   override fun setEffect(s: String, z: Boolean): Int {
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS4S1110000_20(this, s, z, 4))
        }
        return 0
    }

   /**
    * Does nothing unless the wrapper is valid. The bone_file_path key is deferred to the handler
    * thread and skips model-name parsing. Every other key is applied on the caller thread and then
    * scanned by parseModelNames.
    */
   override fun setRenderCacheString(s: String, s1: String) {
        if (isValid()) {
            if ("bone_file_path" != s) {
                effectWrapper?.setRenderCacheString(s, s1)
                parseModelNames(s1)
            } else {
                setRenderCacheStringAsync(s, s1)
            }
        }
    }

   /**
    * Paths and tags must pair up by index. Mismatched lengths produce an empty JSON string, but
    * the nodes are still appended.
    */
   override fun composerAppendNodesWithTags(ss: Array<String>, i: Int, ss2: Array<String>): Int {
        val videoEffectNode = videoEffectNode
        videoEffectNode?.let { node ->
            val jsonString: String = if (ss.size != ss2.size) {
                ""
            } else {
                // Example: paths ["a"] and tags ["{\"t\":1}"] become
                // {"node_paths":["a"],"node_tags":[{"t":1}]}. Each tag must itself be a JSON
                // object string.
                ViewUtils2.toJsonString(JSONObject().apply {
                    try {
                        val paths = JSONArray()
                        val tagsArray = JSONArray()
                        for (j in ss.indices) {
                            paths.put(ss[j])
                            tagsArray.put(JSONObject(ss2[j]))
                        }
                        // Both arrays are put only after the loop, so a tag that fails to parse
                        // leaves the object without either key.
                        put("node_paths", paths)
                        put("node_tags", tagsArray)
                    } catch (e: JSONException) {
                        // A bad tag crashes only when the debug flag is on; otherwise the
                        // exception is swallowed and the remaining steps go ahead.
                        if (DebugFlags22.isEnabled()) {
                            throw RuntimeException(e)
                        }
                    }
                })
            }
            // Listeners are told about the append, with message code 4105 and the stage id or 0,
            // before any node work is queued.
            node.auxiliaryState?.onMessageReceived(4105, node.chainStage?.getStageId() ?: 0, 0, jsonString)
            node.effectEnableListener?.onNodesAppended(ss)
            // With delayed reset on, one runnable is queued now and a second runs 10000 ms later
            // on the same handler, around the main append queued below.
            if (node.config.settings.ttlhABSettingsConfigs.enableDelayedNodeReset()) {
                node.handler?.let { nodeHandler ->
                    ViewUtils2.postToHandler(nodeHandler, ARunnableS10S0301000_20(ss2, node, i, ss, 3))
                }
                node.handler?.let { nodeHandler ->
                    ViewUtils2.postDelayed(10000L, nodeHandler, ARunnableS25S0201000_20(i, node, ss, 7))
                }
            }
            // Posted last, so on a FIFO handler it runs after the immediate delayed-reset runnable
            // but well before the 10-second one.
            node.handler?.let { nodeHandler ->
                ViewUtils2.postToHandler(nodeHandler, ARunnableS5S1301000_20(i, node, jsonString, ss2, ss, 2))
            }
        }
        return 0
    }

   /**
    * Blocks on the manager's handler for a valid wrapper and a non-empty array. The wrapper's
    * result is not used, and 0 is always returned.
    */
   override fun composerCheckNodeExclusion(s: String, s1: String, iss: IntArray): Int {
        if (isValid() && iss.isNotEmpty() && effectWrapper != null) {
            GlHandlerUtil.postAndWait(handler) {
                effectWrapper?.composerCheckNodeExclusion(s, s1, iss)
            }
        }
        return 0
    }

   /**
    * Runs on the caller thread without a handler hop and returns -1 only when no node exists.
    */
   override fun composerPreloadNodesWithTags(ss: Array<String>, i: Int, ss2: Array<String>): Int {
        return videoEffectNode?.preloadNodes(ss, i, ss2) ?: -1
    }

   override fun composerSetNodesWithTags(ss: Array<String>, i: Int, ss2: Array<String>): Int {
        val videoEffectNode = videoEffectNode
        videoEffectNode?.let { node ->
            AVLog.logKibana(5, "VideoEffectNode", "composerSetNodesWithTags", null)
            // Logged and formatted on the caller thread; the actual setNodes runs later on the
            // node's handler.
            val formatDebugMessage = VideoEffectNode.formatDebugMessage(ss, i, ss2)
            node.handler?.let { nodeHandler ->
                ViewUtils2.postToHandler(nodeHandler) {
                    node.setNodes(ss, i, formatDebugMessage, ss2)
                }
            }
        }
        return 0
    }

   /**
    * The value f is forwarded unchecked to both the debug message and updateNode.
    */
   override fun composerUpdateNode(s: String, s1: String, f: Float): Int {
        val videoEffectNode = videoEffectNode
        videoEffectNode?.let { node ->
            val formatDebugMessage = VideoEffectNode.formatDebugMessage(s, s1, f)
            node.handler?.let { nodeHandler ->
                ViewUtils2.postToHandler(nodeHandler) {
                    node.updateNode(s, s1, f, formatDebugMessage)
                }
            }
        }
        return 0
    }

   override fun processTouchDownEvent(f: Float, f1: Float, i: Int) {
        handler?.run {
            ViewUtils2.postToHandler(handler) {
                effectWrapper?.processTouchDownEvent(f, f1, i)
            }
        }
    }

   override fun processTouchUpEvent(f: Float, f1: Float, i: Int) {
        handler?.run {
            ViewUtils2.postToHandler(handler) {
                effectWrapper?.processTouchUpEvent(f, f1, i)
            }
        }
    }

   /**
    * All three flags false select a different runnable from any other combination. Both are queued
    * on the audio input's own handler, and nothing happens without an audio input or its handler.
    */
   override fun setEffectAudioGraphCfg(z: Boolean, z2: Boolean, z3: Boolean) {
        audioInput?.let { audioInput ->
            if (!z && !z2 && !z3) {
                audioInput.handler?.let { audioHandler ->
                    ViewUtils2.postToHandler(audioHandler, ARunnableS105S0100000_20(audioInput, 179))
                }
            } else {
                audioInput.handler?.let { audioHandler ->
                    ViewUtils2.postToHandler(audioHandler, ARunnableS0S0130000_20(audioInput, z, z2, z3, 0))
                }
            }
        }
    }

   /**
    * Arrays are handed to the queued lambda as references, so later changes by the caller before
    * the lambda runs would be seen by it.
    */
   override fun composerUpdateMultipleNodes(i: Int, ss: Array<String>, ss2: Array<String>, fs: FloatArray): Int {
        val videoEffectNode = videoEffectNode
        videoEffectNode?.let { node ->
            val formatDebugMessage = VideoEffectNode.formatDebugMessage(i, ss, ss2, fs)
            node.handler?.let { nodeHandler ->
                ViewUtils2.postToHandler(nodeHandler) {
                    node.updateMultipleNodes(i, ss, ss2, fs, formatDebugMessage)
                }
            }
        }
        return 0
    }

    /**
     * Message sending and text input, below, are both queued; the return value is 0 even when no
     * handler exists.
     */
    override fun sendEffectMsg(i: Int, i1: Int, i2: Int, s: String?): Int {
        handler?.let {
            ViewUtils2.postToHandler(it, EffectMsgRunnable(this, i, i1, i2, s))
        }
        return 0
    }

    override fun setInputText(s: String?, i: Int, i1: Int, s1: String?): Int {
        handler?.let {
            ViewUtils2.postToHandler(it, InputTextRunnable(this, s, i, i1, s1))
        }
        return 0
    }

    /**
     * Nullable arrays are passed through unchecked to the runnable on the node's handler.
     */
    override fun composerReplaceNodesWithTags(ss: Array<String?>?, i: Int, ss1: Array<String?>?, i1: Int, ss2: Array<String?>?): Int {
        videoEffectNode?.let { node ->
            node.handler?.let {
                ViewUtils2.postToHandler(it, ReplaceNodesRunnable(node, ss2, ss, i, ss1, i1))
            }
        }
        return 0
    }

   override fun processPanEvent(f: Float, f1: Float, f2: Float, f3: Float, f4: Float) {
        handler?.run {
            ViewUtils2.postToHandler(handler) {
                effectWrapper?.processPanEvent(f, f1, f2, f3, f4)
            }
        }
    }

   override fun processTouchEventWithTouchType(j: Long, f: Float, f2: Float, f3: Float, f4: Float, i: Int, i2: Int) {
        handler?.run {
            ViewUtils2.postToHandler(handler) {
                effectWrapper?.processTouchEventWithTouchType(j, f, f2, f3, f4, i, i2)
            }
        }
    }

   /**
    * Initialization is asynchronous, so isValid() can still be false right after this returns,
    * until the handler runs it.
    */
   override fun initEffect(i: Int, i2: Int, str: String, str2: String?, z: Boolean, str3: String, assetManager: AssetManager, o: Any) {
        handler?.let {
            ViewUtils2.postToHandler(it, ARunnableS0S3322000_20(this, o, assetManager, i, i2, str, str2, z, str3, 0))
        }
    }

    /**
     * The methods from here down are interface members with no behavior in this class: setters
     * ignore their arguments and getters return fixed values.
     */
    override fun setAudioGraphConfig(audio: AudioGraphConfig?) {}
    override fun flushPending() {}
    override fun stopPlayback() {}
    override fun setPreviewMode(preview: Boolean) {}
    override fun setAbnormalDetector(java: TTLHAbnormalDetectorJava?) {}
    override fun setDebugEnabled(enabled: Boolean) {}
    override fun setSuperResolutionConfig(config: SuperResolutionConfig2?) {}
    override fun setNodesWithFlags(ss: Array<out String?>?, i: Int, ss2: Array<out String?>?, z: Boolean, z2: Boolean, z3: Boolean) {}
    override fun setRenderMode(renderMode: Int) {}
    override fun getRenderStatus(): Int {
        return 0
    }

    override fun setTagCallback(callback: Tag3?) {}
    override fun composerSetNodesWithTagsAndFlags(ss: Array<out String?>?, i: Int, ss1: Array<out String?>?, i1: Int, ss2: Array<out String?>?, z: Boolean, z1: Boolean, z2: Boolean) {}
    override fun isPrepared(): Boolean {
        return false
    }

    override fun isRunning(): Boolean {
        return false
    }

    override fun createTag(surface: Surface?): Tag3? {
        return null
    }

    override fun setPreviewSize(previewSize: Int, landscape: Boolean) {}
    override fun getPreviewState(): Int {
        return 0
    }

    override fun setPreviewPaused(paused: Boolean) {}
    override fun isAudioEnabled(): Boolean {
        return false
    }

    override fun getFrameCount(): Int {
        return 0
    }

    override fun isRecording(): Boolean {
        return false
    }

    override fun isDestroyed(): Boolean {
        return false
    }

    override fun setMirror(enabled: Boolean) {}
    override fun isEffectReady(): Boolean {
        return false
    }

    override fun getDebugInfo(): JSONObject? {
        return null
    }

    override fun getErrorCode(): Int {
        return 0
    }

    override fun setLiveContext(context: LiveContextHolder?) {}
    override fun applyExtra(extra: JSONObject?) {}
    /**
     * A neutral factor of 1.0 rather than 0, unlike the other fixed returns.
     */
    override fun getScale(): Float {
        return 1.0f
    }

    override fun setVolume(volume: Int, enabled: Boolean) {}
    override fun isMuted(): Boolean {
        return false
    }

    /**
     * Not related to composerSetNodesWithTags above: this overload does nothing.
     */
    override fun composerSetNodesWithTags_2(paths: Array<out String>?, mode: Int, tags: Array<out String>?) {}

    override fun setContourInfoIndex(contourInfo: String?) {}
    override fun setServiceManager(serviceManager: ServiceContainer4?) {}
}

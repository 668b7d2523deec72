/*
 * Wraps an alpha-video gift player behind the GiftPlayer interface. createPlayer builds either a
 * multiple-source player or one from VideoPlayerCache, plus a LocalPlayerControllerKotlin around
 * it; playback, mask and view calls then go to that controller, and volume calls go to the player.
 * A play request reads one config JSON per source path and parses the configs into
 * VideoFileModelKotlin models. It then fills a DataSource with path and frame data from the first
 * model and starts the controller. Config failures go to an error listener guarded by a lock, and
 * release clears the context so this instance cannot build a player again.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftLynxDowngradeVideoPathEmptyFixSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMultiplePlayerSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftVideoPlayerPerfOptSetting
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.live.render.engine.alphaplayer.controller.LocalPlayerControllerKotlin
import com.bytedance.live.render.engine.alphaplayer.model.VideoFileModelKotlin
import com.bytedance.live.render.engine.alphaplayer.player.TTMultiplePlayerImpl
import com.bytedance.live.render.engine.alphaplayer.player.TTMultiplePlayerImplV2
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.alphaplayer.Configuration
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc
import com.ss.android.ugc.aweme.live.alphaplayer.player.AbsPlayer
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class LiveGiftPlayController(
    context: Context,
    mediaListener: DecoderCallback,
    private val useCustomPlayer: Boolean) : GiftPlayer {
    /**
     * Nullable so release can drop it; createPlayer refuses to build a player once this is null.
     */
    private var context: Context? = context
    /**
     * Handed to each player that createPlayer builds; setMediaListener also pushes a replacement
     * into the live controller.
     */
    private var mediaListener: DecoderCallback = mediaListener
    /**
     * Null until createPlayer succeeds and again after release; while null, play calls return
     * error code -18 and the other calls do nothing.
     */
    private var playerController: LocalPlayerControllerKotlin? = null
    /**
     * The player inside the current controller, kept so volume and path-list support can be
     * decided by its concrete type.
     */
    private var player: AbsPlayer? = null
    /**
     * Guards configErrorListener, which config resolution reads on the Default dispatcher when
     * started by playWithCallback, while the setters may run on another thread.
     */
    private val lock = Any()
    private var stopListener: PlaybackListener? = null
    private var configErrorListener: ConfigErrorListener? = null

    /**
     * 控制动画生命周期
     */
    private var autoRelease = true
    /**
     * Passed to startWithLastFrameHold on every play.
     */
    private var lastFrameHold = false
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Created once and attached to every controller that createPlayer builds; release detaches it
     * before releasing the controller.
     */
    private val playerStateListener: PlayerStateListener = PlayerStateListener(this)
    private val resourceListener: ResourceListener = ResourceListener(this)

    /**
     * Swallows any exception thrown inside scope, so a playSync launched by playWithCallback that
     * throws ends without invoking its callback.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Lazy, so no scope exists until the first asynchronous play or release; once release cancels
     * it, it stays cancelled.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Default + exceptionHandler) }

    /**
     * Does nothing until createPlayer has built a controller.
     */
    override fun setVideoSource(request: PlayRequest?) {
        playerController
            ?.takeIf { it is LocalPlayerControllerKotlin }
            ?.let {
                val playerController = it as LocalPlayerControllerKotlin
                playerController.videoPlayRequest = request
            }
    }

    override fun setMediaListener(listener: DecoderCallback) {
        // Stored first so that a player built later by createPlayer receives it; the current
        // controller also gets it as its frame callback and, when its media player is an
        // AlphaPlayer, as that player's listener.
        mediaListener = listener
        playerController
            ?.takeIf { it is LocalPlayerControllerKotlin }
            ?.let {
                val playerController = it as LocalPlayerControllerKotlin
                playerController.frameCallback = listener
                (playerController.mediaPlayer as? AlphaPlayer)?.mediaListener = listener
            }
    }

    /**
     * Only the config error listener is dropped; the controller and player stay usable.
     */
    override fun disposeResources() {
        synchronized(lock) {
            configErrorListener = null
        }
    }

    override fun setConfigErrorListener(listener: ConfigErrorListener?) {
        synchronized(lock) {
            configErrorListener = listener
        }
    }

    /**
     * Returns one config JSON string per readable source. Sources whose config can't be read are
     * dropped after notifying configErrorListener, so the result can be shorter than filePathList.
     * An empty result means nothing is playable. In batch mode keptPaths receives the source path
     * of each kept config, in the same order.
     */
    private fun resolveConfigPaths(filePath: String, filePathList: List<String>?, keptPaths: MutableList<String>): List<String> {
        val result = ArrayList<String>()
        // Batch mode walks every listed source; otherwise only filePath is read, and the result
        // holds at most one config.
        if (LiveGiftMultiplePlayerSetting.isEnableBatchResourcesDownload() && filePathList != null) {
            for (itemFilePath in filePathList) {
                // Normalised path used as the lookup key; orEmpty turns a null result into an
                // empty key.
                val configPath = ConfigPathResolver.fixUrlPath(itemFilePath).orEmpty()
                if (LiveGiftVideoPlayerPerfOptSetting.isEnableConfig()) {
                    if (itemFilePath.isNullOrBlank()) continue
                    // The cache is keyed by the normalised path, while keptPaths records the raw
                    // item path.
                    val configFromCache = VideoPlayerCache.getConfig(configPath)
                    if (configFromCache.isNotBlank()) {
                        result.add(configFromCache)
                        keptPaths.add(itemFilePath)
                        continue
                    }
                    val config = ConfigPathResolver.getConfigJson(configPath).orEmpty()
                    if (config.isNotBlank()) {
                        result.add(config)
                        keptPaths.add(itemFilePath)
                        // Only configs freshly read from disk are written back, since a cache hit
                        // has already continued above.
                        VideoPlayerCache.putConfig(configPath, config)
                        continue
                    }
                    val exist = itemFilePath?.let { LocalFile(it).exists() } ?: false
                    synchronized(lock) {
                        configErrorListener?.let {
                            "configList: configJson is null; exist:$exist"
                            it.onConfigError()
                        }
                    }
                } else {
                    // Without the perf setting, no cache is used and each config is read every
                    // time.
                    val config = ConfigPathResolver.getConfigJson(configPath)
                    if (!config.isNullOrEmpty()) {
                        result.add(config)
                        keptPaths.add(itemFilePath)
                        continue
                    }
                    val exist = itemFilePath?.let { LocalFile(it).exists() } ?: false
                    synchronized(lock) {
                        configErrorListener?.let {
                            "configList: configJson is null; exist:$exist"
                            it.onConfigError()
                        }
                    }
                }
            }
        } else {
            // Single-source mode returns early with an empty list after reporting, and playSync
            // turns that into error -21.
            val fixPath = ConfigPathResolver.fixUrlPath(filePath)
            val config = ConfigPathResolver.getConfigJson(fixPath).let {
                if (it.isNullOrEmpty()) {
                    val exist = fixPath?.let { f -> LocalFile(f).exists() } ?: false
                    synchronized(lock) {
                        configErrorListener?.let { error ->
                            "configJson is null; exist:$exist"
                            error.onConfigError()
                        }
                    }
                    return result
                } else {
                    it
                }
            }
            result.add(config)
        }
        return result
    }

    override fun playSync(msgId: Long, filePath: String, filePathList: List<String>): PlayResult? {
        // createPlayer must have run first; otherwise error -18 is returned before anything is
        // read.
        playerController ?: return PlayResult(-18, "playerController is null", null)
        AlphaPlayerLogger.i(TAG, "start")
        val startTs = System.currentTimeMillis()
        AlphaPlayerLogger.d(TAG, "start, startTs = $startTs")
        val keptPaths = ArrayList<String>()
        val configList = resolveConfigPaths(filePath, filePathList, keptPaths)
        // Per-source path lists must line up with configList index by index. Example: a batch of
        // three paths where the second config can't be read gives two configs and two kept paths,
        // so keptPaths is used. In single mode keptPaths stays empty against one config, so
        // filePathList is used instead.
        val pairedPaths = if (keptPaths.size == configList.size) keptPaths else filePathList
        if (configList.isEmpty()) {
            return PlayResult(
                -21,
                "configJson is null, filePath = $filePath, filePathList = $filePathList",
                null
            )
        }
        var files: List<VideoFileModelKotlin>? = null
        var parseError: Exception? = null
        // files[0] throws when no config parsed. That lands in the catch below and becomes the
        // same parse-error result as a Gson failure.
        val firstFile = try {
            files = parseVideoFileModels(configList, filePathList)
            files[0]
        } catch (e: Exception) {
            parseError = e
            GiftLogProvider.logger?.e(TAG, null, e)
            null
        }
        AlphaPlayerLogger.d(
            TAG, "start, startTs = $startTs, cost = " +
                "${System.currentTimeMillis() - startTs}"
        )
        // The listener is notified under the lock before -21 is returned with the caught exception
        // attached.
        if (firstFile == null) {
            synchronized(lock) {
                configErrorListener?.run {
                    configList.toString()
                    onConfigError()
                }
            }
            return PlayResult(-21, "configJson parse error", parseError)
        }

        val dataSource = DataSource()
        dataSource.messageId = msgId
        // When the setting is on and filePath is empty, the last listed path becomes the base
        // directory. Example: filePath "" with list ["a", "b"] gives "b". A non-empty filePath is
        // always kept.
        val handlePath = if (LiveGiftLynxDowngradeVideoPathEmptyFixSetting
                .isEnable() && filePath.isEmpty() && filePathList.isNotEmpty()
        ) {
            filePathList.lastOrNull().orEmpty()
        } else {
            filePath
        }
        // Only the first parsed model supplies frame sizes, areas, masks and layers; the other
        // models only contribute entries to pathList.
        firstFile.run {
            landscape?.let { info ->
                dataSource.landscapeDataInfo = DataSource.DataInfo(buildLandscapePath(handlePath, this)).apply {
                    // One landscape path per paired source; an index without a parsed model is
                    // skipped.
                    pathList = buildLandscapePathList(pairedPaths, files)
                    scaleType = info.align
                    version = info.version
                    totalFrame = info.totalFrame
                    videoWidth = info.videoWidth
                    videoHeight = info.videoHeight
                    actualWidth = info.actualWidth
                    actualHeight = info.actualHeight
                    alphaArea = info.alphaFrame
                    rgbArea = info.rgbFrame
                    masks = info.masks
                    layers = info.buildLayers()
                }
            }
            //横版、竖版是否使用竖屏资源
            portrait?.let { info ->
                val dataInfo = DataSource.DataInfo(buildPortraitPath(handlePath, this))
                // Same pairing as for landscape, but using each model's portrait file name.
                dataInfo.pathList = buildPortraitPathList(pairedPaths, files)
                dataInfo.scaleType = info.align
                dataInfo.version = info.version
                dataInfo.totalFrame = info.totalFrame
                dataInfo.videoWidth = info.videoWidth
                dataInfo.videoHeight = info.videoHeight
                dataInfo.actualWidth = info.actualWidth
                dataInfo.actualHeight = info.actualHeight
                dataInfo.alphaArea = info.alphaFrame
                dataInfo.rgbArea = info.rgbFrame
                dataInfo.masks = info.masks
                dataInfo.layers = info.buildLayers()
                dataSource.portraitDataInfo = dataInfo
                // Portrait data also fills the landscape slot, so when a model has both, the
                // landscape info built above is replaced.
                dataSource.landscapeDataInfo = dataInfo
            }
        }
        // Copied into each play's DataSource, so a later change affects only later plays.
        dataSource.isAutoRelease = autoRelease
        playerController?.startWithLastFrameHold(dataSource, lastFrameHold)
        // Null means playback was started; every failure path returns a PlayResult with a negative
        // code.
        return null
    }

    override fun playWithCallback(
        filePath: String, filePathList: List<String>, msgId: Long, callback: (PlayResult?) -> Unit
    ) {
        // Checked before launching, so a missing controller reports -18 at once on the caller's
        // thread; otherwise playSync and the callback both run on the Default dispatcher.
        if (playerController != null) {
            scope.launch {
                callback(playSync(msgId, filePath, filePathList))
            }
            return
        }
        callback(PlayResult(-18, "playerController is null", null))
    }

    override fun stopWhenSlideSwitch() {
        playerController?.run {
            GiftLogger.d(TAG, "stopWhenSlideSwitch() called with: ${describePlayerInfo()}")
            // reset is used here instead of stop, and stopListener is not notified.
            reset()
        }
    }

    override fun stop() {
        playerController
            ?.run {
                stop()
                // stopListener fires only when a controller existed to stop.
                stopListener?.onStop()
            }
    }

    override fun addImageMask(name: String?, bitmap: Bitmap?, scale: Float) {
        playerController
            ?.run {
                val maskSrc = MaskSrc().apply {
                    setName(name)
                    // This class uses type 1 for bitmap masks, while addTextMask uses 0.
                    setType(1)
                    setBitmap(bitmap)
                    // Only scales above about 1.001 resize the mask: bitmap sizing is turned off,
                    // and width and height are divided by scale. Example: a 300x150 bitmap at
                    // scale 2 gives 150x75, truncated toward zero. At scale 1 or below, the mask
                    // keeps its default sizing.
                    if (scale - 1.0f > 0.001) {
                        setUseBitmapSize(false)
                        bitmap?.let {
                            setWidth((it.width / scale).toInt())
                            setHeight((it.height / scale).toInt())
                        }
                    }
                }
                playerController?.setMask(maskSrc)
            }
    }

    override fun addTextMask(
        textSize: Int, name: String?, text: String?, textColor: String?,
        bold: Boolean
    ) {
        playerController?.run {
            val maskSrc = MaskSrc().apply {
                setName(name)
                setType(0)
                setTextColor(textColor)
                setTextSize(textSize)
                setBold(bold)
                setText(text)
            }
            setMask(maskSrc)
        }
    }

    override fun attachAlphaView(view: ViewGroup) {
        playerController?.run {
            GiftLogger.d(TAG, "attachAlphaView() called with: ${describePlayerInfo()}")
            attachAlphaView(view)
        }
    }

    override fun detachAlphaView(view: ViewGroup) {
        playerController?.run {
            GiftLogger.d(TAG, "detachAlphaView() called with: ${describePlayerInfo()}")
            detachAlphaView(view)
        }
    }

    override fun isPlaying(): Boolean {
        // False when no controller exists.
        return playerController?.isPlaying.orFalse()
    }

    override fun release() {
        playerController?.run {
            GiftLogger.d(TAG, "release() called with: ${describePlayerInfo()}")
            // Listeners are detached before release, so callbacks raised during teardown don't
            // reach this object.
            this.playerStateListener = null
            this.resourceListener = null
            release()
        }
        playerController = null
        autoRelease = true
        lifecycleOwner = null
        // With context cleared, any later createPlayer call logs an error and returns without
        // building a player.
        context = null
        stopListener = null
        synchronized(lock) {
            configErrorListener = null
        }
        try {
            // Touching scope here creates it if it was never used. Cancelling stops pending
            // playWithCallback jobs, and any exception from cancelling is ignored.
            scope.cancel("release")
        } catch (e: Exception) {
        }
    }

    override fun setStopListener(listener: GiftPlaybackListener?) {
        this.stopListener = listener
    }

    override fun removeStopListener() {
        this.stopListener = null
    }

    /**
     * Must run before any play call. lifecycleOwner is stored even when the method returns early
     * because the context or owner is missing.
     */
    fun createPlayer(lifecycleOwner: LifecycleOwner?, filePathList: List<String>?) {
        this.lifecycleOwner = lifecycleOwner
        val useCustomPlayer = useCustomPlayer
        val context = context
        if (context == null || lifecycleOwner == null) {
            GiftLogger.e(TAG, "context or lifecycleOwner is null!")
            return
        }

        // The previous controller is released before a new one replaces it, but its listeners are
        // left attached to it.
        playerController?.release()
        val configuration = Configuration().apply {
            this.context = context
            this.alphaVideoViewType = 1
            this.lifecycleOwner = this@LiveGiftPlayController.lifecycleOwner
        }
        // More than one source path selects a multiple-source player, with the version chosen by a
        // setting. Zero or one path, or a null list, takes a player from VideoPlayerCache keyed by
        // the last path, or by an empty key when there is none.
        val player: AbsPlayer = if (filePathList != null && filePathList.size > 1) {
            if (LiveGiftMultiplePlayerSetting.isPlayerV2()) {
                TTMultiplePlayerImplV2(context, mediaListener)
            } else {
                TTMultiplePlayerImpl(context, mediaListener)
            }
        } else {
            val lastFilePath = filePathList?.lastOrNull().orEmpty()
            VideoPlayerCache.obtainPlayer(lastFilePath, context, mediaListener, useCustomPlayer)
        }
        this.player = player
        GiftLogger.i(TAG, "use ${player.playerSimpleName}")
        playerController = LocalPlayerControllerKotlin(configuration, player, useCustomPlayer).apply {
            this.playerStateListener = this@LiveGiftPlayController.playerStateListener
            this.resourceListener = this@LiveGiftPlayController.resourceListener
            setFirstGLFrameListener(PlayerEventHandler(this@LiveGiftPlayController))
        }

        // On a pad host, the controller also gets a pad renderer.
        if (ServiceLocator.getService(IHostPad::class.java).isPad()) {
            playerController?.initPadRenderer(PadMode.PAD.value)
        }
    }

    override fun getPlayerType(): String {
        return playerController?.getPlayerType() ?: "unknown"
    }

    override fun supportsPathList(playRequest: PlayRequest?): Boolean {
        // A missing player or request returns false.
        val playerRef = player ?: return false
        val request = playRequest ?: return false
        val filePathList = request.filePathList
        return when {
            // Several paths are supported only if the player reports support for them; a single
            // path or no list is supported only by AlphaPlayer and AlphaPlayerV2.
            filePathList != null && filePathList.size > 1 -> playerRef.isSupportDataPathList()
            else -> playerRef is AlphaPlayer || playerRef is AlphaPlayerV2
        }
    }

    override fun getVolume(): Float {
        // Player types not listed report 0.0.
        return when (val playerRef = player) {
            is AlphaPlayer -> playerRef.volume
            is TTMultiplePlayerImpl -> playerRef.volume
            is TTMultiplePlayerImplV2 -> playerRef.volume
            else -> 0.0f
        }
    }

    override fun getVideoAspectRatio(): Float {
        // -1 when no controller exists.
        return playerController?.getVideoAspectRatio() ?: -1f
    }

    override fun setVolume(volume: Float) {
        when (val playerRef = player) {
            is AlphaPlayer -> {
                playerRef.volume = volume
                val engine = playerRef.videoEngine
                // The engine option and per-channel volume are applied only below full volume; at
                // 1.0 or above, only the player's volume property changes.
                if (engine != null && volume < 1.0f) {
                    engine.setIntOption(415, 1)
                    playerRef.videoEngine?.setVolume(volume, volume)
                }
            }

            is TTMultiplePlayerImpl -> {
                playerRef.volume = volume
            }

            is TTMultiplePlayerImplV2 -> {
                playerRef.volume = volume
            }
        }
    }

    private fun describePlayerInfo(): String {
        return "player_info = [LiftPlayController = ${hashCode()}, LocalPlayerController = ${playerController?.hashCode()}]"
    }

    companion object {
        private const val TAG = "LiveGiftPlayControllerKt"

        /**
         * Joins a base directory and the landscape file name without doubling the separator: bases
         * "/a/" and "/a" both give "/a/x.mp4" for landscape path "x.mp4". A missing landscape
         * entry yields the base with a trailing separator.
         */
        private fun buildLandscapePath(filePath: String, files: VideoFileModelKotlin): String {
            var path = filePath
            if (path.endsWith(File.separator)) {
                path += files.landscape?.path.orEmpty()
            } else {
                path += File.separator + files.landscape?.path.orEmpty()
            }
            return path
        }

        /**
         * Always inserts a separator between the base and the portrait file name, whatever the
         * base ends with.
         */
        private fun buildPortraitPath(filePath: String, files: VideoFileModelKotlin): String {
            return filePath + File.separator + files.portrait?.path.orEmpty()
        }

        private fun buildLandscapePathList(
            filePathList: List<String>?,
            files: List<VideoFileModelKotlin>?
        ): List<String> {
            // Returns an empty list when either input is null. The loop runs over the paths, so
            // models beyond the path count are ignored.
            if (filePathList == null || files == null) {
                return ArrayList()
            }
            val pathList = ArrayList<String>()
            for (index in filePathList.indices) {
                val itemPath = filePathList.getOrNull(index)
                val fileModel = files.getOrNull(index)
                if (itemPath != null && fileModel != null) {
                    pathList.add(buildLandscapePath(itemPath, fileModel))
                }
            }
            return pathList
        }

        private fun buildPortraitPathList(
            filePathList: List<String>?,
            files: List<VideoFileModelKotlin>?
        ): List<String> {
            // Same pairing rule as buildLandscapePathList, using portrait file names.
            if (filePathList == null || files == null) {
                return ArrayList()
            }
            val pathList = ArrayList<String>()
            for (index in filePathList.indices) {
                val itemFilePath = filePathList.getOrNull(index)
                val file = files.getOrNull(index)
                if (itemFilePath != null && file != null) {
                    pathList.add(buildPortraitPath(itemFilePath, file))
                }
            }
            return pathList
        }

        private fun parseVideoFileModels(
            configList: List<String>,
            filePathList: List<String>?
        ): MutableList<VideoFileModelKotlin> {
            val files = ArrayList<VideoFileModelKotlin>()
            // The cached route applies only when the perf setting is on and there is exactly one
            // config per path; otherwise every config is parsed fresh. In both routes configs that
            // fail to parse are dropped, so the result can be shorter than configList and later
            // indices shift.
            if (LiveGiftVideoPlayerPerfOptSetting.isEnableConfig() && filePathList?.size == configList.size) {
                for (index in filePathList.indices) {
                    val filePath = ListProtector.get(filePathList, index) as String?
                    if (!filePath.isNullOrBlank()) {
                        // A model already cached for this raw path skips JSON parsing entirely.
                        val cacheFile = VideoPlayerCache.getVideoFile(filePath)
                        if (cacheFile == null) {
                            val config = ListProtector.get(configList, index) as String?
                            if (!config.isNullOrBlank()) {
                                val fileModel = GsonProtectorUtils.fromJson(JsonConfig.gson, config, VideoFileModelKotlin::class.java)
                                if (fileModel != null) {
                                    files.add(fileModel)
                                    VideoPlayerCache.putVideoFile(filePath, fileModel)
                                }
                            }
                        } else {
                            files.add(cacheFile)
                        }
                    } else {
                        // A blank path gives no cache key, so the config is parsed without being
                        // stored.
                        val config = ListProtector.get(configList, index) as String?
                        if (!config.isNullOrBlank()) {
                            val videoFile = GsonProtectorUtils.fromJson(JsonConfig.gson, config, VideoFileModelKotlin::class.java)
                            if (videoFile != null) {
                                files.add(videoFile)
                            }
                        }
                    }
                }
                return files
            }
            for (config in configList) {
                val file = GsonProtectorUtils.fromJson(JsonConfig.gson, config, VideoFileModelKotlin::class.java)
                if (file != null) {
                    files.add(file)
                }
            }
            return files
        }
    }
}

package app.ui

import android.graphics.Bitmap
import android.view.TextureView
import android.widget.FrameLayout
import androidx.core.view.children
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.BitRate
import runnable.ViewPostRunnable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS585S0100000_23
import kotlin.jvm.internal.AwS619S0100000_23
import kotlin.jvm.internal.AwS652S0100000_23

class CompositionContext : TemplatePlayer {

    private val listeners = ConcurrentHashMap<PlayRequest3, MutableSet<PlayStateListener3>>()
    private val enabledLazy = LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(668))
    private val playerLazy = LazyFactory2.create(AwS550S0100000_23(this, 567))
    private var currentSource: PlayRequest3? = null
    private var layoutRef: WeakReference<FrameLayout>? = null
    private var playStartTime: Long = -1
    private var isReported = true
    private var pendingSeekProgress: Float = 0f
    private val callbacks = PlayerCallbacks3(
        AwS550S0100000_23(this, 568),
        AwS550S0100000_23(this, 569),
        AwS550S0100000_23(this, 570),
        AwS585S0100000_23(this, 355),
        AwS619S0100000_23(this, 145),
        AwS652S0100000_23(this, 44),
        AwS619S0100000_23(this, 146)
    )

    override fun getBitrate3(): Int {
        if (!isEnabled()) {
            return 0
        }
        return getPlayer().playInfo.bitrate.toInt()
    }

    override fun setMuted(muted: Boolean) {
        if (!isEnabled()) {
            return
        }
        if (muted) {
            getPlayer().renderer.mute()
        } else {
            getPlayer().renderer.unmute()
        }
    }

    override fun detachSource(request: PlayRequest3) {
        if (!isEnabled()) {
            return
        }
        if (request != currentSource) {
            return
        }
        getPlayer().pause()
        currentSource = PlayRequest3.withOperation(request, OperationExtra("pause"))
        reportPlayEvent(2, 0, null)
    }

    override fun playFromSeek(
        request: PlayRequest3,
        layout: FrameLayout,
        progress: Float,
        listener: PlayStateListener3?
    ) {
        Logger6.logDebug(
            LogTag6,
            "TemplatePreviewPlayer",
            buildString {
                append("play: sourceId=").append(request.sourceId).append(", progress=").append(progress).append(
                    ", currentSourceId="
                )
                    .append(currentSource?.sourceId).append(", isPlaying=").append(isPlaying())
            })
        if (progress > 0f && currentSource?.sourceId == request.sourceId && getPlayer().playState.isPlaying()) {
            getPlayer().seek(100 * progress)
            return
        }

        if (!checkStatus(PlayRequest3.withOperation(request, OperationExtra("play")))) {
            return
        }

        listener?.let {
            listeners.clear()
            listeners.getOrPut(request) { mutableSetOf() }.add(it)
        }

        if (progress > 0f) {
            this.pendingSeekProgress = progress
            Logger6.logDebug(
                LogTag6,
                "TemplatePreviewPlayer",
                buildString {
                    append("Set pendingSeekProgress=").append(progress).append(" for new play")
                    append(", sourceId=").append(request.sourceId)
                }
            )
        }

        val player = getPlayer()

        layout.ViewVisibility()

        player.setEventListener(NullSurfaceHost(layout))

        layoutRef = WeakReference(layout)

        val surface = layout.children.find { it is TextureView } as? TextureView

        notifyListeners(request.sourceId) { it.onSurfaceTextureAvailable(surface) }
        if (!SettingsHolderSa.isEnabled() && surface != null) {
            HandlerHook.viewPost(surface, ViewPostRunnable(surface, request, 35))
        }

        if (isEnabled()) {
            isReported = false
            this.playStartTime = System.currentTimeMillis()
        }

        player.startPlayback(buildVideoSource(request))
    }

    override fun prepare(request: PlayRequest3, listener: PlayStateListener3) {
        listeners[request]?.remove(listener)
    }

    override fun unbindSource(request: PlayRequest3) {
        if (!checkStatus(PlayRequest3.withOperation(request, OperationExtra("stop")))) {
            return
        }

        reportPlayEvent(2, 0, null)
        currentSource = null
        layoutRef?.clear()
        layoutRef = null

        getPlayer().stop()
    }

    override fun disableLoop() {
        if (!isEnabled()) {
            return
        }
        getPlayer().setLoop(false)
    }

    override fun getDurationMs(): Long {
        if (!isEnabled()) {
            return 0L
        }
        return getPlayer().playInfo.duration
    }

    override fun getProgress(): Float {
        return if (
            isEnabled()
            && getDurationMs() > 0L
        ) ((getCurrentPositionMs() / getDurationMs().toFloat()).coerceIn(0f, 1f))
        else 0f
    }

    override fun isPlaying(): Boolean {
        if (!isEnabled()) {
            return false
        }
        return getPlayer().playState.isPlaying()
    }

    override fun release() {
        if (!isEnabled()) {
            return
        }
        currentSource = null
        layoutRef?.clear()
        layoutRef = null
        listeners.clear()
        getPlayer().release()
    }

    override fun getGearName(): String {
        return if (isEnabled()) getPlayer().playInfo?.prepareData?.sourceInfo?.detail?.sourceName ?: "" else ""
    }

    override fun preload(request: PlayRequest3) {
        if (!isEnabled()) {
            return
        }
        getPlayer().setVideoSource(buildVideoSource(request))
    }

    override fun captureFrame(layout: FrameLayout, targetRatio: Pair<Int, Int>): Bitmap? {
        if (!isEnabled()) {
            return null
        }

        val textureView = layout.getChildAt(0) as? TextureView ?: return null
        val bitmap = runCatching {
            if (textureView.isAvailable) textureView.bitmap else null
        }.getOrNull() ?: return null
        val (targetW, targetH) = targetRatio
        val requiredRatio = targetW.toFloat() / targetH
        val bmpW = bitmap.width.toFloat()
        val bmpH = bitmap.height.toFloat()
        val bmpRatio = bmpW / bmpH
        return if (bmpRatio > requiredRatio) {
            // bmp太宽，保留全高，左右居中裁剪
            val dstH = bmpH.toInt()
            val dstW = (dstH * requiredRatio).toInt()
            val xOffset = (bitmap.width - dstW) / 2
            Bitmap.createBitmap(bitmap, xOffset, 0, dstW, dstH)
        } else {
            // bmp太窄，保留全宽，上下居中裁剪
            val dstW = bmpW.toInt()
            val dstH = (dstW / requiredRatio).toInt()
            val yOffset = (bitmap.height - dstH) / 2
            Bitmap.createBitmap(bitmap, 0, yOffset, dstW, dstH)
        }
    }

    override fun getCurrentPositionMs(): Long {
        if (!isEnabled()) {
            return 0L
        }
        return getPlayer().playInfo.currentPosition
    }

    override fun play(
        request: PlayRequest3,
        layout: FrameLayout,
        progress: Float,
        listener: PlayStateListener3?
    ) {
        if (!isEnabled()) {
            return
        }

        if (getCurrentSource() == request && getPlayer().playState.isPaused()) {
            Logger6.logDebug(
                LogTag6,
                "TemplatePreviewPlayer",
                buildString {
                    append("resumeOrPlay: resume").append(" ").append(request.sourceId).append("-")
                        .append(request.scene.tag).append("-").append(request.position)
                }
            )
            resume(request)
            return
        }

        Logger6.logDebug(
            LogTag6,
            "TemplatePreviewPlayer",
            buildString {
                append("resumeOrPlay: play").append(" ").append(request.sourceId).append("-")
                    .append(request.scene.tag).append("-").append(request.position)
            }
        )

        playFromSeek(request, layout, progress, listener)
    }

    override fun pause(request: PlayRequest3) {
        if (!checkStatus(
                PlayRequest3.withOperation(
                    request,
                    OperationExtra("pause")
                )
            )
        ) return
        getPlayer().pause()
        reportPlayEvent(2, 0, null)
    }

    override fun getCurrentSource(): PlayRequest3? {
        if (!isEnabled()) {
            return null
        }
        return currentSource
    }

    fun checkStatus(playRequest3: PlayRequest3): Boolean {
        if (!isEnabled()) {
            return false
        }
        val isSourceSame = playRequest3 == currentSource
        val operation = playRequest3.operation?.operation
        val currentOperation = currentSource?.operation?.operation
        Logger6.logDebug(
            LogTag6,
            "TemplatePreviewPlayer",
            buildString {
                append("[isMainThread: ").append(MainThreadChecker2.isMainThread()).append("]")
                append("checkStatus: thisSourceId=").append(playRequest3.sourceId)
                append(" thisPosition=").append(playRequest3.position)
                append(" operation=").append(operation)
                append(" sceneTag=").append(playRequest3.scene.tag)
                append(" isSourceSame=").append(isSourceSame)
                append(" isPlaying=").append(getPlayer().playState.isPlaying())
                append(" isPaused=").append(getPlayer().playState.isPaused())
                append(" isStopped=").append(getPlayer().playState.isStopped())
            }
        )
        if (!isSourceSame) {
            // 不是当前Source的opt无效
            if (operation == "resume" || operation == "stop" || operation == "pause") {
                Logger6.error(
                    LogTag6,
                    "TemplatePreviewPlayer",
                    buildString {
                        append("checkStatus: false 0")
                        append(" - invalid '").append(operation).append("' for non-current request")
                    }
                )
                return false
            }
            // 新Source：先清理舊的Source
            if (operation == "play" && getPlayer().playState.isPlaying()) {
                currentSource?.let { unbindSource(it) }
            }
            // check命中
            Logger6.error(
                LogTag6,
                "TemplatePreviewPlayer",
                buildString {
                    append("checkStatus: true 1")
                    append(" - valid new request '").append(operation).append("'")
                }
            )
            currentSource = playRequest3
            return true
        }
        // 重复opt
        if (operation == currentOperation) {
            Logger6.error(
                LogTag6,
                "TemplatePreviewPlayer",
                buildString {
                    append("checkStatus: false 2")
                    append(" - repeated request '").append(operation).append("'")
                }
            )
            return false
        }
        // 是当前Source的opt，校验
        when (operation) {
            "play" -> {
                if (getPlayer().playState.isPlaying()) {
                    Logger6.error(
                        LogTag6,
                        "TemplatePreviewPlayer",
                        "checkStatus: false 3 - 'play' while playing"
                    )
                    return false
                }
                if (getPlayer().playState.isPaused()) {
                    resume(playRequest3)
                    Logger6.error(
                        LogTag6,
                        "TemplatePreviewPlayer",
                        "checkStatus: false 4 - 'play' while paused, continue with 'resume'"
                    )
                    return false
                }
            }

            "pause" -> {
                if (!getPlayer().playState.isPlaying()) {
                    Logger6.error(
                        LogTag6,
                        "TemplatePreviewPlayer",
                        "checkStatus: false 6 - 'pause' while not playing"
                    )
                    return false
                }
            }

            "stop" -> {
                if (getPlayer().playState.isStopped()) {
                    Logger6.error(
                        LogTag6,
                        "TemplatePreviewPlayer",
                        "checkStatus: false 7 - 'stop' while stopped"
                    )
                    return false
                }
            }

            "resume" -> {
                if (getPlayer().playState.isPlaying()) {
                    Logger6.error(
                        LogTag6,
                        "TemplatePreviewPlayer",
                        "checkStatus: false 5 - 'resume' while playing"
                    )
                    return false
                }
            }

            else -> {}
        }
        Logger6.error(
            LogTag6,
            "TemplatePreviewPlayer",
            buildString {
                append("checkStatus: true 8")
                append(" - valid request '").append(operation).append("'")
            }
        )
        currentSource = playRequest3
        return true
    }

    fun isEnabled(): Boolean {
        return enabledLazy.value as Boolean
    }

    fun getPlayer(): Player4 {
        return playerLazy.value as Player4
    }

    companion object {
        fun buildVideoSource(request: PlayRequest3): PlayerConfig2 {
            val (asset, video) = request.assetPair
            val scene = request.scene
            val builder = VideoControlEnum()

            video.coverUrl?.let { cover ->
                builder.config = PlayerConfigHolder(
                    PlayerConfig4().apply {
                        userAgent = "creation"
                        referer = buildString {
                            append("create_tab")
                            append(
                                when {
                                    scene.tag.contains("template_tab", ignoreCase = false) -> "_outer"
                                    scene.tag.contains(
                                        "template_feed",
                                        ignoreCase = false
                                    ) -> "_inner"

                                    else -> ""
                                }
                            )
                        }
                    }
                )
                VideoItemBuilder(builder).apply {
                    isBytevc1 = false
                    size = cover.size
                    urlKey = cover.urlKey
                    urlList = when (TeldaRexSettings.level.value) {
                        3 -> emptyList()
                        else -> cover.urlList ?: emptyList()
                    }
                }.commit()
                if (TeldaRexSettings.level.value != 4 && TeldaRexSettings.level.value != 0) {
                    asset.business_extra.preview_video?.video_bitrate_list?.let {
                        it.mapNotNull { bit_Rate ->
                            runCatching {
                                BitRate().apply {
                                    bit_Rate.bit_rate?.let {
                                        bitRate = it
                                    }
                                    bit_Rate.is_bytevc1?.let {
                                        setBytevc1(it)
                                    }
                                    gearName = bit_Rate.gear_name
                                    bit_Rate.quality_type?.let {
                                        qualityType = it
                                    }
                                    playAddr = bit_Rate.play_addr?.run {
                                        fromPlayAddress()
                                    }
                                    bit_Rate.HDR_type?.toIntOrNull()?.let {
                                        hdrType = it
                                    }
                                    bit_Rate.HDT_bit?.toIntOrNull()?.let {
                                        hdrBit = it
                                    }
                                    this.videoExtra = bit_Rate.video_extra
                                    this.format = bit_Rate.format
                                    this.fps = bit_Rate.fps?.toString()
                                    fidProfileLabels = bit_Rate.fid_profile_labels
                                }
                            }.getOrNull()
                        }.takeIf { bitRates -> bitRates.isNotEmpty() }
                            ?.forEach { bitRate ->
                                VideoItemBuilder(builder).apply {
                                    isBytevc1 =
                                        bitRate.isBytevc1().takeIf { it == 1 } != null
                                    size = bitRate.size
                                    urlKey = bitRate.urlKey
                                    urlList = bitRate.urlList()
                                    bitrateParams = BitrateParams(this).apply {
                                        this.bitRate = bitRate.bitRate
                                        this.gearName = bitRate.gearName
                                        this.qualityType = bitRate.qualityType
                                    }
                                }.commit()
                            }
                    }
                }
            }
            builder.sourceId = request.sourceId
            return VideoSourceBuilder(builder).build()
        }
    }

    fun resume(request: PlayRequest3) {
        if (!isEnabled()) {
            return
        }
        if (
            !checkStatus(
                PlayRequest3.withOperation(
                    request,
                    OperationExtra("resume")
                )
            )
        ) return

        getPlayer().resume()
    }

    fun reportPlayEvent(state: Int, code: Int, message: String?) {
        if (!isEnabled()) {
            return
        }
        if (isReported || playStartTime <= 0) {
            return
        }
        val durationMs = System.currentTimeMillis() - playStartTime
        playStartTime = -1
        isReported = true
        val request = currentSource ?: return
        val video = request.assetPair.second
        val playInfo = getPlayer().playInfo
        val sessionId = playInfo.sessionId

        val type =
            when {
                request.scene.tag.contains(
                    "template_tab",
                    ignoreCase = false
                ) -> 1

                request.scene.tag.contains(
                    "template_feed",
                    ignoreCase = false
                ) -> 2

                else -> 1
            }
        reportCoverVideoLoadState(
            state,
            video,
            durationMs,
            code,
            message,
            sessionId,
            type,
            VideoLoadScene.TEMPLATE_PREVIEW,
            withEnd = false,
            position = request.position
        )
    }

    fun notifyListeners(
        sourceId: String?,
        block: (PlayStateListener3) -> Unit
    ) {
        if (sourceId == null) {
            return
        }
        listeners.forEach { (request, listeners) ->
            if (request.sourceId == sourceId) {
                listeners.toList().forEach(block)
            }
        }
    }
}

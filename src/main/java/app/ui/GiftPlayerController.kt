/*
 * Drives a cached GiftPlayer for one host view. play and playWithCallback cancel any pending idle
 * release and prepare a player via preparePlayer; they then apply volume and masks and start
 * playback. Players live in PlayerStateHolder4.stateCache, keyed by hostHashCode() combined with
 * the request. startReleaseTimer later schedules release, which tears the player down and evicts
 * the cache entries this host owns, or all of them outside multi-player mode.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftVideoPlayerPerfOptSetting
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc

class GiftPlayerController(
    val context: Context?,
    view: GiftPlayerView,
    eventSource: GiftEventSource,
    errorCallback: NoopCallback4,
    var mediaListener: DecoderCallback?
) : GiftPlaybackHost {

    companion object {
        /**
         * Idle time in milliseconds before releaseTask runs. It is fixed at class load, so
         * changing the setting later has no effect; when replay is off it is 60000, one minute.
         */
        val ALIVE_DURATION = if (LiveGiftVideoPlayerPerfOptSetting.INSTANCE.isEnableReplay) {
            LiveGiftVideoPlayerPerfOptSetting.INSTANCE.playerAliveDuration()
        } else {
            60000L
        }

        /**
         * Only bitmap, name and type are copied. text is set to null, and every other MaskSrc
         * field keeps the value MaskSrc() was built with.
         */
        fun toMaskSrc(bean: MaskInfo3): MaskSrc =
            MaskSrc().apply {
                bitmap = bean.bitmap
                text = null
                name = bean.name
                type = bean.type
            }
    }

    /**
     * The host view that prepared players attach to and that release detaches. In multi-player
     * mode its hash also keys the cache.
     */
    val alphaView: FrameLayout = view
    val configErrorListener: ConfigErrorListener = errorCallback
    var player: GiftPlayer? = null

    // Posted by startReleaseTimer() to free the player once it has been idle long enough.
    val releaseTask = Runnable { release() }
    var active = true
    /**
     * Snapshot of the listener's keep-alive flag. Each play compares it with the current listener
     * value to decide whether the old player must be released.
     */
    var keepAlive = mediaListener?.isKeepAlive == true
    /**
     * Built once with this controller, and handed to every player that preparePlayer sets up.
     */
    val eventHandler = TrackingListener(eventSource, this)

    /**
     * Without a player, fps reads -1, volume 0 and playerType "unknown".
     */
    override val fps: Float
        get() = player?.fps ?: -1f

    override val volume: Float
        get() = player?.volume ?: 0f

    override val playerType: String
        get() = player?.playerType ?: "unknown"

    override fun play(request: PlayRequest4): PlayResult2 {
        // Cancels a queued idle release so the timer cannot free the player while this request
        // plays.
        ConnectionProvider.mainHandler.removeCallbacks(releaseTask)

        // A change in keep-alive forces a full release, so preparePlayer builds afresh. For
        // example, if keepAlive was false and the listener now says true, the player is released
        // and keepAlive becomes true.
        if (mediaListener?.isKeepAlive != keepAlive) {
            release()
        }
        keepAlive = mediaListener?.isKeepAlive == true

        val used = preparePlayer(request)
        // A null player happens when no cached player matches and none could be created, for
        // example when context is not a LifecycleOwner. It is reported as code -20.
        if (used == null) {
            Logger26.logError(
                "GiftCtlManagerKt",
                "play gift video fail, because player is null."
            )
            return PlayResult2(
                -20,
                "play gift video fail, because player is null.",
                null
            )
        }
        used.setVolume(request.volume)
        request.reporter.let { reporter ->
            PlayEventReporter2.report(
                PlayerAction.PLAYCONTROLLER_START,
                reporter.messageId ?: 0L,
                reporter.extraInfo
            )
        }

        // Mask type 0 becomes a text mask and type 1 an image mask at scale 1.0; any other type is
        // skipped.
        request.maskList?.forEach { raw ->
            val mask = toMaskSrc(raw)
            if (mask.type == 0) {
                used.addTextMask(
                    mask.textSize,
                    mask.name,
                    mask.text,
                    mask.textColor,
                    mask.isBold
                )
            } else if (mask.type == 1) {
                used.addImageMask(mask.name, mask.bitmap, 1.0f)
            }
        }

        // A missing messageId becomes 0, a missing resourceId becomes "", and a missing pathList
        // becomes an empty list.
        return used.playSync(request.reporter.messageId ?: 0L, request.resourceId ?: "", request.pathList ?: ArrayList())
    }

    /**
     * Same preparation as play, but the -20 failure and the player's result both reach the caller
     * through callback instead of a return value.
     */
    override fun playWithCallback(request: PlayRequest4, callback: (PlayResult2) -> Unit) {
        ConnectionProvider.mainHandler.removeCallbacks(releaseTask)

        if (mediaListener?.isKeepAlive != keepAlive) {
            release()
        }
        keepAlive = mediaListener?.isKeepAlive == true

        val used = preparePlayer(request)
        if (used == null) {
            Logger26.logError(
                "GiftCtlManagerKt",
                "play gift video fail, because player is null."
            )
            callback(
                PlayResult2(
                    -20,
                    "play gift video fail, because player is null.",
                    null
                )
            )
            return
        }
        used.setVolume(request.volume)
        request.reporter.let { reporter ->
            PlayEventReporter2.report(
                PlayerAction.PLAYCONTROLLER_START,
                reporter.messageId ?: 0L,
                reporter.extraInfo
            )
        }

        request.maskList?.forEach { raw ->
            val mask = toMaskSrc(raw)
            if (mask.type == 0) {
                used.addTextMask(
                    mask.textSize,
                    mask.name,
                    mask.text,
                    mask.textColor,
                    mask.isBold
                )
            } else if (mask.type == 1) {
                used.addImageMask(mask.name, mask.bitmap, 1.0f)
            }
        }

        // The argument order differs from playSync: module id, then path list, then message id.
        used.playWithCallback(
            request.resourceId ?: "",
            request.pathList ?: ArrayList(),
            request.reporter.messageId ?: 0L
        ) { result -> callback(result) }
    }

    /**
     * Returns the player to use for request. If the current player accepts the request, it only
     * gets the new listener and source. Otherwise the player comes from the cache or is newly
     * built, and is then wired to the tracking and error listeners, the alpha view, the media
     * listener and the source. The result can be null.
     */
    fun preparePlayer(request: PlayRequest4): GiftPlayer? {
        if (!(player?.supportsPathList(request) == true) && context != null) {

            // With the perf option on, the old player is released and its cache entry evicted
            // before the lookup, so a stale instance is not picked up again.
            if (LiveGiftVideoPlayerPerfOptSetting.INSTANCE.isEnable) {
                player?.release()
                PlayerStateProvider.getState()
                PlayerStateHolder4.stateCache.remove(
                    PlayerStateHolder4.buildStateKey(hostHashCode(), request)
                )
            }

            PlayerStateProvider.getState()
            val key = PlayerStateHolder4.buildStateKey(hostHashCode(), request)
            val cache = PlayerStateHolder4.stateCache
            player = cache[key]

            // A player is only built or reused when context is also a LifecycleOwner; otherwise
            // player stays null.
            if (player == null && context is LifecycleOwner) {
                val lifecycleOwner = HostPageUtil.getLifecycleOwner(context, false)
                PlayerStateProvider.getState()
                val hostKey = hostHashCode()
                val listener = mediaListener
                val type = PlayerStateHolder4.buildStateKey(hostKey, request)

                val created: GiftPlayer? =
                    if (
                        PlayerStateHolder4.lastStateKey == type &&
                        cache[type] != null
                    ) {
                        Logger26.logError("GiftCtlManagerKt", "will reuse player $type")

                        val reused = cache[type]
                        // A reused LiveGiftPlayController gets the current listener and request
                        // only when replay is enabled.
                        if (LiveGiftVideoPlayerPerfOptSetting.INSTANCE.isEnableReplay) {
                            val recycled = reused is LiveGiftPlayController
                            if (recycled) {
                                (reused as? LiveGiftPlayController)?.setMediaListener(listener)
                            }
                            if (recycled) {
                                (reused as? LiveGiftPlayController)?.setVideoSource(request)
                            }
                        }
                        reused
                    } else {
                        val manager = ListenerRegistry4.getInstance(ConnectionState4::class.java)
                        // A new player is built on the application context from the
                        // ConnectionState4 registry. If that context is unavailable, no player is
                        // created.
                        val source = manager?.context()?.toApplicationContext()

                        val newPlayer = if (source != null) {
                            LiveGiftPlayController(source, listener, true).also {
                                it.setVideoSource(request)
                                it.createPlayer(lifecycleOwner, request.pathList)
                                // Records the key as the most recent one and caches the player, so
                                // a later request with the same key can reuse it.
                                PlayerStateHolder4.lastStateKey = type
                                cache[type] = it
                            }
                        } else {
                            null
                        }
                        Logger26.logError("GiftCtlManagerKt", "create new player $type")
                        newPlayer
                    }

                player = created
            }

            // The same wiring is applied to cached, reused and new players alike.
            player?.apply {
                setTrackingListener(eventHandler)
                setConfigErrorListener(configErrorListener)
                attachAlphaView(alphaView)
                setMediaListener(mediaListener)
                setVideoSource(request)
            }
        } else {
            player?.setMediaListener(mediaListener)
            player?.setVideoSource(request)
        }

        return player
    }

    /**
     * In multi-player mode the key follows the view, so several views in one context keep separate
     * players. Otherwise it follows the context, and is 0 when there is none.
     */
    fun hostHashCode() = if (ConnectionProvider.getConfig().isMultiPlayerMode) {
        alphaView.hashCode()
    } else {
        context?.hashCode() ?: 0
    }

    fun startReleaseTimer(source: String) {
        Logger26.logInfo("GiftCtlManagerKt", "startReleaseTimer() called, source = $source, ALIVE_DURATION=$ALIVE_DURATION")
        // Removing the earlier task first keeps a single release pending, so each call restarts
        // the countdown. For example, calls at 0 s and 30 s release at 30 s plus ALIVE_DURATION.
        ConnectionProvider.mainHandler.removeCallbacks(releaseTask)
        Logger26.logInfo("GiftCtlManagerKt", "startReleaseTimer() scheduled, source = $source, ALIVE_DURATION=$ALIVE_DURATION")
        postDelayed(ALIVE_DURATION, ConnectionProvider.mainHandler, releaseTask)
    }

    /**
     * Stops playback only; the player stays cached and attached until release.
     */
    override fun stop() {
        player?.stop()
    }

    /**
     * Fully tears down playback. It cancels the idle timer and halts, resets, disposes and
     * detaches the player. It takes the registry's decoder callback as mediaListener when the
     * registry exists, clears player, and releases the cached players this host owns.
     */
    override fun release() {
        Logger26.logInfo(
            "GiftCtlManagerKt",
            "controller release() called with [$player]"
        )
        ConnectionProvider.mainHandler.removeCallbacks(releaseTask)
        player?.apply {
            halt()
            reset()
            disposeResources()
            detachAlphaView(alphaView)
        }
        val manager = ListenerRegistry4.getInstance(ConnectionState4::class.java)
        if (manager != null) {
            mediaListener = manager.getDecoderCallback()
        }
        player = null

        PlayerStateProvider.getState()
        val hostKey = hostHashCode()
        Logger26.logError(
            "GiftCtlManagerKt",
            "release player $hostKey"
        )
        // In multi-player mode only entries whose key contains this host's hash text are released
        // and removed. Otherwise every cached player is released and the cache is emptied.
        if (ConnectionProvider.getConfig().isMultiPlayerMode) {
            PlayerStateHolder4.stateCache.entries.forEach {
                if (it.key?.contains(hostKey.toString()) == true) {
                    PlayerStateHolder4.stateCache.remove(it.key)?.let { player ->
                        player.release()
                    }
                }
            }
        } else {
            PlayerStateHolder4.stateCache.entries.forEach {
                it.value?.release()
            }
            PlayerStateHolder4.stateCache.clear()
        }

        // With the perf option on, pending preload and release messages are dropped and
        // VideoPlayerCache preloading and caching are switched off.
        if (LiveGiftVideoPlayerPerfOptSetting.INSTANCE.isEnable) {
            VideoPlayerCache.preloadHandler.removeCallbacksAndMessages(null)
            VideoPlayerCache.releaseHandler.removeCallbacksAndMessages(null)
            VideoPlayerCache.releaseAll()
            VideoPlayerCache.setPreloadEnabled(false)
            VideoPlayerCache.setCacheEnabled(false)
        }
    }
}

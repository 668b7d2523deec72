/*
 * Pushes danmaku settings from its layout, renderer and speed-controller holders into a
 * DanmakuController's config, notifying that config's listeners after each write. applyController
 * copies everything when a new controller is bound. refreshDuration and the holders' update
 * methods send single changes through updateConfig, which runs on the main thread against
 * whichever controller is current then.
 */
package app.ui

class DanmakuConfigBinder {
    var controller: DanmakuController? = null

    val layoutConfig = DanmakuLayoutConfig(this)

    val renderer = DanmakuRenderer(this)

    val speedController = DanmakuSpeedController(this)

    /**
     * Starts at the layout default of 6000, so an unchanged first refresh can return early.
     */
    var lastDurationMillis: Long = 6000L

    /**
     * applyController installs one of these as the text priority, chosen by its priority flag.
     */
    val primaryFilter: (DanmakuItem) -> Int = DanmakuItemViewHolder::findLatestScene
    val secondaryFilter: (DanmakuItem) -> Int = DanmakuItemViewHolder::findEarliestScene

    /**
     * Returns false and writes nothing when the candidate is already bound. Out-of-range inputs
     * fall back to defaults: a layout rowCount of -1 becomes 4 and a speed of 0 becomes 54, while
     * the default rowCount of 3 passes through.
     */
    fun applyController(controllerCandidate: DanmakuController, priority: Boolean): Boolean {
        if (controller == controllerCandidate) {
            return false
        }
        val config = controllerCandidate.config
        val draw = config.drawConfig
        val newRowCount = layoutConfig.rowCount
        draw.rowCount = if (newRowCount < 0) DEFAULT_ROW_COUNT else newRowCount
        draw.changeListener.notifyListeners(1402)
        val newScale = layoutConfig.textScale
        draw.textScale = if (newScale < 0f) DEFAULT_TEXT_SCALE else newScale
        draw.changeListener.notifyListeners(1404)
        val newMinSize = layoutConfig.minFontSize
        draw.minFontSize = if (newMinSize < 0f) DEFAULT_MIN_FONT_SIZE else newMinSize
        draw.changeListener.notifyListeners(1403)
        val newSpeed = layoutConfig.speed
        draw.speed = if (newSpeed <= 0f) DEFAULT_SPEED else newSpeed
        draw.changeListener.notifyListeners(1401)
        draw.textSize = DEFAULT_TEXT_SIZE
        draw.changeListener.notifyListeners(1405)
        val durationMillis = layoutConfig.durationMillis
        draw.durationMillis = if (durationMillis <= 0L) DEFAULT_DURATION_MILLIS else durationMillis
        draw.changeListener.notifyListeners(1400)
        // The layout's paused flag is copied into enabled, and the notify fires only when the
        // value changes.
        val enabled = layoutConfig.paused
        if (draw.enabled != enabled) {
            draw.enabled = enabled
            draw.changeListener.notifyListeners(1410)
        }
        val cacheLimit = (DanmakuMaxCountSetting.maxCountLazy.value as Number).toInt()
        draw.maxCount = if (cacheLimit < 0) DEFAULT_MAX_COUNT else cacheLimit
        draw.changeListener.notifyListeners(1406)

        val anchor = config.anchorParams
        val anchorSize = renderer.size
        anchor.size = if (anchorSize <= 0f) DEFAULT_ANCHOR_SIZE else anchorSize
        anchor.changeListener.notifyListeners(1200)
        anchor.color = renderer.color
        anchor.changeListener.notifyListeners(1201)
        val typeface = renderer.typeface
        anchor.typeface = typeface
        anchor.changeListener.notifyListeners(1202)

        val text = config.textConfig
        // Opacity maps to 0..255 and is clamped: 0.8 gives 204, and 1.2 gives 306, stored as 255.
        // A scale of 1.5 gives 150 percent, and zero or below gives 100.
        val alpha = (speedController.opacity * 255).toInt()
        text.alpha = when {
            alpha < 0 -> 0
            alpha > 255 -> 255
            else -> alpha
        }
        text.listener.notifyListeners(1100)
        val controlScale = (speedController.scale * 100).toInt()
        text.scalePercent = if (controlScale > 0) controlScale else 100
        text.listener.notifyListeners(1101)
        text.autoFit = true
        text.priority = if (priority) primaryFilter else secondaryFilter
        text.needsRebuild = true
        text.listener.notifyListeners(1108)
        val pauseFlag = DanmakuPauseInvalidateFlag.enabled
        text.visible = pauseFlag
        text.listener.notifyListeners(1106)
        val throttling = DanmakuForceRedrawSetting.enabledLazy.value as Boolean
        if (throttling) {
            text.forceRedraw = true
            text.listener.notifyListeners(1108)
        }

        val timer = config.timer
        timer.tickInterval = 0
        timer.changeListener.notifyListeners(1503)
        val speedTimer = config.speedTimer
        speedTimer.tickInterval = 0
        speedTimer.changeListener.notifyListeners(1603)

        controller = controllerCandidate
        return true
    }

    /**
     * Divides the layout duration by the speed scale, so 6000 ms at scale 1.5 gives 4000 ms. It
     * returns early only when both the cached value and the bound config already hold that number.
     */
    fun refreshDuration() {
        val baseDuration = layoutConfig.durationMillis
        val scaled = baseDuration.toFloat() / speedController.scale
        val durationLong = scaled.toLong()
        if (lastDurationMillis == durationLong &&
            controller?.config?.drawConfig?.durationMillis == durationLong
        ) {
            return
        }
        lastDurationMillis = durationLong
        updateConfig { config ->
            config.drawConfig.durationMillis = lastDurationMillis
            config.drawConfig.changeListener.notifyListeners(1400)
        }
    }

    /**
     * The controller is read when the runnable runs, not when it is posted. A block posted before
     * the controller is replaced lands on the new one, and with none bound it is dropped.
     */
    fun updateConfig(block: (DanmakuConfig) -> Unit) {
        MainThreadExecutor.post(Runnable { controller?.config?.let(block) })
    }

    companion object {
        const val DEFAULT_LEVEL = 0

        @JvmStatic
        fun postUpdate(binder: DanmakuConfigBinder) {
            val disableDrawing: (DanmakuConfig) -> Unit = { config ->
                config.drawConfig.enabled = false
            }
            MainThreadExecutor.post(Runnable { binder.controller?.config?.let(disableDrawing) })
        }
    }
}

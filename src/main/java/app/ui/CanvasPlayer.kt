package app.ui

import Y.ARunnableS109S0100000_24
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import com.bytedance.common.meteor.render.newcache.BitmapCacheManager
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AwS551S0100000_24

class CanvasPlayer : ProgressListener15, DanmakuController {
    val danmakuConfig: DanmakuConfig = DanmakuConfig()
    val stateRegistry: PlayerStateRegistry = PlayerStateRegistry()
    @JvmField
    val effects: MutableList<AssemType<out DanmakuLane>> = ArrayList()
    val timeline: DanmakuQueue = DanmakuQueue(danmakuConfig, stateRegistry)
    val listeners: MutableList<GiftBarSwitchListener> = ArrayList()
    val eventListeners: MutableList<PlayerEventListener> = ArrayList()
    val drawerLazy: DeferredValue2<Drawer> = LazyFactory2.create(LazyMode.NONE, AwS551S0100000_24(this, 2545))
    val touchHandler: TouchDispatcher3 = TouchDispatcher3()
    val drawStatsLazy: DeferredValue2<DrawStats?> = LazyFactory2.create(LazyMode.NONE, AwS551S0100000_24(this, 2544))

    fun currentTarget(): DanmakuViewHost? {
        return targetRef?.get()
    }

    fun getDrawStats(): DrawStats? {
        return drawStatsLazy.value
    }

    override val renderer: StateHolder15 = StateHolder15(danmakuConfig)

    var hitListener: RegionHitListener? = null
    var playing: Boolean = false
    var touchEnabled: Boolean = true
    var targetRef: WeakReference<DanmakuViewHost>? = null
    var frameTime: Long = 0
    val frameCallback: FrameCallbackDispatcher2 = FrameCallbackDispatcher2(this, 1)
    val touchInterceptors: DeferredValue2<List<(MotionEvent) -> Boolean>> =
        LazyFactory2.createArray(AFwS202S0000000_24.`get$arr$`(520))

    init {
        danmakuConfig.owners.add(this)
        (this.listeners as MutableList<Any>).add(this)
        ARunnableS109S0100000_24(this, 197)
    }

    fun getDrawer(): Drawer {
        return drawerLazy.value
    }

    override fun getConfig(): DanmakuConfig {
        return danmakuConfig
    }

    override fun getCallbacks(): RegionHitListener? {
        return hitListener
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    override fun addElements(list: List<ClipData2>) {
        timeline.getItems().addAll(list)
        refresh()
    }

    override fun setQuality(quality: Int) {
        getDrawer().setQuality(quality)
    }

    override fun getTarget(): DanmakuViewHost? {
        return currentTarget()
    }

    override fun removeElement(element: ClipData2) {
        timeline.removeItem(element)
        refresh()
    }

    override fun removeListener(listener: BaseTimelineTrimmer) {
        (this.listeners as MutableList<Any>).remove(listener)
    }

    override fun restoreState(time: Long, items: List<ClipData2>) {
        timeline.getItems().clear()
        timeline.getItems().addAll(items)
        if (time > 0L) {
            timeline.advanceTo(time)
        }
    }

    override fun getEffects(): List<AssemType<out DanmakuLane>> {
        return this.effects
    }

    override fun start(timeMillis: Long) {
        if (playing) return
        playing = true
        timeline.advanceTo(timeMillis)
        val view = currentTarget()?.view
        val context: Context? = view.let { it?.context }
        val applicationContext = context?.let { ViewUtils5.getAppContext(it) }
        BitmapCacheManager.attach(applicationContext, this, danmakuConfig)
        cancelFrame()
        scheduleFrame()
        currentTarget()?.show()
    }

    override fun dispatchMessage(what: Int, element: ClipData2?, data: Any?) {
        val message = DanmakuMessage(what, element, data)
        for (listener in listeners) {
            listener.onMessage(message)
        }
    }

    override fun pause() {
        playing = false
        timeline.setStarted(false)
        cancelFrame()
    }

    override fun refresh() {
        cancelFrame()
        scheduleFrame()
        currentTarget()?.show()
    }

    override fun applyFilter(what: Int, predicate: ((ClipData2) -> Boolean)?) {
        getDrawer().post(what, predicate)
        if (what == 1000) {
            refresh()
        }
    }

    override fun setCallbacks(listener: RegionHitListener?) {
        hitListener = listener
    }

    override fun addEventListener(listener: PlayerEventListener) {
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener)
        }
    }

    override fun isFinished(): Boolean {
        return false
    }

    override fun addEffect(effect: KClassRef2) {
        (this.effects as MutableList<Any>).add(effect)
    }

    override fun addElement(element: ClipData2) {
        timeline.getOtherItems().add(element)
        if (danmakuConfig.getSettings().getRenderingActive()) {
            refresh()
        }
    }

    fun cancelFrame() {
        frameTime = 0L
        ViewUtils5.getChoreographer().removeFrameCallback(frameCallback)
    }

    override fun getFilters(): PlayerStateRegistry {
        return stateRegistry
    }

    override fun onMessage(message: DanmakuMessage) {
        val what: Int = message.getWhat()
        if (what != 1005) {
            when (what) {
                1000 -> {
                    val enabled: Boolean? = message.getPayload() as? Boolean
                    if (enabled !is Boolean) {
                        return
                    }
                    touchEnabled = enabled
                }

                1001 -> {
                    currentTarget()?.show()
                    if (DanmakuConfig.getDebugMode()) {
                        getDrawer().setResetRequested(true)
                    }
                }

                1002 -> {
                    currentTarget()?.show()
                    if (DanmakuConfig.getDebugMode()) {
                        getDrawer().setResetRequested(false)
                    }
                }
            }
        } else {
            if (message.getPayload() as? Boolean is Boolean) {
            }
            for (item in timeline.getItems()) {
                if (item is DrawConfig) {
                    item.setDirty(true)
                }
            }
            for (item in timeline.getOtherItems()) {
                if (item is DrawConfig) {
                    item.setDirty(true)
                }
            }
        }
    }

    override fun stop() {
        playing = false
        timeline.reset()
        eventListeners.clear()
        BitmapCacheManager.release(this)
        cancelFrame()
        applyFilter(1000, null)
    }

    override fun postEvent(type: Int, element: ClipData2, data: Any?) {
        // Reuses a pooled event when one is available and hands it back afterwards.
        val instance: PendingEvent2 = PendingEvents.pool.acquire()?.also { obj: PendingEvent2 ->
            obj.setEventType(type)
            obj.setTarget(element)
            obj.setData(data)
        } ?: PendingEvent2(type, element, data)
        for (listener in eventListeners) {
            listener.onEvent(instance)
        }
        instance.setEventType(0)
        instance.setTarget(null)
        try {
            PendingEvents.pool.release(instance)
        } catch (e: IllegalStateException) {
        }
    }

    override fun advanceTo(timeMillis: Long) {
        timeline.advanceTo(timeMillis)
    }

    override fun detachTarget(target: DanmakuViewHost): Boolean {
        if (currentTarget() == target) {
            timeline.setSnapshotEnabled(false)
            targetRef = null
            return true
        }
        return false
    }

    override fun addListener(listener: GiftBarSwitchListener) {
        this.listeners.add(listener)
    }

    override fun resume() {
        start(timeline.getCurrentTime())
    }

    override fun getCurrentTime(): Long {
        return timeline.getCurrentTime()
    }

    override fun addCustomDrawType(drawer: DanmakuItemSource) {
        if (drawer.getDrawType() < 2000) {
            throw IllegalArgumentException("The custom DrawType must not be less than 2000.")
        }
        getDrawer().registerDrawer(drawer)
    }

    fun scheduleFrame() {
        ViewUtils5.getChoreographer().postFrameCallback(frameCallback)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) {
            return false
        }
        for (interceptor in touchInterceptors.value) {
            if (interceptor.invoke(event) as Boolean) {
                return false
            }
        }
        return touchHandler.dispatchTouch(event, getDrawer())
    }

    override fun draw(canvas: Canvas) {
        // A long scaled duration postpones drawing through a delayed redraw request.
        if (getDrawer().getDrawMode() == 0 && danmakuConfig.getSettings().getRenderingActive()) {
            var duration: Long = timeline.duration()
            val scale: Int = danmakuConfig.getSettings().getScale()
            if (scale > 0) {
                duration = duration * 100 / scale
            }
            if (duration <= 0L) return
            if (duration > 160L) {
                currentTarget()?.showAfter(duration - 80L, AwS551S0100000_24(this, 2543))
                return
            }
        }
        if (playing) {
            if (getDrawStats() != null) {
                val draw: Long = System.nanoTime()
                getDrawer().draw(canvas)
                val draw2: Long = System.nanoTime()
                getDrawStats()?.record(draw, draw2)
                currentTarget()?.show()
            } else {
                getDrawer().draw(canvas)
                currentTarget()?.show()
            }
        } else if (getDrawStats() != null) {
            val drawTimeStart: Long = System.nanoTime()
            getDrawer().draw(canvas)
            val drawTimeEnd: Long = System.nanoTime()
            getDrawStats()?.record(drawTimeStart, drawTimeEnd)
        } else {
            getDrawer().draw(canvas)
            currentTarget()?.show()
        }
    }

    override fun attachTarget(target: DanmakuViewHost): Boolean {
        if (currentTarget() == null) {
            timeline.setSnapshotEnabled(false)
            targetRef = WeakReference(target)
            return true
        }
        return currentTarget() == target
    }

    override fun onProgress(max: Int, progress: Int) {
        getDrawer().resize(max, progress)
    }

    override fun onReset() {
    }

    override fun onRelease() {
    }

    override fun onProgress(what: Int) {
        for (listener in getDrawer().progressListeners) {
            listener.onProgress(what)
        }
        if (what != 1100) {
            if (what != 1101) {
                if (what != 1103) {
                    if (what != 1104) {
                        if (what != 1200) {
                            if (what == 1800) {
                                currentTarget()?.show()
                            }
                        } else {
                            getDrawer().seek(timeline.getCurrentTime(), playing, true)
                        }
                    } else if (!danmakuConfig.getSettings().getKeepAlive()) {
                        getDrawer().post(1003, null)
                    }
                } else if (!danmakuConfig.getSettings().getAutoHide()) {
                    getDrawer().post(1002, null)
                }
            } else {
                timeline.setStartOffset(timeline.getPosition())
                timeline.setStartWallTime(System.currentTimeMillis())
            }
        } else {
            currentTarget()?.setAlpha(danmakuConfig.getSettings().getAlpha().toFloat() / 255.0f)
        }
        currentTarget()?.show()
    }
}

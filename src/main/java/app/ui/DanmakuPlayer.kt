package app.ui

import lambdas.IntPairSwitchRunnable
import lambdas.IntSwitchRunnable
import lambdas.PairSwitchRunnable
import lambdas.SwitchRunnable

import android.graphics.Canvas
import android.os.HandlerThread
import android.view.MotionEvent

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.meteor.render.newcache.BitmapCacheManager

import java.lang.ref.WeakReference

import kotlin.jvm.internal.AFwS202S0000000_24

class DanmakuPlayer : ProgressListener15, DanmakuController {

    @JvmField var viewRef: WeakReference<DanmakuViewHost>? = null
    @JvmField var listener: RegionHitListener? = null
    @JvmField var renderer: DanmakuRenderer? = null
    @JvmField var playing = false
    @JvmField var lastFrameTime: Long = 0

    @JvmField val config: DanmakuConfig = DanmakuConfig().also {
        it.observers.add(this)
        it.settings.deduplicationEnabled = true
    }
    @JvmField val filters: PlayerStateRegistry = PlayerStateRegistry()
    @JvmField val plugins = mutableListOf<AssemType<out DanmakuLane>>()
    @JvmField val timer = DanmakuQueue(config, filters)

    @JvmField val listeners = mutableListOf<GiftBarSwitchListener>()
    @JvmField val eventHandlers = mutableListOf<EventHandler>()
    @JvmField val touchHandler = TouchDispatcher3()
    @JvmField val profiler: FrameRateMonitor? =
        if (DanmakuConfig.profilingEnabled) FrameRateMonitor(config) else null
    @JvmField val sync = StateHolder15(config)

    @JvmField var touchEnabled = true
    @JvmField val handler: BPEAHandler

    @JvmField val drawRunnable = SwitchRunnable(this, 195)
    @JvmField val touchListeners = LazyFactory2.create(AFwS202S0000000_24.`get$arr$`(519))

    override fun getConfig(): DanmakuConfig = config

    override fun getFilters(): PlayerStateRegistry = filters

    override fun getSync(): StateHolder15 = sync

    override fun setTouchHandler(handler: KClassRef2) {
        throw NotImplementedException(
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("An operation is not implemented: ")
                    .append("Not yet implemented")
            )
        )
    }

    override fun setListener(listener: RegionHitListener) {
        this.listener = listener
    }

    override fun getListener(): RegionHitListener? = listener

    override fun getPlugins(): List<AssemType<out DanmakuLane>> = plugins

    override fun addListener(listener: GiftBarSwitchListener) {
        ViewUtils5.postRunnable(
            handler,
            PairSwitchRunnable(this, listener, 62)
        )
    }

    override fun removeDanmaku(item: ClipData2) {
        ViewUtils5.postRunnable(
            handler,
            PairSwitchRunnable(this, item, 61)
        )
    }

    override fun attachView(view: DanmakuViewHost): Boolean {
        if (getAttachedView() == null) {
            timer.snapshotEnabled = false
            viewRef = WeakReference(view)
            return true
        }
        return getAttachedView() == view
    }

    override fun detachView(view: DanmakuViewHost): Boolean {
        if (getAttachedView() == view) {
            timer.snapshotEnabled = false
            viewRef = null
            return true
        }
        return false
    }

    override fun getDanmakuView(): DanmakuViewHost? = viewRef?.get()

    override fun addDanmaku(item: ClipData2) {
        timer.items.add(item)
        if (config.settings.refreshOnAdd) {
            reset()
        }
    }

    override fun isPlaying(): Boolean = playing

    override fun seek(time: Long) {
        timer.seek(time)
    }

    override fun isSeekable(): Boolean = true

    override fun pause() {
        playing = false
        timer.started = false
        lastFrameTime = 0L
        handler.removeCallbacksAndMessages(null)
    }

    override fun resume() {
        startPlayback(timer.getCurrentTime())
    }

    override fun startPlayback(startOffset: Long) {
        if (playing) return
        playing = true
        timer.seek(startOffset)
        val context = getAttachedView()?.getView()?.context?.let {
            ViewUtils5.unwrapContext(it)
        }
        BitmapCacheManager.register(context, this, config)
        getAttachedView()?.show()
    }

    override fun updateDanmakus(time: Long, items: List<*>) {
        ViewUtils5.postRunnable(handler, DanmakuSetDataTask(this, items, time))
    }

    override fun reset() {
        lastFrameTime = 0L
        handler.removeCallbacksAndMessages(null)
        getAttachedView()?.show() ?: Unit
    }

    override fun stop() {
        playing = false
        timer.reset()
        eventHandlers.clear()
        BitmapCacheManager.unregister(this)
        lastFrameTime = 0L
        handler.removeCallbacksAndMessages(null)
        filterDanmakus(1000, null)
    }

    override fun filterDanmakus(
        actionType: Int,
        predicate: Function1<ClipData2, Boolean>?
    ) {
        ViewUtils5.postRunnable(
            handler,
            IntPairSwitchRunnable(actionType, this, predicate, 7)
        )
    }

    override fun postDanmakus(items: List<ClipData2>) {
        ViewUtils5.postRunnable(
            handler,
            PairSwitchRunnable(this, items, 60)
        )
    }

    override fun addFilter(filter: BaseTimelineTrimmer) {
        ViewUtils5.postRunnable(
            handler,
            PairSwitchRunnable(this, filter, 64)
        )
    }

    override fun addEventHandler(handler: EventHandler) {
        if (!eventHandlers.contains(handler)) {
            eventHandlers.add(handler)
        }
    }

    override fun dispatchEvent(
        eventType: Int,
        item: ClipData2?,
        payload: Any?
    ) {
        val event = DanmakuEventPool.pool.obtain()
            ?.apply {
                this.eventType = eventType
                this.item = item
                this.payload = payload
            }
            ?: PendingEvent2(eventType, item, payload)
        eventHandlers.forEach { it.onEvent(event) }
        val pool = DanmakuEventPool.pool
        event.eventType = 0
        event.item = null
        try {
            DanmakuEventPool.pool.release(event)
        } catch (e: IllegalStateException) {
        }
    }

    override fun postCommand(type: Int, item: ClipData2?, payload: Any?) {
        val command = PlayerCommand(type, item, payload)
        ViewUtils5.postRunnable(handler, PairSwitchRunnable(this, command, 63))
    }

    override fun handleCommand(command: PlayerCommand) {
        val type = command.type
        if (type != 1005) {
            when (type) {
                1000 -> {
                    val enabled = command.payload as? Boolean
                    if (enabled != null) {
                        touchEnabled = enabled
                    }
                }
                1001 -> getAttachedView()?.show()
                1002 -> getAttachedView()?.show()
            }
        } else {
            for (item in timer.visibleItems) {
                if (item is InvalidatableItem) {
                    item.invalidated = true
                }
            }
            for (item in timer.items) {
                if (item is InvalidatableItem) {
                    item.invalidated = true
                }
            }
        }
    }

    override fun addDrawType(drawType: DanmakuItemSource) {
        if (drawType.drawType < 2000) {
            throw IllegalArgumentException("The custom DrawType must not be less than 2000.")
        }
        renderer!!.registerDrawType(drawType)
    }

    override fun setPriority(priority: Int) {
        ViewUtils5.postRunnable(
            handler,
            IntSwitchRunnable(this, priority, 11)
        )
    }

    override fun prepare() {
        // nothing
    }

    override fun onProgress(ms: Int) {
        ViewUtils5.postRunnable(handler, IntSwitchRunnable(this, ms, 12))
    }

    override fun onSizeChanged(width: Int, height: Int) {
        renderer!!.resize(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return false
        @Suppress("UNCHECKED_CAST")
        val listeners = touchListeners.value as List<Function1<MotionEvent, Any?>>
        for (listener in listeners) {
            if (listener.invoke(event) as Boolean) return false
        }
        return touchHandler.dispatchTouch(event, renderer)
    }

    override fun initRenderer() {
        renderer = DanmakuRenderer(this)
    }

    override fun getCurrentTime(): Long = timer.getCurrentTime()

    fun getAttachedView(): DanmakuViewHost? = viewRef?.get()

    /** Draws a frame, timing it when a frame monitor is present, then schedules the next one. */
    override fun draw(canvas: Canvas) {
        if (playing) {
            if (profiler != null) {
                val t0 = System.nanoTime()
                renderer!!.draw(canvas)
                val t1 = System.nanoTime()
                profiler.durationSec(t0, t1)
            } else {
                renderer!!.draw(canvas)
            }
        } else if (profiler != null) {
            val t0 = System.nanoTime()
            renderer!!.draw(canvas)
            val t1 = System.nanoTime()
            profiler.durationSec(t0, t1)
        } else {
            renderer!!.draw(canvas)
        }
        ViewUtils5.postRunnable(handler, drawRunnable)
    }

    companion object {
        @JvmField
        val danmakuThread = HandlerThread("danmaku")
    }

    init {
        listeners.add(this)
        if (danmakuThread.state == Thread.State.NEW) danmakuThread.start()
        handler = BPEAHandler(danmakuThread.looper)
        SwitchRunnable(this, 196)
    }
}

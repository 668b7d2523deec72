/*
 * Hosts a spark-backed gift animation in a FrameLayout and ties its lifetime to timers, event-bus
 * subscriptions and the owning lifecycle. Callers set it up with initialize and setCallbacks; load
 * then creates or reuses the spark view, arms the first-frame and completion timers, registers
 * listeners and starts loading the URL. handleMessage turns the three timer messages into error
 * reports or releases, and reportError, reportFirstFrameError, stop and onDestroy all go through
 * release. release(false) hides the view and drops callbacks, while release(true) also recycles
 * the spark view, flags the guarded helpers released and unregisters every event key.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.android.livesdk.livesetting.gift.ReleaseLynxGiftOnCompletionTimeout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.zenlafen.tasm.LynxView
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS420S0200000_26
import org.json.JSONObject

class LynxGiftView(context: Context) : FrameLayout(context), SparkHost, EventObserver, Handler.Callback, EffectView, GenericLifecycleObserver {
    var renderTrace: RenderTrace? = null
    var sparkView: SparkView? = null
    var sparkContext: SparkContext? = null
    var cameraProvider: CameraProvider? = null
    var guardedListener: GuardedListener? = null
    var guardedCloseable: GuardedCloseable? = null
    var guardedLifeCycle: GuardedLifeCycle? = null
    var sparkCallbacks: SparkCallbacks? = null
    var innerCallback: AdSparkPlugin? = null
    var viewCreator: LynxViewCreator? = null
    var containerCreator: HybridContainerFactory? = null
    var runtimeErrorCallback: ((Int, String) -> Boolean)? = null
    var firstFrameTimeoutCallback: ((Int, String) -> Boolean)? = null
    var performanceService: CompositionListener? = null
    var pendingSchema: Pair<String, JsbMethodHolder>? = null
    /**
     * Delay in milliseconds for message 1002; load falls back to five minutes when this is zero or
     * negative.
     */
    var completeTimeout: Long = 0
    /**
     * Delay in milliseconds for message 1001; zero or negative arms no first-frame timer.
     */
    var firstFrameTimeout: Long = 0
    /**
     * Only the keys are used here: load registers each one on EventBus17 for guardedListener, and
     * release(true) unregisters them.
     */
    var eventHandlers: Map<String, Stoppable> = emptyMap()
    var containerId: String? = null
    /**
     * load sets this to false whenever it creates a spark view. It picks reload versus loadUrl,
     * and error results report it as touchStop.
     */
    var useTemplate = false
    /**
     * When false, dispatchTouchEvent returns false, so neither this view nor its children handle
     * touches.
     */
    var touchEnabled = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Runs timer messages 1001 to 1003 through handleMessage on the main looper, so timeouts and
     * delayed releases happen on the UI thread.
     */
    val timeoutHandler = BPEAHandler(Looper.getMainLooper(), this)

    init {
        // Registers only if a lifecycle owner is found for the context; onStateChanged then maps
        // resume, pause and destroy to onShow, onHide and a full release.
        ActivityUtils4.getLifecycleOwner(context, false)?.lifecycle?.addObserver(this)
    }

    /**
     * Call this before load so the timeouts apply, because load reads both timeout values when it
     * arms the timers. release clears the listener and callbacks but keeps the timeout values.
     */
    fun setCallbacks(
        listener: CompositionListener?,
        firstFrameTimeout: Long,
        firstFrameTimeoutCallback: ((Int, String) -> Boolean)?,
        runtimeErrorCallback: ((Int, String) -> Boolean)?,
        completeTimeout: Long
    ) {
        performanceService = listener
        this.firstFrameTimeout = firstFrameTimeout
        this.firstFrameTimeoutCallback = firstFrameTimeoutCallback
        this.runtimeErrorCallback = runtimeErrorCallback
        this.completeTimeout = completeTimeout
    }

    /**
     * Resets per-gift state and builds a new LynxViewCreator from the factory; load does nothing
     * but report an error until this has set containerCreator and viewCreator.
     */
    fun initialize(
        k: HybridContainerFactory,
        handlers: Map<String, Stoppable>,
        cameraProvider: CameraProvider?,
        z: Boolean
    ) {
        containerCreator = k
        viewCreator = LynxViewCreator(k)
        pendingSchema = null
        innerCallback = null
        eventHandlers = handlers
        this.cameraProvider = cameraProvider
        touchEnabled = z
    }

    fun load(uri: Uri?, initialData: JSONObject?) {
        // Both null checks report -18 to performanceService and return before any timer is armed
        // or any view is built.
        if (containerCreator == null) {
            performanceService?.onError(
                EngineType5.LYNX,
                PlayResult2(-18, "lynxContainerCreator is null", null)
            )
            return
        }
        if (viewCreator == null) {
            performanceService?.onError(
                EngineType5.LYNX,
                PlayResult2(-18, "performanceService is null", null)
            )
            return
        }
        renderTrace = RenderTrace().apply {
            startTime = RenderTrace.now()
            state = 1
        }
        // Adding a ts parameter set to the current time gives every load a distinct URL: a uri of
        // x?a=1 becomes x?a=1&ts= followed by the millis. requireNotNull throws if uri is null.
        val replace = requireNotNull(uri).buildUpon().appendQueryParameter("ts", System.currentTimeMillis().toString()).build().toString()
        val creator = viewCreator
        // A spark view is only created when none is left from an earlier load. Old children are
        // removed first, and the new view fills the frame with match-parent (-1, -1) params.
        if (creator != null && sparkView == null) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
            removeAllViews()
            GiftLogger4.logDebug(null, "LynxCall_ttlive_gift_render#createSparkView")
            val lifeCycle = GuardedLifeCycle()
            guardedLifeCycle = lifeCycle
            val callbacks = SparkCallbacks()
            sparkCallbacks = callbacks
            sparkView = creator.create(context, replace, lifeCycle, callbacks).sparkView
            useTemplate = false
            sparkView?.let { addView(it, LayoutParams(-1, -1)) }
        }

        // Both timers are armed before the sparkView null check below, so a failed creation still
        // ends in timeout reports through handleMessage.
        if (firstFrameTimeout > 0) {
            HandlerUtils.sendDelayed(1001, firstFrameTimeout, timeoutHandler)
        }
        // With completeTimeout 0, the completion timer waits TimeUnit.MINUTES.toMillis(5), which
        // is 300000 ms.
        HandlerUtils.sendDelayed(1002, if (completeTimeout > 0) completeTimeout else TimeUnit.MINUTES.toMillis(5), timeoutHandler)

        val spark = sparkView ?: return
        guardedCloseable = GuardedCloseable(this)
        // guardedListener gets the three fixed gift events plus one per eventHandlers key.
        // release(true) unregisters the same set, so replacing eventHandlers between load and
        // release would leave some keys registered.
        guardedListener = GuardedListener(this).also {
            EventBus17.register("lynx_gift_on_ready", it)
            EventBus17.register("lynx_gift_on_completion", it)
            EventBus17.register("lynx_gift_on_error", it)
            eventHandlers.forEach { entry -> EventBus17.register(entry.key, it) }
        }

        (spark.kitView as? RawUrlView)?.let { raw ->
            KryptonModuleUtils.getServiceRegistry(raw as LynxView)?.registerService(
                LiveGiftEventService::class.java,
                LynxServiceProvider(this)
            )
        }
        guardedLifeCycle?.errorCallback = ResourceHolder8(this, 1)
        val currentContext = spark.sparkContext
        // containerId and sparkContext change only when the spark view has a context; otherwise
        // the previous sparkContext stays and receives initialData.
        currentContext?.let {
            containerId = it.containerId
            sparkContext = it
        }
        sparkCallbacks?.callbackAdapter = SparkCallbackAdapter(currentContext, this, 1)
        sparkContext?.LJJL(initialData, "initialData")
        spark.originalSparkContext?.LJJLIIIJL(replace)
        // onPrepared fires before the URL is loaded, and renderTrace state 2 marks the end of
        // preparation.
        performanceService?.onPrepared(EngineType5.LYNX)
        renderTrace?.apply {
            endTime = RenderTrace.now()
            state = 2
        }
        GiftLogger4.logDebug(null, "LynxCall_ttlive_gift_render# load url, uri = $replace")
        var loadUrl = replace
        // The template branch binds the context with a schema param and reloads a URL passed
        // through containerCreator.resolveUrl; the other branch sets the URL on sparkContext and
        // loads it directly.
        if (useTemplate) {
            val sparkContext = spark.sparkContext
            val param: SparkSchemaParam? = sparkContext?.LJJIZ(-1)
            spark.onContextBound(spark.sparkContext, param)
            loadUrl = containerCreator?.resolveUrl(loadUrl) ?: loadUrl
            spark.reload(loadUrl, null)
        } else {
            sparkContext?.LJJLIIIJL(loadUrl)
            spark.loadUrl()
        }
        // Mirrors release, which passes the old value and GONE to VisibilityAnimator in the same
        // way.
        val oldVisibility = visibility
        visibility = View.VISIBLE
        VisibilityAnimator.animateVisibility(oldVisibility, visibility, this)
    }

    /**
     * The callback and listener are read before release(true), because release sets both to null.
     * A callback that returns true suppresses the report; otherwise onError gets error as its code
     * and source lynx_native.
     */
    fun reportError(reason: Int, error: Int, str: String) {
        val callback = runtimeErrorCallback
        val listener = performanceService
        release(true)
        if (callback == null || !callback(reason, str)) {
            val result = PlayResult2(error, str, null).apply {
                completeInfo = CompleteInfo().also { info ->
                    info.touchStop = useTemplate
                    info.source = "lynx_native"
                }
            }
            listener?.onError(EngineType5.LYNX, result)
        }
    }

    /**
     * Follows the reportError pattern with firstFrameTimeoutCallback and no CompleteInfo;
     * handleMessage calls it with code 0 and type -31.
     */
    fun reportFirstFrameError(code: Int, type: Int, msg: String) {
        val callback = firstFrameTimeoutCallback
        val listener = performanceService
        release(true)
        if (callback == null || !callback(code, msg)) {
            listener?.onError(EngineType5.LYNX, PlayResult2(type, msg, null))
        }
    }

    /**
     * Every call cancels pending timers, hides the view and clears performanceService and the
     * callbacks, so a caller that reports afterwards must capture them first; z selects the full
     * teardown.
     */
    fun release(z: Boolean) {
        timeoutHandler.run {
            removeMessages(1001)
            removeMessages(1002)
            removeMessages(1003)
        }
        // The effect service is unregistered only when a camera provider was supplied.
        // cameraProvider is cleared further down, so a repeated release skips this.
        if (cameraProvider != null) {
            ServiceLocator.getService(GiftEffectService::class.java)?.onUnregisterFromEffect()
        }
        renderTrace?.finish()
        renderTrace = null
        if (z) {
            GiftLogger4.logDebug(null, "LynxCall_ttlive_gift_render release#destroyLynxView")
            sparkView?.let {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(it, null)
                it.removeAllViews()
                // Children are removed before the spark view returns to SparkView's pool, and the
                // field is set to null so the next load creates a new view.
                SparkView.recycleToPool(it)
                sparkView = null
            }
            sparkContext = null
            guardedLifeCycle?.let {
                it.released = true
                guardedLifeCycle = null
            }
            sparkCallbacks = null
            guardedCloseable?.let {
                it.released = true
                guardedCloseable = null
            }
            guardedListener?.let {
                it.released = true
                EventBus17.unregister("lynx_gift_on_ready", it)
                EventBus17.unregister("lynx_gift_on_completion", it)
                EventBus17.unregister("lynx_gift_on_error", it)
                eventHandlers.forEach { entry -> EventBus17.unregister(entry.key, it) }
                guardedListener = null
            }
        }
        val oldVisibility = visibility
        visibility = View.GONE
        VisibilityAnimator.animateVisibility(oldVisibility, visibility, this)
        // eventHandlers is cleared only after the unregister loop above has used its keys;
        // release(false) keeps both the map and the registrations.
        if (z) {
            eventHandlers = emptyMap()
        }
        pendingSchema = null
        innerCallback = null
        cameraProvider = null
        performanceService = null
        firstFrameTimeoutCallback = null
        runtimeErrorCallback = null
    }

    /**
     * stop only releases softly: the spark view and subscriptions stay, and message 1003 calls
     * release(true) after GiftTimeConstants.RELEASE_DELAY unless another release cancels it first.
     */
    override fun stop() {
        val listener = performanceService
        release(false)
        HandlerUtils.sendDelayed(1003, GiftTimeConstants.RELEASE_DELAY, timeoutHandler)
        listener?.onStop(EngineType5.LYNX)
    }

    override fun close() {
        GiftLogger4.logInfo(null, "LynxCall_ttlive_gift_render,lynx closed")
    }

    override fun refresh() {
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!touchEnabled) {
            return false
        }
        return super.dispatchTouchEvent(event)
    }

    override fun getView(): View = this

    // 1001: first frame timeout, 1002: completion timeout, 1003: delayed release after stop
    override fun handleMessage(message: Message): Boolean {
        // 1002 releases fully only when ReleaseLynxGiftOnCompletionTimeout.on() is true, and
        // otherwise softly; either way it reports -25 to the listener captured before release.
        when (message.what) {
            1001 -> reportFirstFrameError(0, -31, "fe lynx ready timeout")
            1002 -> {
                val listener = performanceService
                val releaseAll = ReleaseLynxGiftOnCompletionTimeout.on()
                release(releaseAll)
                listener?.onError(EngineType5.LYNX, PlayResult2(-25, "complete timout", null))
            }
            1003 -> release(true)
        }
        return false
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    override fun setDismissible(z: Boolean) {
    }

    override fun attachTo(wi: DataEvent) {
        PoolManager.startup(AwS420S0200000_26(wi, this, 55))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        sparkView?.kitView?.onShow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        sparkView?.kitView?.onHide()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The error goes out only while the completion timer is still pending, meaning load has
        // run and no release has happened since. The check must come before release(true), because
        // release removes message 1002.
        val listener = if (timeoutHandler.hasMessages(1002)) performanceService else null
        release(true)
        val result = PlayResult2(-27, "page destroy", null).apply {
            completeInfo = CompleteInfo().also { info ->
                info.touchStop = useTemplate
                info.source = "lynx_native"
            }
        }
        listener?.onError(EngineType5.LYNX, result)
    }

    /**
     * Detaching from the window counts as page destruction: everything is torn down, and a pending
     * gift reports -27.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }
}

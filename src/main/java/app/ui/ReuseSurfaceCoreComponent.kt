/*
 * Shares one lazily created SurfaceView and background FrameLayout among SurfaceLifecycleListener
 * consumers, handing the drawing surface to whichever consumer is current. bindSurface switches
 * consumers: it snapshots and stops the outgoing consumer and detaches it. It then starts the
 * incoming consumer with its stored transform, gives it the surface and size if a holder exists,
 * and only then records it as current. The SurfaceHolder callbacks keep the holder and forward
 * surface creation, size changes and destruction to the current consumer. As a result, a consumer
 * bound before the surface exists receives the surface later through surfaceCreated. Per-consumer
 * view transforms stay in layoutStates until that consumer is unbound.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

class ReuseSurfaceCoreComponent(
    private val layout: FrameLayout
) : BaseComponent(), ReuseSurfaceApi, SurfaceHolder.Callback {
    fun asComponent(): ReuseSurfaceApi {
        return this
    }

    override fun getApiComponent(): ComponentApi {
        asComponent()
        return this
    }

    /**
     * Held between surfaceCreated or surfaceChanged and surfaceDestroyed; bindConsumerSurface
     * hands nothing over while it is null.
     */
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Stays set across surfaceDestroyed, so the same consumer is given the surface again when it
     * is recreated.
     */
    private var currentConsumer: SurfaceLifecycleListener? = null
    private val surfaceViewLazy = lazy { SurfaceView(layout.context) }
    private val backgroundLayoutLazy = lazy { FrameLayout(layout.context) }

    override val consumerSurfaceView: SurfaceView
        get() = surfaceView

    val backgroundLayout: FrameLayout
        get() = backgroundLayoutLazy.value

    /**
     * A null color clears the background drawable rather than setting a color.
     */
    override fun setBackground(color: Int?) {
        backgroundLayout.apply {
            if (null == color) {
                background = null
            } else {
                setBackgroundColor(color)
            }
        }
    }

    override fun bindSurface(consumer: SurfaceLifecycleListener) {
        Logger.get().i(
            buildString {
                append("ReuseSurfaceCoreComponent bindSurface new=")
                append(consumer)
                append(" current=")
                append(currentConsumer)
                append(" surface=")
                append(surfaceHolder?.surface)
            }
        )
        // Rebinding the current consumer does nothing, so its surface is not handed over twice.
        if (consumer != currentConsumer) {
            // The outgoing consumer is stopped and snapshotted before it is detached, so its
            // transform can be reapplied when it is bound again.
            saveConsumerLayout(currentConsumer)
            currentConsumer?.onSurfaceDetached()
            restoreConsumerLayout(consumer)
            bindConsumerSurface(consumer)
            handler.removeCallbacksAndMessages(null)
            // Assigned last, so while the new consumer is being started and given the surface,
            // currentConsumer still names the old one.
            currentConsumer = consumer
        }
    }

    override fun unBindSurface(consumer: SurfaceLifecycleListener) {
        Logger.get().i(
            buildString {
                append("ReuseSurfaceCoreComponent unBindSurface consumer=")
                append(consumer)
                append(" current=")
                append(currentConsumer)
                append(" surface=")
                append(surfaceHolder?.surface)
            }
        )
        // The snapshot is forgotten for any consumer, whether current or not.
        layoutStates.remove(consumer)
        // A non-current consumer is not detached again, because bindSurface already detached it
        // when it was replaced.
        if (currentConsumer == consumer) {
            consumer.onSurfaceDetached()
            currentConsumer = null
        }
    }

    /**
     * Unlike unBindSurface, this keeps the consumer's snapshot and refreshes it, so binding the
     * consumer again restores its layout.
     */
    override fun unBindCurrentConsumer() {
        Logger.get().i(
            buildString {
                append("ReuseSurfaceCoreComponent unBindCurrentConsumer consumer=")
                append(currentConsumer)
                append(" surface=")
                append(surfaceHolder?.surface)
            }
        )
        currentConsumer?.let {
            saveConsumerLayout(it)
            it.onSurfaceDetached()
        }
        currentConsumer = null
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceHolder = holder
        Logger.get().i(
            buildString {
                append("ReuseSurfaceCoreComponent surfaceChanged holder=")
                append(surfaceHolder)
                append(" surface=")
                append(holder.surface)
                append(" ")
                append(width)
                append("x")
                append(height)
                append(" consumer=")
                append(currentConsumer)
            }
        )
        // Forwards the new size and the surface to the current consumer only; with no current
        // consumer, just the holder is recorded.
        currentConsumer?.onSurfaceSizeChanged(width, height, holder.surface)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        Logger.get().i(
            buildString {
                append("ReuseSurfaceCoreComponent surfaceCreated holder=")
                append(surfaceHolder)
                append(" surface=")
                append(holder.surface)
                append(" consumer=")
                append(currentConsumer)
            }
        )
        // A consumer bound before the surface existed gets its surface here, since
        // bindConsumerSurface returned early for it.
        currentConsumer?.apply {
            val surface = holder.surface
            // size is read but not passed on; only the surface is handed over here
            surfaceView.width
            surfaceView.height
            onSurfaceReady(surface)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Logger.get().i(
            buildString {
                append("ReuseSurfaceCoreComponent surfaceDestroyed holder=")
                append(surfaceHolder)
                append(" surface=")
                append(holder.surface)
                append(" consumer=")
                append(currentConsumer)
            }
        )
        // The consumer is detached but stays current, so surfaceCreated will hand it the next
        // surface.
        currentConsumer?.onSurfaceDetached()
        surfaceHolder = null
    }

    private val surfaceView: SurfaceView by surfaceViewLazy

    private fun bindConsumerSurface(consumer: SurfaceLifecycleListener) {
        val holder = surfaceHolder ?: return
        val surface = holder.surface ?: return
        // Positive layout params are used as the size; MATCH_PARENT (-1) or WRAP_CONTENT (-2) fall
        // back to the measured width and height, which are 0 before layout.
        val (width, height) = if (surfaceView.layoutParams.width > 0 && surfaceView.layoutParams.height > 0) {
            surfaceView.layoutParams.width to surfaceView.layoutParams.height
        } else {
            surfaceView.width to surfaceView.height
        }
        Logger.get().i(
            buildString {
                append("ReuseSurfaceCoreComponent onBindSurface ")
                append(surfaceHolder)
                append(" ")
                append(width)
                append(" ")
                append(height)
            }
        )
        // onSurfaceReady comes before onSurfaceSizeChanged, so the consumer has the surface before
        // it is told the size.
        consumer.onSurfaceReady(surface)
        consumer.onSurfaceSizeChanged(width, height, surface)
    }

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Keyed by consumer equality; entries are written on save, read when a consumer starts and
     * removed only by unBindSurface.
     */
    private val layoutStates =
        mutableMapOf<SurfaceLifecycleListener, SurfaceViewRecordLite>()

    private fun saveConsumerLayout(consumer: SurfaceLifecycleListener?) {
        consumer?.onStop()
        if (consumer != null) {
            layoutStates[consumer] = SurfaceViewRecordLite(
                surfaceView.pivotX,
                surfaceView.pivotY,
                surfaceView.scaleX,
                surfaceView.scaleY,
                surfaceView.translationX,
                surfaceView.translationY,
                surfaceView.layoutParams,
                backgroundLayout.layoutParams
            )
        }
    }

    /**
     * Starts the consumer, then reapplies its snapshot if one exists; a first-time consumer keeps
     * the transform the view has now, which may be the previous consumer's.
     */
    private fun restoreConsumerLayout(consumer: SurfaceLifecycleListener) {
        consumer.onStart()
        val state = layoutStates[consumer]
        state?.let {
            surfaceView.pivotX = it.pivotX
            surfaceView.pivotY = it.pivotY
            surfaceView.setScaleX(it.scaleX)
            surfaceView.setScaleY(it.scaleY)
            surfaceView.setTranslationX(it.translationX)
            surfaceView.setTranslationY(it.translationY)
            surfaceView.setLayoutParams(it.surfaceViewParams)
            backgroundLayout.setLayoutParams(it.containerViewParams)
        }
    }

    companion object
}

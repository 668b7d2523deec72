/*
 * Shares one lazily created SurfaceView and background FrameLayout among several
 * PlayerLifecycleListener consumers, with at most one current consumer at a time. bindConsumer
 * stops the outgoing consumer and stores its view transform and layout params in layoutStates. It
 * then starts the incoming consumer, reapplies any transform stored for it, and resumes it only
 * when a surface holder with a surface is known. The SurfaceHolder callbacks only record or clear
 * that holder, which decides whether a later bind can resume a consumer; they never notify
 * consumers themselves. unBindConsumer forgets a consumer's stored layout and detaches that
 * consumer if it is current.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

class LiveAnchorReuseSurfaceCoreComponent(
    private val layout: FrameLayout
) : BaseComponent(), AvatarRenderView, SurfaceHolder.Callback {
    fun asComponent(): AvatarRenderView {
        return this
    }

    override fun getApiComponent(): ComponentApi {
        asComponent()
        return this
    }

    /**
     * Set by surfaceCreated and surfaceChanged and cleared by surfaceDestroyed;
     * bindConsumerSurface returns early while it is null.
     */
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * The consumer that currently owns the shared view; it is stopped and snapshotted on the next
     * bind and detached on its own unbind.
     */
    private var currentAnchorConsumer: PlayerLifecycleListener? = null
    /**
     * Created on first access from the host layout's context; consumerSurfaceView and every layout
     * save or restore go through it.
     */
    private val surfaceViewLazy = lazy { SurfaceView(layout.context) }
    private val backgroundLayoutLazy = lazy { FrameLayout(layout.context) }

    override val consumerSurfaceView: SurfaceView
        get() = surfaceView

    val backgroundLayout: FrameLayout
        get() = backgroundLayoutLazy.value

    /**
     * A null color removes the background drawable entirely instead of painting a color.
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

    override fun bindConsumer(consumer: PlayerLifecycleListener?) {
        Logger.get().i(
            buildString {
                append("LiveAnchorReuseSurfaceCoreComponent bindSurface ")
                append(consumer)
            }
        )
        // A null consumer is ignored. The previous consumer is stopped and its layout saved
        // before the new one is recorded as current.
        if (consumer != null) {
            // Binding the consumer that is already current still takes this path, so it is
            // stopped, snapshotted again, started and resumed again.
            saveConsumerLayout(currentAnchorConsumer)
            currentAnchorConsumer = consumer
            restoreConsumerLayout(consumer)
            // Runs after the layout is restored, so the size read in bindConsumerSurface reflects
            // the new consumer's layout params.
            bindConsumerSurface(consumer)
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun unBindConsumer(consumer: PlayerLifecycleListener?) {
        Logger.get().i(
            buildString {
                append("LiveAnchorReuseSurfaceCoreComponent unBindSurface ")
                append(consumer)
            }
        )
        // The stored layout is dropped whether or not the consumer is current, so a later bind
        // starts from the view's present transform.
        layoutStates.remove(consumer)
        // Only the current consumer is detached and cleared; unbinding a non-current consumer
        // leaves the current binding intact.
        if (currentAnchorConsumer == consumer) {
            consumer?.onDetach()
            currentAnchorConsumer = null
        }
    }

    override fun reset() {
        Logger.get().i(
            buildString {
                append("LiveAnchorReuseSurfaceCoreComponent unBindCurrentConsumer ")
                append(null as Any?)
            }
        )
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceHolder = holder
        Logger.get().i(
            buildString {
                append("LiveAnchorReuseSurfaceCoreComponent surfaceChanged ")
                append(surfaceHolder)
                append(" ")
                append(width)
                append(" ")
                append(height)
            }
        )
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        Logger.get().i(
            buildString {
                append("LiveAnchorReuseSurfaceCoreComponent surfaceCreated ")
                append(surfaceHolder)
            }
        )
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Logger.get().i(
            buildString {
                append("LiveAnchorReuseSurfaceCoreComponent surfaceDestroyed ")
                append(surfaceHolder)
            }
        )
        // Once this is cleared, bindConsumerSurface skips onResume until surfaceCreated or
        // surfaceChanged supplies a holder again.
        surfaceHolder = null
    }

    private val surfaceView: SurfaceView by surfaceViewLazy

    private fun bindConsumerSurface(consumer: PlayerLifecycleListener) {
        // No resume happens without both a holder and a surface, although restoreConsumerLayout
        // has already started the consumer by this point.
        val holder = surfaceHolder ?: return
        val surface = holder.surface ?: return
        // Explicit positive layout params win; MATCH_PARENT (-1) or WRAP_CONTENT (-2) fall back to
        // the measured size. For example, params of -1 by -1 on a view measured 1080 by 1920 log
        // 1080 by 1920. The size is only logged.
        val (width, height) = if (surfaceView.layoutParams.width > 0 && surfaceView.layoutParams.height > 0) {
            surfaceView.layoutParams.width to surfaceView.layoutParams.height
        } else {
            surfaceView.width to surfaceView.height
        }
        Logger.get().i(
            buildString {
                append("LiveAnchorReuseSurfaceCoreComponent onBindSurface ")
                append(surfaceHolder)
                append(" ")
                append(width)
                append(" ")
                append(height)
            }
        )
        consumer.onResume()
    }

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Per-consumer snapshot of the shared views, keyed by the listener's equality; it is written
     * on save, read on restore and removed on unbind.
     */
    private val layoutStates =
        mutableMapOf<PlayerLifecycleListener, LiveAnchorSurfaceViewRecord>()

    /**
     * Stops the consumer before capturing pivot, scale, translation and the current layoutParams
     * of both views, so that restoreConsumerLayout can put them back later.
     */
    private fun saveConsumerLayout(consumer: PlayerLifecycleListener?) {
        consumer?.onStop()
        if (consumer != null) {
            layoutStates[consumer] = LiveAnchorSurfaceViewRecord(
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
     * Starts the consumer first, then applies its snapshot if one exists; a consumer with no
     * snapshot inherits whatever transform the view currently has.
     */
    private fun restoreConsumerLayout(consumer: PlayerLifecycleListener) {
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

/*
 * Hosts one video or image layout element, switching between a TextureView for video and an image
 * view, sizing that view to the target rect and applying scale and translation. bind attaches this
 * view to the track stub, takes the stub's loader and chooses the content view; updateLayout
 * recomputes size and offsets from the stub. Attached instances add weak references to
 * MaterialResourceManager.observeTargets and detached ones remove themselves. That shared set lets
 * syncDuration push a duration to every live view and lets onPlayStateChanged pause and resume all
 * players together, with iteration guarded by locking the MaterialResourceManager object.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.gamora.layout.LayoutNLETrackStub
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 表示一个视频或图片元素
 */
class PreviewTrackView(context: Context) : LayoutItemView(context, null, 0), PlaybackObserver, TrackCallback {

    var currentView: View? = null
    val layoutBounds = RectF()
    var visible = true

    private val textureView by lazy {
        TextureView(context).also {
            it.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                // Returning false tells TextureView not to release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    return false
                }

                // The surface goes to the player only once it is available, and only if the player
                // is a VideoTextureView.
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    (playerApi as? VideoTextureView)?.setSurfaceTexture(surface)
                }
            }
        }
    }

    private val imageView: DraweeImageView by lazy {
        DraweeImageView(context)
    }

    var playerApi: PlayerApi2<*>? = null
    var trackLoader: NleTrackLoader? = null

    /**
     * Content size in pixels set by updateLayout; it stays zero until the track size is known,
     * which keeps applyTransform from doing anything.
     */
    var videoWidth = 0
    var videoHeight = 0
    var offsetX = 0
    var offsetY = 0
    var scale = 1f

    val contentLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER
    )

    /**
     * Records the removal point for the NPE checker before taking the old view out; setting the
     * same view again changes nothing.
     */
    private fun setContentView(view: View) {
        if (currentView != view) {
            currentView?.let {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, it)
                removeView(it)
            }
            currentView = view
            addView(view, contentLayoutParams)
            applyTransform()
        }
    }

    override fun syncDuration(model: NLEModel) {
        // For example, a model duration of 3000000 becomes 3000, which is pushed to every view
        // still referenced in observeTargets.
        val duration = model.duration / 1000L
        if (MaterialResourceManager.observeTargets.isEmpty()) {
            return
        }
        // Removing dead references first lets the second emptiness check skip the lock when only
        // cleared entries were left.
        MaterialResourceManager.removeObserver(null)
        if (MaterialResourceManager.observeTargets.isEmpty()) {
            return
        }
        synchronized(MaterialResourceManager) {
            for (ref in MaterialResourceManager.observeTargets) {
                val mv = ref?.get() ?: continue
                mv.setDuration(duration)
            }
        }
    }

    /**
     * 播放状态为 2 或 6 时，先暂停再恢复所有元素以对齐时间线
     */
    override fun onPlayStateChanged(playState: Int) {
        if (playState != 2 && playState != 6) {
            return
        }
        // With nothing to align, only this player is resumed.
        if (MaterialResourceManager.observeTargets.isEmpty()) {
            TraceLog.trace("ignore alignTimeLinePlay() by observeTargets.isEmpty():1")
            playerApi?.resume()
            return
        }
        MaterialResourceManager.removeObserver(null)
        if (MaterialResourceManager.observeTargets.isEmpty()) {
            TraceLog.trace("ignore alignTimeLinePlay() by observeTargets.isEmpty():2")
            playerApi?.resume()
            return
        }
        // Live views are copied into a set under the lock, so the pause and resume calls below run
        // without holding it.
        val set = CopyOnWriteArraySet<PreviewTrackView>()
        var pauseCount = 0
        synchronized(MaterialResourceManager) {
            for (objectWeakReference in MaterialResourceManager.observeTargets) {
                val ref = objectWeakReference?.get() ?: continue
                set.add(ref)
                pauseCount = pauseCount.or(1)
            }
        }
        // When this view is the only live one it just resumes itself; otherwise every live player
        // is paused in one pass and resumed in a second pass, so they restart together.
        if (pauseCount == 0 || set.isEmpty() || set.size == 1 && set.contains(this)) {
            playerApi?.resume()
            return
        }
        set.forEach {
            it.playerApi?.pause()
        }
        set.forEach {
            it.playerApi?.resume()
        }
    }

    override fun bind(media: LayoutItemMedia, model: NLEModel, rect: Rect, ratioConfig: LayoutGridRefresher): LayoutItemApi {
        super.bind(media, model, rect, ratioConfig)
        getTrackStub()?.apply {
            previewTrack = this@PreviewTrackView
            trackLoader = layoutListener
            // Any media type other than VIDEO is shown in the image view.
            setContentView(if (trackLoader?.mediaType == MediaType.VIDEO) textureView else imageView)
            trackLoader?.let {
                playerApi?.setDataSource(it.path)
            }
        }
        return this
    }

    override fun updateLayout(stub: LayoutNLETrackStub) {
        val track = trackLoader ?: return
        // The aspect ratio needs a known track size, and integer division by zero would throw.
        if (track.width == 0 || track.height == 0) {
            return
        }
        val fillMode = stub.layoutTransform.fillMode
        val targetRect = stub.targetRect
        val w: Int
        val h: Int
        // With FILL_WIDTH, a target width of 1080 and a 1920x1080 track give h = 1080*1080/1920 =
        // 607 by integer division; otherwise the target height drives the width the same way.
        if (fillMode == FillMode.FILL_WIDTH) {
            w = targetRect.width()
            h = track.height * w / track.width
        } else {
            h = targetRect.height()
            w = track.width * h / track.height
        }
        if (videoWidth != w || videoHeight != h) {
            videoWidth = w
            videoHeight = h
            contentLayoutParams.width = w
            contentLayoutParams.height = h
            currentView?.let { view ->
                view.pivotX = (w shr 1).toFloat()
                view.pivotY = (videoHeight shr 1).toFloat()
                view.layoutParams = contentLayoutParams
            }
        }
        val scale = stub.baseScale
        val actualWidth = (videoWidth * scale).toInt().toFloat()
        val actualHeight = (videoHeight * scale).toInt().toFloat()
        layoutBounds.set(stub.layoutTransform.displayRect.rectF)
        // Offsets come from the display rect's center times half the scaled size: center x 0.5
        // with actualWidth 800 gives offsetX -200, and center y 0.5 with actualHeight 600 gives
        // offsetY 150, keeping its sign.
        val offsetX = -((layoutBounds.centerX() / 2f * actualWidth).toInt())
        val offsetY = (layoutBounds.centerY() / 2f * actualHeight).toInt()
        // The transform is applied again only when the scale or an offset changed.
        if (this.scale != scale || this.offsetX != offsetX || this.offsetY != offsetY) {
            this.scale = scale
            this.offsetX = offsetX
            this.offsetY = offsetY
            applyTransform()
        }
    }

    fun applyTransform() {
        // Without a size there is nothing to pivot around; setContentView calls this again for a
        // new view, and updateLayout calls it when the scale or an offset changes.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return
        }
        val view = currentView ?: return
        // The pivot sits at the content center, so scaling grows the view around its middle.
        view.pivotX = (videoWidth shr 1).toFloat()
        view.pivotY = (videoHeight shr 1).toFloat()
        view.scaleX = scale
        view.scaleY = scale
        view.translationX = offsetX.toFloat()
        view.translationY = offsetY.toFloat()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        trackLoader?.let {
            playerApi?.setDataSource(it.path)
        }
        // Pruning and adding happen under the same lock that syncDuration and onPlayStateChanged
        // hold while iterating the set.
        synchronized(MaterialResourceManager) {
            MaterialResourceManager.removeObserver(null)
            MaterialResourceManager.observeTargets.add(WeakReference(this))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MaterialResourceManager.removeObserver(this)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden for the player.
        visible = visibility == View.VISIBLE
        playerApi?.setVisible(visible)
    }

    fun setDuration(duration: Long) {
        playerApi?.setDuration(duration)
    }
}

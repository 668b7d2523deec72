/*
 * Deferred step of NlePreviewPlayer.setupPreview, run from the container's message queue. It moves
 * the player's TextureView into the container and binds it, sets looping from the preview mode and
 * a global setting, prepares playback, sizes the container to the requested aspect ratio inside
 * its parent, then seeks to 0 with a PlayCompleteCallback. run wraps this in a trace section and
 * rethrows any error that CrashGuard does not report as handled.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode

class PlayByNleRunnable(
        player: NlePreviewPlayer,
        layoutView: FrameLayout,
        enableLive: Boolean,
        mode: LivePhotoPreviewMode,
        scale: Float,
        callback: () -> Unit,
        hideView: Boolean
    ) : Runnable {
        val owner = player
        val layout = layoutView
        val liveEnabled = enableLive
        val previewMode = mode
        val ratio = scale
        val onFinished = callback
        val hideLayout = hideView

        fun bindAndPlay() {
            // Inside with(owner), textureView, editor(), this and this.owner refer to the
            // NlePreviewPlayer, while layout, liveEnabled, previewMode, ratio, onFinished and
            // hideLayout are this runnable's own fields.
            with(owner) {
                // A view can have only one parent, and addView throws if the TextureView is still
                // attached elsewhere, so it is detached first.
                textureView.parent?.let {
                    if (it is ViewGroup) {
                        it.removeView(textureView)
                    }
                }
                layout.removeAllViews()
                layout.addView(textureView)
                editor().player?.playerHolder?.playerController?.scaleMode = ScaleMode.FILL
                editor().player?.playerHolder?.playbackController?.bindTextureView(
                    textureView,
                    autoBindPlayer = true
                )

                // If the container has no parent, the work stops after binding: no loop setup,
                // prepare, sizing or seek.
                layout.parent ?: return
                // Looping is configured only when the caller enabled live playback and the global
                // setting is on; otherwise looping is switched off.
                val shouldPlayLoop = liveEnabled && SettingHolder.isEnabled()
                if (shouldPlayLoop) {
                    // this.owner is the player's current play listener
                    this.owner?.let {
                        editor().player.playerHolder.playbackController.removePlayListener(it)
                    }
                    // Modes other than LOOP and LIVE_PHOTO leave the loop flag as it was.
                    when (previewMode) {
                        LivePhotoPreviewMode.LOOP -> {
                            editor().setLoopEnabled(true)
                        }

                        LivePhotoPreviewMode.LIVE_PHOTO -> {
                            editor().setLoopEnabled(false)
                            editor().player.playerHolder.playbackController.addPlayListener(
                                DelayedEditorListener(editor()) { }
                            )
                        }
                        else -> {}
                    }
                } else {
                    editor().setLoopEnabled(false)
                }
                editor().player.playerHolder.playerController.scaleMode = ScaleMode.FILL
                editor().player.playerHolder.playbackController.prepare()
                // Fit the container into its parent while keeping the requested aspect ratio
                val parent = layout.parent
                if (parent is View) {
                    var width = parent.width
                    var height = parent.height
                    val parentWidth = width.toFloat()
                    val parentHeight = height.toFloat()
                    // Example: a 1920×1080 parent with ratio 0.75 gives 1.78 > 0.75, so width
                    // becomes 810 and height stays 1080; a 1080×1920 parent gives 0.56, so height
                    // becomes 1440. An unmeasured 0×0 parent yields NaN, takes the else branch and
                    // ends up 0×0.
                    if (parentWidth / parentHeight > ratio) {
                        width = (parentHeight * ratio).toInt()
                    } else {
                        height = (parentWidth / ratio).toInt()
                    }
                    val params = FrameLayout.LayoutParams(width, height)
                    params.gravity = Gravity.CENTER
                    layout.layoutParams = params
                    layout.visibility = View.VISIBLE
                    layout.requestLayout()
                }
                editor().seekWithCallback(0, PlayCompleteCallback(onFinished, this, hideLayout))
            }
        }

        override fun run() {
            Trace.beginSection("PreviewVideoNlePlayer@9fc2.playByNleModel\$1")
            try {
                bindAndPlay()
            } catch (e: Throwable) {
                if (!CrashGuard.isHandled(e)) {
                    throw e
                }
            }
            Trace.endSection("PreviewVideoNlePlayer@9fc2.playByNleModel\$1")
        }

    }

/*
 * A loading panel that inflates its layout into itself and offers setters that push progress,
 * status text, hint text, a cover image and click callbacks into its child views. The child view
 * fields start as null and every setter goes through safe calls, so setters do nothing until a
 * caller assigns those fields. Starting and stopping the spinner share one lazily built rotation
 * animation. Detaching from the window removes any pending runnable from the main-thread handler.
 */
package app.ui

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class AutoCutLoadingView constructor(context: Context) :
    LinearLayout(context) {
    /**
     * With a non-null root, inflate attaches the layout's views as children of this view and
     * returns the root, so this field holds this view itself.
     */
    val contentView: View = inflate(context, R.layout.pb, this)
    var progressText: TuxTextView? = null
    var loadingIcon: TuxIconView? = null
    var processText: TuxTextView? = null
    var retryIcon: TuxIconView? = null
    var mediaCover: DraweeImageView? = null
    var coverImage: ImageView?= null
    var exitIcon: TuxIconView? = null
    var hintText: TuxTextView? = null
    @AttrRes
    private var themeColorAttr: Int = R.attr.bq

    private val handler = BPEAHandler(Looper.getMainLooper())
    private var pendingRunnable: Runnable? = null
    fun setProgress(progress: Int) {
        // The percent sign goes on the side that reads first: progress 42 shows as "%42" in a
        // right-to-left layout and "42%" otherwise.
        if (progressText!= null && progressText!!.layoutDirection == LAYOUT_DIRECTION_RTL) {
            progressText?.text = StringBuilder().append('%').append(progress).toString()
        } else {
            progressText?.text = StringBuilder().append(progress).append('%').toString()
        }
    }

    /**
     * One full turn about the icon's center every 1500 ms, repeating without end. Because it is
     * lazy, the first call to setSpinning creates it, even a call that only stops it.
     */
    private val rotationAnim: RotateAnimation by lazy {
        RotateAnimation(
            0f,
            360f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = RotateAnimation.INFINITE
            fillAfter = true
        }
    }

    fun setSpinning(enable: Boolean) {
        if (enable) {
            loadingIcon?.visibility = View.VISIBLE
            loadingIcon?.startAnimation(rotationAnim)
        } else {
            // The same animation instance is cancelled here and restarted by the next enable, so
            // the icon never holds two running rotations.
            rotationAnim.cancel()
            loadingIcon?.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the callback before clearing the reference keeps a queued runnable from running
        // after the view has left the window.
        pendingRunnable?.let { handler.removeCallbacks(it) }

        pendingRunnable = null
    }

    fun setRetryListener(function: (() -> Unit)?) {
        // The listener is captured when this is called, so a null function still installs a click
        // handler that does nothing.
        retryIcon?.setOnClickListener { function?.invoke() }
    }

    fun setProcessText(text: String?) {
        processText?.text = text
    }

    fun setExitListener(callback: (() -> Unit)?) {
        exitIcon?.let {
            it.setOnClickListener { callback?.invoke() }
        }
    }

    /**
     * A non-null uri goes to the loader. A null uri shows a placeholder drawable, tinted with the
     * theme color when that color resolves.
     */
    fun setMediaCover(uri: Uri?) {
        if (uri != null) {
            CoverImageLoader.loadImage(mediaCover, uri, -1, -1)
        } else {
            context.getDrawable(R.drawable.a5t)?.let { drawable ->
                ThemeAttrResolver.resolveColor(themeColorAttr, context)?.let {
                    // SRC mode replaces the drawable's pixels with the resolved color, giving a
                    // single flat tint. If the color does not resolve, the drawable is shown
                    // untinted.
                    drawable.setColorFilter(
                        it,
                        PorterDuff.Mode.SRC
                    )
                }
                mediaCover?.setImageDrawable(drawable)
            }
        }
    }

    fun setHintText(text: String?) {
        hintText?.text = text
    }
}

/*
 * An overlay that shows one of four load states over a photo and passes taps on its root layout to
 * an action supplied by the caller. The constructor inflates its own layout into itself. The child
 * views are found lazily on first use, after that inflation has run.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.tiktok.lite.R

class PhotoStatusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val retryBtn by lazy {
        findViewById<TuxIconView>(R.id.cfr)
    }
    private val retryText by lazy {
        findViewById<TuxTextView>(R.id.cfs)
    }
    private val rootLayout by lazy {
        findViewById<FrameLayout>(R.id.cft)
    }
    private val spinner by lazy {
        findViewById<TuxSpinner>(R.id.cfu)
    }

    /**
     * The action runs on each tap of the root layout; callers pass a lambda that starts a reload.
     */
    fun setRootClickListener(action: () -> Unit) {
        ViewSetter.setClickListener(rootLayout, View.OnClickListener {
            action.invoke()
        })
    }

    /**
     * Each state sets all four views. RETRY shows the icon and text, and LOADING shows only the
     * spinner. LOADING_FAIL shows the overlay with none of its children, and LOADING_SUCCESS hides
     * the overlay itself.
     */
    fun setStatus(status: PhotoStatus) {
        when (status) {
            PhotoStatus.RETRY -> {
                show()
                retryBtn.show()
                retryText.show()
                spinner.hide()
            }
            PhotoStatus.LOADING -> {
                show()
                retryBtn.hide()
                retryText.hide()
                spinner.show()
            }
            PhotoStatus.LOADING_SUCCESS -> {
                hide()
                retryBtn.hide()
                retryText.hide()
                spinner.hide()
            }
            PhotoStatus.LOADING_FAIL -> {
                show()
                retryBtn.hide()
                retryText.hide()
                spinner.hide()
            }
        }
    }

    init {
        inflate(context, R.layout.cct, this)
    }

}

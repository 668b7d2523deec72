/*
 * Shows a centred confirmation dialog with no title bar and a transparent window background, which
 * touches outside it cannot dismiss. onCreate sets up the window, inflates the layout, attaches
 * click handlers to the confirm and cancel views and copies title and message into their text
 * views.
 */
package app.ui

import Y.ACListenerS125S0100000_6
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS533S0100000_6

class ConfirmDialog2(context: Context) : TrackedDialog3(context) {

    companion object {
        const val DEFAULT_THEME = 0
    }

    var presenter: BoardActionListener? = null

    val confirmButton = LazyFactory2.lazyFindView(
        AwS533S0100000_6(this, 175)
    )
    val cancelButton = LazyFactory2.lazyFindView(
        AwS533S0100000_6(this, 178)
    )
    val titleView = LazyFactory2.lazyFindView(
        AwS533S0100000_6(this, 177)
    )
    val messageView = LazyFactory2.lazyFindView(
        AwS533S0100000_6(this, 176)
    )
    /**
     * These are read only in onCreate, so title and message must be set before the dialog is first
     * shown; later changes don't reach the views.
     */
    var title = ""
    var message = ""

    override val isReady: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window calls come before setContentView because requestFeature must run before
        // content is added; -1 and -2 give full width and wrapped height.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(-1, -2)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.g7e)
        ViewUtils5.bindClickListener(
            confirmButton.value as ScalableTextView2,
            ACListenerS125S0100000_6(this, 155)
        )
        ViewUtils5.bindClickListener(
            cancelButton.value as ScalableTextView2,
            ACListenerS125S0100000_6(this, 156)
        )
        (titleView.value as TextView).text = title
        (messageView.value as TextView).text = message
    }

    override fun onStart() {
        super.onStart()
    }
}

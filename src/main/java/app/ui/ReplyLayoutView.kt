/*
 * LinearLayout for the reply preview that inflates its layout, starts hidden and resolves its text
 * view and close icon lazily. Text updates skip relayout when the text is unchanged. Assigning
 * closeButtonOnClick both shows or hides the close icon and attaches the listener.
 */
package app.ui

import app.lambda.ClickListenerLambda
import android.content.Context
import android.view.View
import android.view.a
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5

class ReplyLayoutView(
    context: Context
) : LinearLayout(context, null, 0) {

    private val textViewLazy = lazy(AwS532S0100000_5(this, 885))

    private val textView: TextView
        get() = textViewLazy.value as TextView


    private val closeButtonLazy = lazy(AwS532S0100000_5(this, 884))

    private val closeButton: TuxIconView
        get() = closeButtonLazy.value as TuxIconView

    /**
     * The cast sends the call to the private CharSequence overload instead of calling this method
     * again.
     */
    fun setReplyText(replyText: String?) {
        setReplyText(replyText as CharSequence?)
    }

    // Only relayouts when the text actually changes.
    private fun setReplyText(replyText: CharSequence?) {
        with(textView) {
            if (text != replyText) {
                text = replyText
                requestLayout()
            }
        }

    }

    var closeButtonOnClick: View.OnClickListener? = null
        set(value) {
            with(closeButton) {
                // A null listener hides the close icon, so the button is never visible without a
                // handler.
                setVisibility(if (value != null) View.VISIBLE else View.GONE)
                setOnClickListener(value)
            }
            field = value
        }

    init {
        LinearLayout.inflate(context, R.layout.cry, this)
        visibility = View.GONE


        with(textView) {
            setTextColor(a.LIZIZ(R.attr.a0u, context))
            setOnClickListener(ClickListenerLambda(this@ReplyLayoutView, 90))
        }



    }
}

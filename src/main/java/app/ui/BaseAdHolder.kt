/*
 * Base for ad holders whose views live in a LinearLayout container. bindData stores the aweme,
 * context and listener for subclasses, then styles the main button with a rounded, colored
 * background and a title. The button and close view are found lazily. bindListeners wires click
 * handling on the container and touch handling on the button.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

abstract class BaseAdHolder(val container: LinearLayout) : AdViewCallback, View.OnClickListener {
    var aweme: Aweme? = null
    var context: Context? = null
    var listener: AdActionListener? = null
    /**
     * Found on first use, so the container's views must already exist when the holder binds or
     * wires listeners.
     */
    val mainTextViewLazy: Lazy<TextView> = lazy { container.findViewById<TextView>(R.id.f8i) }
    val closeViewLazy: Lazy<View> = lazy { container.findViewById<View>(R.id.zi) }
    val mainTextView: TextView
        get() = mainTextViewLazy.value

    override fun bindListeners() {
        bindClickView(container, this)
        // Reading value here forces the close view lookup at bind time.
        bindHolder(this, closeViewLazy.value)
        bindTouchView(mainTextView, this)
    }

    override fun bindData(feedContextStubItem: FeedContextStubItem) {
        aweme = feedContextStubItem.aweme
        context = feedContextStubItem.ctx
        listener = feedContextStubItem.adActionListener
        // Clears any animation on the button before it is restyled for the new aweme.
        clearAnimation(mainTextView)
        mainTextView.background = GradientDrawable().apply {
            setColor(ColorParser.getButtonColor(context, aweme))
            cornerRadius = 2.dpF
        }
        mainTextView.text = AdTitleProvider.getTitle(context, aweme, false)
    }

    /**
     * These overrides are final and empty, so subclasses cannot add hide or unbind behavior.
     */
    final override fun hideContent() { }

    final override fun unBind() { }
}

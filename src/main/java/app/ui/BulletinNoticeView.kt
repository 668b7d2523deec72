/*
 * A card view that inflates its layout into itself and gives the content container a rounded 12dp
 * background from a color attribute. The bind method fills in the icon, title and message.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel
import com.ss.android.ugc.tiktok.lite.R

class BulletinNoticeView(context: Context) : FrameLayout(context) {
    /**
     * These lookups are lazy, so findViewById runs only after init has inflated the layout into
     * this view.
     */
    private val contentRoot = lazy { findViewById<LinearLayout>(R.id.d2d) }
    private val iconView = lazy { findViewById<ImageView>(R.id.d2c) }
    private val titleTextView = lazy { findViewById<TuxTextView>(R.id.d2f) }
    private val messageTextView = lazy { findViewById<TuxTextView>(R.id.d2e) }

    init {
        CallSiteProxy.inflate(CallSiteProxy.inflaterFrom(context), R.layout.a4x, this, true)
        contentRoot.value.background = BackgroundBuilder().apply {
            colorAttr = R.attr.a0n
            radius = 12.dpToPx()
        }.build(context)
    }

    fun bind(iconModel: TuxImageModel?, title: String?, message: String?) {
        // A null icon model gives a null resolved model, but a request is still built and
        // displayed for the icon view.
        val resolvedIconModel = if (iconModel != null) {
            ImageUrlSelector.select(context, iconModel)
        } else {
            null
        }

        val request = ImageRequestFactory.createRequest(resolvedIconModel).apply {
            imageView = iconView.value
        }

        CallSiteProxy.display(request)
        // A null title or message leaves that text view empty.
        titleTextView.value.text = title
        messageTextView.value.text = message
    }
}

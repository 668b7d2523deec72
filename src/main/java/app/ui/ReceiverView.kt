/*
 * Displays the gift recipient line, inflated from its own layout, and forwards its clicks to the
 * supplied callbacks. setReceiver formats a string resource with the display name and colors and
 * weights the name. When the text has an {avatar} placeholder, it passes the avatar to pO1 of
 * IHostFrescoHelper with a BitmapConsumer wrapping AvatarSpanInserter, which receives the text
 * setter.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.ss.android.ugc.tiktok.lite.R

/**
 * 接收者信息视图
 */
class ReceiverView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0),
    PanelView {

    /**
     * findViewById runs on first access, after init has inflated the layout.
     */
    private val btnChangeReceiverLazy = LazyFactory.create { findViewById<View>(R.id.p3j) }
    private val btnChangeReceiver by btnChangeReceiverLazy
    private val sendForViewLazy = LazyFactory.create { findViewById<ScalableTextView>(R.id.i80) }
    val sendForView by sendForViewLazy

    init {
        inflate(context, R.layout.gn1, this)
    }

    override fun setSwitchTargetClick(onClick: () -> Unit) {
        btnChangeReceiver.setOnClickListener {
            onClick.invoke()
        }
    }

    override fun setUserProfileClick(onClick: (User) -> Unit) {
        // Clicks forward only when the view's tag is a User.
        sendForView.setOnClickListener { view ->
            (view.tag as? User)?.let { onClick.invoke(it) }
        }
    }

    /**
     * 设置接收者信息
     */
    fun setReceiver(receiver: ReceiverUserInfo) {
        // 发送对象
        val format =
            ResUtil.getStringFormatted(R.string.vfk, receiver.displayName)
        val sp = SpannableStringBuilder(format)

        // Only the first occurrence of the name is styled; when it is absent no spans are added.
        val sendForColor = format.indexOf(receiver.displayName)
        if (sendForColor >= 0) {
            val colorInt = context.attrResolved(R.attr.erk)
            // An unresolved attribute gives color 0, which is transparent.
            val colorSpan = ForegroundColorSpan(colorInt ?: 0)
            // A failing setSpan is swallowed so the typeface span is still tried.
            try {
                val color = sendForColor + receiver.displayName.length
                sp.setSpan(
                    colorSpan,
                    sendForColor,
                    color,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }

            // 13 sp becomes pixels via the application's display metrics, e.g. 26 px at a
            // scaledDensity of 2.
            val curSize = 13f
            val fontWeight = 500
            val boldTypeface =
                TextStyleHelper.createTypeface(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, curSize,
                        ResUtil.getContext().applicationContext.resources.displayMetrics
                    ),
                    fontWeight, context
                )
            val fontSpan = CustomTypefaceSpan(boldTypeface)
            try {
                val color = sendForColor + receiver.displayName.length
                sp.setSpan(
                    fontSpan,
                    sendForColor,
                    color,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
        }
        val avatar = receiver.avatar
        // Setting the text is deferred into this lambda, handed to AvatarSpanInserter with sp and
        // the placeholder index.
        val function = {
            sendForView.text = sp
        }

        // 将 {avatar} 占位符替换为头像图片
        val avatarIndex = format.indexOf("{avatar}")
        if (avatarIndex >= 0) {
            val resources = context.resources
            if (resources != null) {
                val listener = AvatarSpanInserter(resources, sp, avatarIndex, function)
                ServiceLocator.get(IHostFrescoHelper::class.java)
                    .pO1(avatar, BitmapConsumer(listener))
            }
        }
    }
}

/*
 * Inline commerce banner for a chat that fills itself from an ECBannerContent the first time it is
 * shown. bind makes a GONE view visible, and on its first successful pass it bumps a per-order
 * counter, tracks a show event, inflates the layout and then fills the child views. The child
 * views are found lazily, so they must not be read before initView has inflated the layout.
 * Dismissal is passed to lifecycleDelegate, which holds the registered dismiss listeners.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.keva.Keva
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sdk.chat.feature.ec.model.ECBannerContent
import com.ss.android.ugc.tiktok.lite.R

class ECBannerView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), ChatNoticeView {

    /**
     * Holds the dismiss listeners and carries out dismiss for this view.
     */
    val lifecycleDelegate = ListenerDispatcher2()
    /**
     * Set after the first full bind so the layout is inflated and filled only once per view.
     */
    var isBound = false
    var isFlagged = false

    var content: ECBannerContent? = null
    var conversationId: String? = null
    var toUserId: String? = null

    /**
     * Each child is looked up by its numeric id on first access and then kept.
     */
    private val container by view<ConstraintLayout>(2114)
    private val titleTv by view<TuxTextView>(2120)
    private val closeBtn by view<TuxIconView>(2113)
    private val thumbNailIv by view<SmartImageView>(2119)
    private val nameTv by view<TuxTextView>(2118)
    private val countTv by view<TuxTextView>(2116)
    private val costTv by view<TuxTextView>(2115)
    private val ctaTv by view<TuxTextView>(2117)

    private fun <T : View> view(id: Int) = LazyFactory2.create { this.findViewById<T>(id) }

    /**
     * Only acts while the view is GONE; a bind on an already visible view only updates the stored
     * fields.
     */
    fun bind(content: ECBannerContent, conversationId: String?, toUserId: String?) {
        this.content = content
        this.conversationId = conversationId
        this.toUserId = toUserId

        if (visibility == GONE) {
            val oldVisibility = visibility
            setVisibility(View.VISIBLE)
            // The monitor is told the old and new visibility so it can react to the banner
            // appearing.
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, this)

            if (!isBound) {
                // A null orderId leaves the view visible but uninflated, with isBound still false,
                // so a later bind from GONE tries again.
                val orderId = content.orderId ?: return
                this.incrementAndGetInactivityCounter(orderId)
                val convId = this.conversationId
                val toUser = this.toUserId
                this.trackShowEvent(convId, toUser)
                // initView must run before the text and image steps below, because they read child
                // views that only exist after inflation.
                this.initView()
                isBound = true

                // 绑定数据
                titleTv.text = content.header
                nameTv.text = content.productInfo?.name
                countTv.text = content.productInfo?.amount
                costTv.text = content.productInfo?.price
                ctaTv.text = content.btnText

                // 设置图片
                val thumbNail = content.productInfo?.thumbnail
                if (thumbNail != null) {
                    val request = ImageRequestFactory.fromUrl(thumbNail)
                    request.target = thumbNailIv
                    // The thumbnail is requested at 64dp square converted to pixels, so the loader
                    // decodes to the view's size.
                    val width = DimensionUtils.px(DpConverter.dp(64))
                    val height = DimensionUtils.px(DpConverter.dp(64))
                    request.overrideWidth = width
                    request.overrideHeight = height
                    val options = ImageRequestBuilder()
                    options.ratio = DpConverter.dp(6)
                    request.processor = CircleOptions(options)
                    ViewUtils.loadImage(request)
                }

                // 设置事件监听器
                ViewUtils.setClickListener(closeBtn, View.OnClickListener {
                    dismiss()
                })

                // The container click handler receives this view, the order id and the content.
                ViewUtils.setClickListenerWithArg(container, ContainerClickListener(this, orderId, content))
            }
        }
    }

    override fun addDismissListener(listener: ChangeListener3) {
        lifecycleDelegate.addDismissListener(listener)
    }

    override fun removeDismissListener(listener: ChangeListener3) {
        lifecycleDelegate.removeDismissListener(listener)
    }

    override fun dismiss() {
        lifecycleDelegate.dismiss()
    }

    /**
     * Per-order count kept in Keva under "inactivity_count" plus the id; for order 42 the first
     * call reads 0 and stores and returns 1, the next returns 2.
     */
    private fun incrementAndGetInactivityCounter(
        orderId: Long
    ): Int {
        val keva: Keva = InactivityCountStore.kevaLazy.value
        val count = keva.getInt("inactivity_count$orderId", 0) + 1
        keva.storeInt("inactivity_count$orderId", count)
        return count
    }

    /**
     * Sends show_ec_redirect_card with the conversation and recipient ids, either of which may be
     * null.
     */
    private fun trackShowEvent(convId: String?, toUserId: String?) {
        ServiceLocator.instance.init()
        val params = EventParamMap<String, String?>()
        params.put("enter_from", "chat")
        params.put("conversation_id", convId)
        params.put("to_user_id", toUserId)
        EventTracker.trackEventAll("show_ec_redirect_card", params)
    }

    /**
     * Inflates R.layout.cio into this view and gives the g25 child a built background.
     */
    private fun initView() {
        // 1. 解析布局并添加到当前视图
        inflate(context, R.layout.cio, this)

        // 2. 找到目标视图
        val targetView: View = this.findViewById(R.id.g25)

        // 3. 构建背景 Drawable
        val drawable = GradientDrawableBuilder().apply {
            // With the feature flag on, the stroke width and colour attribute come from shared
            // chat values; otherwise they are 8dp and R.attr.c2.
            strokeWidth = when {
                FeatureFlags.isEnabled() -> Dimens.stretchSpacing
                else -> DpConverter.dp(8)
            }
            colorAttr = when {
                FeatureFlags.isEnabled() -> BubbleAttrs.chatBgColor
                else -> R.attr.c2
            }
        }.build(context)

        // 4. 设置背景
        targetView.background = drawable
    }
}

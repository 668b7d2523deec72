/*
 * Shows whom the gift panel is sending to: either a recipient's avatar and name, or a coin total
 * with an icon. It hides itself for the initial state or a non-positive total. bindState sets
 * receiver from the panel state, and the profile click handlers read that field at click time. A
 * click after a count or initial state therefore does nothing.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.android.live.base.model.user.User
import com.ss.android.ugc.tiktok.lite.R

class ReceiverInfoView(context: Context) : FrameLayout(context, null, 0), PanelView {
    private val btnSwitchReceiver by lazy {
        findViewById<View>(R.id.itg)
    }
    private val ivReceiverAvatar by lazy {
        findViewById<RoundCornerView>(R.id.iyd)
    }
    private val tvReceiverName by lazy {
        findViewById<EllipsizeEndTextView>(R.id.j8y)
    }

    var receiver: User? = null

    init {
        View.inflate(context, R.layout.g2q, this)
        // The name may take up to half the screen width minus 98dp. On a 1080px screen at 3x
        // density, this is 540 - 294 = 246px.
        val halfScreenWidth = ScreenUtils.getScreenWidth(this.context) / 2
        tvReceiverName.setMaxWidth(halfScreenWidth - DisplayUtils.dpToPx(98.0f).toInt())
    }

    override fun setSwitchTargetClick(onClick: () -> Unit) {
        val btnSwitchReceiver = btnSwitchReceiver
        ViewUtils.bindClickListener(View.OnClickListener {
            onClick.invoke()
        }, btnSwitchReceiver)
    }

    override fun setUserProfileClick(onClick: (User) -> Unit) {
        val tvReceiverName: View = tvReceiverName
        val listener = View.OnClickListener {
            // When receiver is null, the click returns without calling onClick.
            onClick.invoke(receiver ?: return@OnClickListener)
        }
        // The name's listener is wrapped by ClickListenerWrapper only when the config is enabled,
        // and it is always wrapped by TrackingClickListener. The avatar gets an unwrapped
        // listener.
        val wrappedListener: View.OnClickListener =
            if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(wrappedListener)
        // Listener injection for the name view happens only in an offline automation environment.
        if (AutomationEnvironment.current.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(tvReceiverName)
        }
        tvReceiverName.setOnClickListener(trackingListener)
        ViewUtils.setClickListener(ivReceiverAvatar, View.OnClickListener {
            onClick.invoke(receiver ?: return@OnClickListener)
        })
    }

    fun bindState(state: GiftStateBase) {
        when (state) {
            is GiftInitialState -> {
                receiver = null
                // The old visibility is passed on so the tracker sees the change from its previous
                // value to GONE.
                val oldVisibility = visibility
                visibility = View.GONE
                VisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, this)
            }

            is ReceiverUserState -> {
                receiver = state.user
                ViewUtils.setVisibility(ivReceiverAvatar, View.VISIBLE)
                // The avatar is loaded only when the user has avatar URLs. Otherwise the image
                // view keeps what it showed before.
                receiver?.let { user ->
                    user.avatarThumb?.let { avatar ->
                        avatar.urls?.let { urls ->
                            val request = ImageLoader.get().load(urls)
                            request.autoPlayAnimations = true
                            request.placeholderRes = R.drawable.el7
                            request.into(ivReceiverAvatar)
                        }
                    }
                    tvReceiverName.text = user.formatUserName()
                }
            }

            is ReceiverCountState -> {
                receiver = null
                ViewUtils.setVisibility(ivReceiverAvatar, View.GONE)
                // A zero or negative total hides the whole view and returns before any text is
                // built.
                if (state.totalCoins <= 0) {
                    val oldVisibility = visibility
                    visibility = View.GONE
                    VisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, this)
                    return
                }
                val builder = SpannableStringBuilder()

                val tip = DisplayUtils.getStringResource(R.string.p56)
                builder.append(tip)
                builder.append("(")

                // A single space holds the diamond icon span. For 120 coins, the text reads: the
                // tip, (, the icon, a space, 120, ).
                val imagePlaceHolderStart = builder.length
                builder.append(" ")
                val imagePlaceHolderEnd = builder.length
                // The icon is bounded to 12dp square, and no bounds are set if the drawable is
                // null.
                val diamondDrawable = DrawableLoader.getDrawable(R.drawable.ee7).apply {
                    this?.setBounds(0, 0, 12.dp, 12.dp)
                }
                val diamondSpan = CenteredImageSpan(diamondDrawable)
                try {
                    builder.setSpan(
                        diamondSpan,
                        imagePlaceHolderStart,
                        imagePlaceHolderEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                } catch (e: Throwable) {
                    // the count is still shown without the icon
                }

                // trimMargin strips the surrounding blank lines and the margin, leaving a space
                // followed by the total.
                builder.append(
                    """
                        |${" "}${state.totalCoins}
                            """.trimMargin(),
                )

                builder.append(")")
                tvReceiverName.text = builder
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}

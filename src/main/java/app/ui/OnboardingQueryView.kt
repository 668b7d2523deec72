/*
 * Onboarding screen that fills four tappable query rows with entries drawn at random from the
 * configured query list, alongside a title, a button, a description, a close icon and either an
 * animation or a static avatar. Tapping a row fades the whole view out, then reports the query
 * text and the row index through clickConfig; each filled row also posts an exposure report
 * through showConfig. The button styling branches on the onboarding type: type 4 makes it 54dp
 * tall, and type 5 replaces the pressed foreground with a rounded state-based background. The view
 * consumes every touch, so nothing beneath it receives one.
 */
package app.ui

import X._154m
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt
import kotlin.random.Random

class OnboardingQueryView(
    ctx: Context,
    attrs: AttributeSet?
) : LinearLayout(ctx, attrs, 0) {
    private val clickConfig = ClickConfig()
    private val showConfig = ShowConfig()
    private val content = DisclaimerContentConfig()

    /**
     * Created before the view fields but only invoked from row click listeners set in init, so
     * fadeOut always runs against inflated views.
     */
    private val onItemClicked: (String?, Int) -> Unit = { query, index ->
        fadeOut()

        clickConfig.clickQueryItem.invoke(query, index)
    }

    /**
     * Handed to the DisclaimerContentTask posted for each filled row.
     */
    private val onItemExposed: (String?, Int) -> Unit = { query, index ->
        showConfig.exposedQueryItem.invoke(query, index)
    }

    private val rootView: View = LayoutInflater.from(ctx).inflate(R.layout.fpd, this)
    private val titleView: TuxTextView = rootView.findViewById(R.id.title)
    private val firstQueryItem: ArrowTextRow = rootView.findViewById(R.id.w0m)
    private val secondQueryItem: ArrowTextRow = rootView.findViewById(R.id.w0n)
    private val thirdQueryItem: ArrowTextRow = rootView.findViewById(R.id.w0o)
    private val fourthQueryItem: ArrowTextRow = rootView.findViewById(R.id.w0p)
    /**
     * List order fixes the index each row reports, 0 for the first row through 3 for the fourth.
     */
    private val queryItems = listOf(
        firstQueryItem,
        secondQueryItem,
        thirdQueryItem,
        fourthQueryItem
    )
    private val confirmButton: TuxButton = rootView.findViewById(R.id.ede)
    private val descView: TuxTextView = rootView.findViewById(R.id.eir)
    private val animationContainer: FrameLayout = rootView.findViewById(R.id.b_3)
    private val imageView: View = rootView.findViewById(R.id.b9_)
    private val animationView: _154m = rootView.findViewById(R.id.b9h)
    private val closeIcon: TuxIconView = rootView.findViewById(R.id.bdt)

    fun setClickConfig(block: ClickConfig.() -> Unit) = clickConfig.block()

    fun setShowConfig(block: ShowConfig.() -> Unit) = showConfig.block()

    /**
     * Animates from the current alpha to 0 over the platform's short animation time, then sets
     * GONE; AlphaAnimation leaves the alpha property itself unchanged, so only the visibility
     * change persists.
     */
    fun fadeOut() {
        val view = rootView
        val animation = AlphaAnimation(rootView.alpha, 0.0f)
        animation.duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // visibility here belongs to the query view itself, which is also rootView.
                visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(animation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }
    }

    init {
        orientation = VERTICAL

        setBackgroundColor(getThemeColor(R.attr.yz))
        ViewUtils.applyPadding(closeIcon, statusBarTopMargin = ScreenUtils.getStatusBarHeight(closeIcon.context))

        titleView.text = content.titleText
        confirmButton.apply {
            setText(content.buttonText)

            // A null resolved color falls back to 0 for the text color.
            if (TakoOnboardingConfigProvider.getOnboardingParams().type == 5) {
                val color = resolveColor(R.attr.zy, context) ?: 0
                setTextColor(color)
            }

            setOnVariantChangedListener { _, config ->
                config.updateColor(
                    normal = R.attr.z_,
                ).update()
            }

            // Reassigning layoutParams is what makes the new 54dp height take effect.
            if (TakoOnboardingConfigProvider.getOnboardingParams().type == 4) {
                val params = layoutParams
                params.height = 54.dp.roundToInt()
                layoutParams = params
            }

            if (TakoOnboardingConfigProvider.getOnboardingParams().type != 5) {
                setPressedForeground(10.dp)
            } else {
                // The pressed state uses the z_ color at 0.7 alpha and the default state uses the
                // full color, both with 36dp corners; if either color resolves to null, the
                // background is left unchanged.
                val normalBgColor = resolveColor(R.attr.z_, context)
                val alphaColor = normalBgColor?.let { withAlpha(0.7f, it) }
                val pressedColor = resolveColor(R.attr.z_, context)
                val radius = 36.dp.toFloat()

                if (alphaColor != null && pressedColor != null) {
                    // StateListDrawable uses the first matching entry, so the pressed entry has to
                    // come before the empty catch-all, which matches every state.
                    val selector = StateListDrawable().apply {
                        addState(
                            intArrayOf(android.R.attr.state_pressed),
                            createButtonDrawable(radius = radius, backgroundColor = alphaColor, context = context)
                        )
                        addState(
                            intArrayOf(),
                            createButtonDrawable(radius = radius, backgroundColor = pressedColor, context = context)
                        )
                    }
                    background = selector
                }
            }

            setOnClickListener { content.onActionClick.invoke() }
            HandlerHook.viewPost(this) { clickConfig.clickButton.invoke(confirmButton) }
        }
        descView.apply {
            setText(content.bodyText)
            clickConfig.clickLearnMore.invoke(descView, false)
            // Re-applies the two-line ellipsis before every draw; returning true lets each draw go
            // ahead.
            viewTreeObserver.addOnPreDrawListener {
                ellipsizeLimitedTwoLines()
                return@addOnPreDrawListener true
            }
        }

        // The animation is used only for type 1 when the resource channel is ready and
        // isTakoEnabled is false; in every other case the static image shows the avatar from
        // setAvatar.
        val shouldShowLottie = TakoOnboardingConfigProvider.getOnboardingParams().type == 1 &&
                ChannelParser.isChannelReady("tikbot_bot_onboarding_resource") && !isTakoEnabled()
        if (shouldShowLottie) {
            imageView.hide()
            animationView.show()
            OnboardingAnimationHelper.applyAnimation(
                animationView = animationView,
                isSecondaryText = false,
                context = animationView.context,
                loop = true,
                listener = null
            )
        } else {
            animationView.hide()
            imageView.show()
            content.setAvatar.invoke(imageView)
        }
        closeIcon.setOnClickListener { clickConfig.closeClick.invoke() }

        // Returning true consumes every touch that reaches the view's background.
        setOnTouchListener { _, _ -> true }

        val queryList = OnboardingQuerySettings.getQueryConfig().queryList
        val queryListSize = queryList?.size ?: 0
        // Rows are filled only when the list holds at least four entries; with fewer entries, or
        // with no list, every row keeps its inflated content.
        val allLicensedOptionsExceedNeedSize = queryListSize >= queryItems.size
        if (allLicensedOptionsExceedNeedSize) {
            // Pick distinct random queries, one per item
            val queryIndexList = HashSet<Int>().apply {
                // The guard above keeps this loop finite: with at least four indices available,
                // the set eventually reaches four distinct values. Example: a list of size 6
                // yields four distinct values from 0 to 5.
                while (size < queryItems.size) {
                    add(Random.nextInt(queryListSize))
                }
            }.toList()
            for (index in queryItems.indices) {
                val queryItem = ListProtector.get(queryItems, index)
                // The list is read again from settings for each row rather than reusing queryList;
                // a null result leaves that row unset.
                val currentQueryList = OnboardingQuerySettings.getQueryConfig().queryList
                val query = if (currentQueryList != null) {
                    // Maps the row position to its picked list index, for example row 2 reads the
                    // entry at the third picked index.
                    ListProtector.get(currentQueryList, ListProtector.get(queryIndexList, index))
                } else {
                    null
                }
                val onClicked = onItemClicked
                val onExposed = onItemExposed
                if (query != null) {
                    // Each entry is a map, so a missing "query" or "emoji" key gives null text for
                    // that part of the row.
                    val queryText = query["query"]
                    val emoji = query["emoji"]
                    queryItem.apply {
                        getEmojiFromXml().setText(emoji)
                        getTextFromXml().setText(queryText)
                        setOnClickListener {
                            // The reported index is the row position, not the position in the
                            // query list.
                            onClicked.invoke(queryText, index)
                        }
                        HandlerHook.viewPost(this, DisclaimerContentTask(queryText, index, onExposed))
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun createButtonDrawable(radius: Float, backgroundColor: Int, context: Context): Drawable {
            if (radius > 0.0f) {
                val builder = RoundedDrawableBuilder()
                builder.color = backgroundColor
                builder.cornerRadius = radius
                return builder.build(context)
            }
            return ColorDrawable(backgroundColor)
        }
    }
}

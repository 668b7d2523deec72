/*
 * Shows a bar of the users who reposted or upvoted a feed item, plus a button slot on the right
 * that is hidden, shows a repost icon, shows a pen icon, or shows a pen icon with a guide label.
 * bindRepostInfo drives a full bind: it picks the button style, binds the upvoter list and the
 * summary, and may downgrade the label style when it does not fit. bindUpvoters can rebind the
 * button based on whether the current user is among the upvoters. followBtnStyle and barStyle hold
 * the result of the last binding and are read by the width calculation and by setDarkIcon.
 * setDarkIcon installs override drawables, which the private getters prefer over the lazily built
 * defaults.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.tiktok.lite.R

class FollowStyleProvider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RepostBarView(context, attrs, defStyle), Checkable4 {
    /**
     * Each view and drawable below is created on first access, without synchronization, so the
     * view lookups only succeed after the init block has inflated the layout.
     */
    private val avatarLayout: FrameLayout by lazy(LazyThreadSafetyMode.NONE, AvatarLayoutSupplier(this))
    private val infoLL: View by lazy(LazyThreadSafetyMode.NONE, InfoAreaSupplier(this))
    val followBtn: TuxIconView? by lazy(LazyThreadSafetyMode.NONE, FollowButtonSupplier(this))
    val followBtnContainer: LinearLayout? by lazy(LazyThreadSafetyMode.NONE, FindViewByIdFunction(this))
    private val followBtnText: TuxTextView? by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TuxTextView>(R.id.tv_follow_btn_text)
    }
    val followBtnBackground: Drawable by lazy(LazyThreadSafetyMode.NONE, DefaultIconSupplier(context))
    private val repostLayer: LayerDrawable by lazy(LazyThreadSafetyMode.NONE, RepostFollowIconSupplier(context, this))
    private val textInputLayer: LayerDrawable by lazy(LazyThreadSafetyMode.NONE, PenFollowIconSupplier(context, this))
    private val textInputIconNoBg: TuxIconDrawable by lazy(LazyThreadSafetyMode.NONE, PenIconSupplier(context))

    init {
        // Attaches the inflated children to this view, so the findViewById-based suppliers above
        // can find them.
        ViewInflater.inflate(context, R.layout.i2s, this, true)
    }

    /**
     * A non-null override set by setDarkIcon wins; otherwise the lazily built default is used.
     */
    private val followDraw: Drawable
        get() = followDrawable ?: followBtnBackground

    private val repostDraw: Drawable
        get() = repostDrawable ?: repostLayer

    private val textInputDraw: Drawable
        get() = textInputDrawable ?: textInputLayer

    /**
     * 1 once the button slot has been claimed by styles 1–3, 0 after style 0. getUpvoteTVMaxWidth
     * and bindUpvoters read it.
     */
    var barStyle = 0
    var followBtnStyle = 0
    /**
     * Set true only when the style 3 guide is shown, and cleared at the start of every
     * bindUpvoters call.
     */
    var shouGuideAddText = false
    var followDrawable: Drawable? = null
    var repostDrawable: Drawable? = null
    var textInputDrawable: Drawable? = null
    /**
     * The mode last passed to setDarkIcon, so that drawables are rebuilt only when the mode
     * changes.
     */
    private var darkIcon = false

    /**
     * Skips setImageDrawable when the same drawable instance is already shown. A null view makes
     * this a no-op.
     */
    private fun setQuickRepostButton(view: TuxIconView?) {
        val drawable = repostDraw
        if (view?.drawable == drawable) {
            return
        }
        view?.setImageDrawable(drawable)
    }

    /**
     * Style 1 becomes 0 unless the repost flow is enabled and the style flag is 1 or 2; for
     * example, style 1 with flag 3 hides the button. Styles 2 and 3 are not gated here. An unknown
     * style returns after logging and changes nothing.
     */
    override fun bindFollowButton(style: Int, aweme: Aweme?) {
        followBtnStyle = style
        if (followBtnStyle == 1) {
            if (RepostExperimentHelper.isRepostFlowEnabled()) {
                if (RepostStyleSetting.getFlagValue() !in listOf(1, 2)) {
                    followBtnStyle = 0
                }
            } else {
                followBtnStyle = 0
            }
        }

        // Logs the requested style, not the effective one.
        logRepost("RepostPublishMonitor", "binding aid: ${aweme?.aid}, bind follow button: $style")

        when (followBtnStyle) {
            0 -> {
                followBtn?.setViewVisibility(GONE)
                resetFollowBtnViews()
                barStyle = 0
            }
            1 -> {
                // The repost icon shows only if the item is not blacklisted, canUpvote is false,
                // and there are upvotes or the author is not followed or mutual.
                if (!AidBlacklist.isBlacklisted(aweme?.aid) &&
                    !UpvoteRepository2.canUpvote(aweme) &&
                    (UpvoteCountGate.hasUpvotes() || !FollowStateChecker.isFollowedOrMutual(aweme?.author))) {
                    setQuickRepostButton(followBtn)
                    followBtn?.setViewVisibility(VISIBLE)
                } else {
                    followBtn?.setViewVisibility(GONE)
                }
                // barStyle becomes 1 even when the button was hidden above.
                resetFollowBtnViews()
                barStyle = 1
            }
            2 -> {
                // On failure, styles 2 and 3 hide the button but leave barStyle and the container
                // background as they were.
                if ((UpvoteCountGate.hasUpvotes() || !FollowStateChecker.isFollowedOrMutual(aweme?.author)) && TiktokRepostGate.isRepostAllowed()) {
                    followBtn?.setViewVisibility(VISIBLE)
                    followBtn?.setImageDrawable(textInputDraw)
                    resetFollowBtnViews()
                    barStyle = 1
                } else {
                    followBtn?.setViewVisibility(GONE)
                }
            }
            3 -> {
                if ((UpvoteCountGate.hasUpvotes() || !FollowStateChecker.isFollowedOrMutual(aweme?.author)) && TiktokRepostGate.isRepostAllowed()) {
                    val currentTime = System.currentTimeMillis()
                    // Records when the add-text guide was last shown.
                    RepostQuickHeartCache.storage().storeLong("key_show_repost_add_text_guide_time", currentTime)
                    followBtn?.setViewVisibility(VISIBLE)
                    followBtn?.setImageDrawable(textInputIconNoBg)
                    // The icon without its own background sits on the container background next to
                    // the text label.
                    followBtnContainer?.background = followDraw
                    followBtnText?.setTextVisibility(VISIBLE)
                    shouGuideAddText = true
                    barStyle = 1
                } else {
                    followBtn?.setViewVisibility(GONE)
                }
            }
            else -> return
        }
    }

    override fun isFollowBtnVisible(): Boolean {
        return followBtn?.visibility == VISIBLE
    }

    override fun bindUpvoters(aweme: Aweme?, users: List<UpvoteStruct>, count: Long) {
        shouGuideAddText = false
        // Finds the current user's entry among the upvoters by uid; null means the current user
        // has not upvoted.
        val myUpvote = users.find { it.user?.uid == (ServiceLocator14.get() as AccountService).curUserId }

        val isRepostBtnVisible: Boolean
        // barStyle here comes from the previous bindFollowButton call, so the button choice
        // depends on that earlier binding.
        if (barStyle == 1 && myUpvote == null) {
            val lastUpvoter = users.lastOrNull()
            if (!AidBlacklist.isBlacklisted(lastUpvoter?.itemId) && !UpvoteRepository2.canUpvote(aweme)) {
                // The flag is set true even though bindFollowButton's own checks may still hide
                // the button, which also skips the style 2 fallback below.
                bindFollowButton(1, aweme)
                isRepostBtnVisible = true
            } else {
                isRepostBtnVisible = false
            }
        } else {
            isRepostBtnVisible = false
        }

        if (!isRepostBtnVisible) {
            // The pen button is offered only if the current user's upvote has no visible text, the
            // config is enabled and reposting is allowed; otherwise the slot is hidden.
            if (barStyle == 1 && EnabledConfig.isEnabled() &&
                !UpvoteHelper.hasVisibleText(myUpvote) && TiktokRepostGate.isRepostAllowed()) {
                bindFollowButton(2, aweme)
            } else {
                followBtn?.setViewVisibility(GONE)
            }
        }
        if (SettingHolderQ.getFlagValue() == 2) {
            upvoteTV.setTextColorRes(R.attr.e5)
        }

        // The base binding runs after the button state has been decided.
        super.bindUpvoters(aweme, users, count)
    }

    fun bindRepostInfo(item: RepostFlipperItem, aweme: Aweme?) {
        // LJ is called at the end only when LJI returned true.
        val methodIdEntered = MethodIDManager.LJI(71771)
        bindFollowButton(item.layoutType, aweme)
        bindUpvoterList(aweme?.aid, item.userList)

        val userCounts = item.userList.size
        // A single user with non-empty text gets the templated summary sentence; every other case
        // lists the users under the header.
        if (userCounts == 1 && StringUtil.isNotEmpty(item.text)) {
            bindSummaryText(0, context.getString(R.string.cbe), item.text)
        } else {
            bindSummaryList(item.header, item.userList)
        }
        if (item.layoutType == 3) {
            val repostGuideText = context.getString(R.string.ca3)
            // Width of the label at the text view's paint; 0 if the text view is missing.
            val repostGuideTextWidth = followBtnText?.paint?.measureText(repostGuideText) ?: 0f
            val iconWidth = 28.dp
            val textMarginStart =
                ((followBtnText?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0).toFloat()
            val textMarginEnd =
                ((followBtnText?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0).toFloat()
            // Example: icon 28, margins 4 and 4, label 60 gives a button width of 96.
            val followBtnWidth = iconWidth + textMarginStart + textMarginEnd + repostGuideTextWidth

            // Measures with unbounded width and an exact 28 height, so measuredWidth is the info
            // area's natural width before layout.
            getInfoArea().measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(28.dp.pxSize(), View.MeasureSpec.EXACTLY)
            )
            val infoAreaWidth = getInfoArea().measuredWidth
            val screenWidth = getScreenWidth(context)
            val containerMarginStart =
                (followBtnContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            // Continuing the example: info 200 + button 96 + container margin 8 + 80 = 384, which
            // exceeds a 360 screen width, so the icon-only style is used.
            if (infoAreaWidth + followBtnWidth + containerMarginStart + 80.dp > screenWidth) {
                // Not enough room for the guide label, fall back to the icon-only button
                item.layoutType = 2
                bindFollowButton(2, aweme)
            } else {
                // The shown-count goes up only when the label actually fits.
                val showCount = RepostQuickHeartCache.storage().getInt("key_show_repost_add_text_guide_count", 0)
                RepostQuickHeartCache.storage().storeInt("key_show_repost_add_text_guide_count", showCount + 1)
            }
        }
        // Passes true when the item has no text.
        setSummaryInfo(item.text.isNullOrEmpty())
        if (methodIdEntered) {
            MethodIDManager.LJ()
        }
    }

    /**
     * Removes the style 3 decoration (container background and label) so that an icon-only style
     * looks plain.
     */
    fun resetFollowBtnViews() {
        followBtnContainer?.background = null
        followBtnText?.setTextVisibility(GONE)
    }

    override fun getAvatarLL(): FrameLayout {
        return avatarLayout
    }

    fun getInfoArea(): View {
        return infoLL
    }

    override fun getTouchArea(): View {
        return this
    }

    /**
     * The space left for the upvote text. In style 1 the avatar term is childCount*AVATAR_GAP + 2
     * - (childCount-1)*10, which for 3 avatars is 3*AVATAR_GAP + 2 - 20. The button image, padding
     * and info padding are then subtracted. Otherwise the space of one avatar gap plus 2 is
     * reserved.
     */
    override fun getUpvoteTVMaxWidth(): Int {
        val imgWidth = 34
        val hPadding = 10
        val infoAreaPadding = 4
        return if (barStyle == 1) {
            val avatarsWidth = getAvatarLL().childCount * AVATAR_GAP + 2 -
                    (getAvatarLL().childCount - 1) * 10
            maxWidth - avatarsWidth.dp.pxSize() - hPadding.dp.pxSize() -
                    imgWidth.dp.pxSize() - infoAreaPadding.dp.pxSize()
        } else {
            maxWidth - 2.dp.pxSize() - AVATAR_GAP.dp.pxSize() -
                    hPadding.dp.pxSize() - infoAreaPadding.dp.pxSize()
        }
    }

    /**
     * Sets the avatar row, the square button, the info area and the bar itself to the same bar
     * height, then picks the text colour from the flag.
     */
    fun applyLayoutSizes() {
        val barHeightPx = BAR_HEIGHT.dp.pxSize()
        val avatarLL = getAvatarLL()
        val avatarLayoutParams = avatarLL.layoutParams
        avatarLayoutParams.height = barHeightPx
        avatarLL.applyLayoutParams(avatarLayoutParams)
        with(getAvatarLL()) {
            // Only a CustomView35 avatar container also gets a fixed width.
            if (this is CustomView35) {
                val avatarFixedWidthPx = AVATAR_WIDTH.dp.pxSize()
                fixedWidth = avatarFixedWidthPx
                requestLayout()
            }
        }
        followBtn?.let { button ->
            val followBtnLayoutParams = button.layoutParams
            followBtnLayoutParams.width = barHeightPx
            followBtnLayoutParams.height = barHeightPx
            button.applyLayoutParams(followBtnLayoutParams)
        }
        val infoAreaLayoutParams = infoLL.layoutParams
        infoAreaLayoutParams.height = barHeightPx
        infoLL.applyLayoutParams(infoAreaLayoutParams)
        val barLayoutParams = layoutParams
        barLayoutParams.height = barHeightPx
        applyLayoutParams(barLayoutParams)
        if (SettingHolderQ.getFlagValue() == 2) {
            upvoteTV.setTextColorRes(R.attr.e5)
        } else {
            upvoteTV.setTextColorRes(R.attr.e_)
        }
    }

    /**
     * Acts only when the mode changes. Dark mode builds one 28×28 rounded background, layers the
     * 16×16 repost and pen icons over that same instance, and uses the bare background for the
     * label container. Light mode clears the overrides so the getters fall back to the defaults.
     * The visible button is then refreshed for the current style; style 0 needs nothing.
     */
    fun setDarkIcon(darkMode: Boolean) {
        if (darkIcon != darkMode) {
            if (!darkMode) {
                followDrawable = null
                repostDrawable = null
                textInputDrawable = null
            } else {
                val bgBuilder = BackgroundBuilder()
                bgBuilder.height = 28.dp.pxSize()
                bgBuilder.width = 28.dp.pxSize()
                bgBuilder.solidColorRes = R.attr.arf
                bgBuilder.cornerRadius = 4.dp.pxSize().toFloat()
                val bg = bgBuilder.build(context)

                val repostIcon = IconDrawableBuilder()
                repostIcon.width = 16.dp.pxSize()
                repostIcon.height = 16.dp.pxSize()
                repostIcon.iconRes = R.raw.icon_repost_fill
                repostIcon.colorRes = R.attr.aeh
                repostDrawable = repostIcon.build(context) combineWith bg

                val inputIcon = IconDrawableBuilder()
                inputIcon.width = 16.dp.pxSize()
                inputIcon.height = 16.dp.pxSize()
                inputIcon.iconRes = R.raw.icon_pen_fill
                inputIcon.colorRes = R.attr.aeh
                textInputDrawable = inputIcon.build(context) combineWith bg

                followDrawable = bg
            }
            when (followBtnStyle) {
                1 -> {
                    if (followBtn?.visibility == VISIBLE) {
                        followBtn?.setImageDrawable(repostDraw)
                    }
                }
                2 -> {
                    if (followBtn?.visibility == VISIBLE) {
                        followBtn?.setImageDrawable(textInputDraw)
                    }
                }
                3 -> {
                    if (followBtn?.visibility == VISIBLE) {
                        followBtnContainer?.background = followDraw
                    }
                }
            }
        }
        // Runs on every call, but only matters when the mode changed.
        darkIcon = darkMode
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }
}

/*
 * Fills one review card page and refreshes it when the user swipes to another review. createView
 * inflates the card, pins it to the bottom of the container and keeps it in rootView. bindData
 * then walks through that view, hides both card variants, and shows or fills each part from
 * ReviewInfo. It uses one set of view ids when useUnifiedCard is set and another when it is not.
 * The translation state seen on the first bind is kept, and isTranslated compares it with the
 * latest state to choose original or translated text. onPageSelected and like actions reuse
 * bindData and updateLikeCount, which both need createView to have run first.
 */
package app.ui

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.review.gallery.GalleryViewerFragment
import com.ss.android.ugc.aweme.ecommerce.base.review.gallery.GalleryViewerViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

/**
 * 评论大图页 - 信息卡片页 View Holder
 */
class ReviewCardPageHolder(
    fragment: GalleryViewerFragment,
    viewModel: GalleryViewerViewModel,
    position: Int
) : GalleryPageHolder(fragment, viewModel, position) {

    /**
     * Null until createView runs; while null, bindData and updateLikeCount look up no views and
     * change nothing.
     */
    var rootView: View? = null
    /**
     * Captured from the first bind whose info has a non-null state, then never overwritten here,
     * so isTranslated can tell when the latest state differs from it.
     */
    var translationState: TranslationState? = null

    /** 是否为新版卡片（由 reviewCardUnificationVersion 决定）*/
    var useUnifiedCard: Boolean = false

    /**
     * The view is inflated without a parent and then added with full width, wrap-content height
     * and bottom gravity, so the card hugs the bottom edge of the container.
     */
    override fun createView(container: FrameLayout, callback: PanelCallback) {
        val context = container.context
        val view = LayoutInflaterUtils.inflate(context, R.layout.auu, null, false)
        rootView = view
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.BOTTOM }
        container.addView(view, params)
    }

    /**
     * A null reviewInfo returns at once and leaves every view as the previous bind left it.
     */
    override fun bindData(reviewInfo: ReviewInfo?) {
        val info = reviewInfo ?: return

        // Only the value "1" turns the new card on; when cardUi is null the flag keeps whatever an
        // earlier bind set.
        info.cardUi?.let { useUnifiedCard = it.reviewCardUnificationVersion == "1" }

        // 初始同步翻译状态
        if (translationState == null) {
            // Assigned only while still null, so rebinding after a translation toggle keeps the
            // original baseline for isTranslated.
            translationState = info.translationState
        }

        rootView?.apply {
            // 先隐藏控件
            findViewById<View>(R.id.yv1)?.let { setViewVisibility(View.GONE, it) }
            findViewById<View>(R.id.yv0)?.let { setViewVisibility(View.GONE, it) }
            findViewById<View>(R.id.zqa)?.let { setViewVisibility(View.GONE, it) }
            findViewById<View>(R.id.uiz)?.let { setViewVisibility(View.GONE, it) }
            findViewById<View>(R.id.zd2)?.let { setViewVisibility(View.GONE, it) }
            findViewById<View>(R.id.s39)?.let { setViewVisibility(View.GONE, it) }

            // ---- 用户头像 ----
            var avatar: Image? = null
            if (context?.isDarkMode(null) == true) {
                avatar = info.user?.defaultAvatar?.iconDark
            } else {
                avatar = info.user?.defaultAvatar?.icon
            }
            info.user?.avatar?.let { avatar = it }
            // The placeholder drawable shows until the avatar request finishes loading into the
            // image view.
            val avatarRequest = ImageLoader11.requestForAvatar(avatar).apply {
                placeholderResId = R.drawable.fg0
                target = findViewById<SmartImageView>(R.id.bc8)
            }
            avatarRequest.load()

            // ---- 新版限制用户名宽度 ----
            if (useUnifiedCard) {
                findViewById<TextView>(R.id.zpz)?.maxEms = 15
            }

            // ---- 用户名 ----
            findViewById<TextView>(R.id.zpz)?.text = info.user?.name

            // ---- 评论标题 ----
            findViewById<TextView>(R.id.znl)?.let { tv ->
                val displayTitle = if (isTranslated(info)) info.transData?.reviewTitle else info.title
                tv.setTextOrHide(displayTitle, true)
            }

            // ---- 默认显示 yv0、隐藏 yv1，新版相反 ----
            findViewById<View>(R.id.yv0)?.let { setViewVisibility(View.VISIBLE, it) }
            findViewById<View>(R.id.yv1)?.let { setViewVisibility(View.GONE, it) }

            if (useUnifiedCard) {
                findViewById<View>(R.id.yv1)?.let { setViewVisibility(View.VISIBLE, it) }
                findViewById<View>(R.id.yv0)?.let { setViewVisibility(View.GONE, it) }
                findViewById<TextView>(R.id.yop)?.let { tv ->
                    tv.setTextOrHide(info.headline, true)
                }
                // The avatar's top margin is set in both branches (8dp with a headline, 0 without)
                // so a reused view does not keep the previous review's margin.
                if (!info.headline.isNullOrEmpty()) {
                    setViewMarginTop(8.dp.toPx(), findViewById<View>(R.id.bc8))
                } else {
                    setViewMarginTop(0, findViewById<View>(R.id.bc8))
                }
            }

            // ---- 评分 ----
            val starViewId = if (useUnifiedCard) R.id.zd2 else R.id.s39
            // The star view is chosen per variant, and both were hidden earlier, so only the
            // matching one can reappear.
            val starRating = findViewById<StarRatingView?>(starViewId)
            if (info.rating != null) {
                starRating?.let { star ->
                    setViewVisibility(View.VISIBLE, star)
                    star.setStarSize(16)
                    star.setNoneTypeStarTintColor(R.attr.e8)
                    // The rating string is parsed to a float; if it cannot be parsed, setRate is
                    // skipped and the stars keep their earlier rate.
                    info.rating?.toFloatOrNullSafe()?.let { star.setRate(it) }
                }
            } else {
                starRating?.let { setViewVisibility(View.GONE, it) }
            }

            // ---- 评论正文 ----
            var reviewContent: String? = info.content
            // When isTranslated holds, the translated display text replaces the original body.
            val translated = isTranslated(info)
            if (translated) {
                val transData = info.transData
                // A missing transData or display text gives an empty string, which then fails the
                // check below and hides the body.
                val displayText = transData?.displayText ?: ""
                reviewContent = displayText
            }

            if (reviewContent.isNotNullOrEmpty()) {
                findViewById<ExpandableReviewView?>(R.id.ynt)?.let { ev ->
                    setViewVisibility(View.VISIBLE, ev)
                    ev.setContentFont(41)
                    ev.setMoreFont(42)
                    ev.setContentColor(R.attr.e5)
                    ev.setLessColor(R.attr.e5)
                    ev.setMoreDotText("...")
                    ev.setDisplayShowLess(useUnifiedCard)     // V2 显示“收起”按钮
                    ev.setViewSource(0)
                    setViewMinHeight(0, ev)

                    // Screen width minus 16dp on each side; for example a 1080px screen at density
                    // 3 gives 1080 - 96 = 984px.
                    val availableWidth = ev.context.getScreenWidthPx() - 16.dp.toPx() * 2

                    // Lays the text out at the content view's text size to count its lines; more
                    // than 4 lines counts as multi-line.
                    val measurePaint = TextPaint().apply { textSize = ev.getContentFromXml().textSize }
                    val layout = buildStaticLayout(
                        ev.getContentFromXml(), reviewContent, measurePaint, availableWidth, null, true
                    )
                    val isMultiLine = layout.lineCount > 4

                    if (useUnifiedCard) {
                        // Long, expandable text gets the two-argument collapsed form, and anything
                        // else gets the 4-line form. The listeners then switch between full and
                        // collapsed text on each tap.
                        if (isMultiLine && info.expandable) {
                            ev.setCollapsedText(reviewContent!!, availableWidth)
                        } else {
                            ev.setCollapsedText(reviewContent!!, availableWidth, 4, useUnifiedCard)
                        }
                        ev.setExpandListener {
                            ev.setExpandedText(reviewContent!!)
                        }
                        ev.setCollapseListener {
                            ev.setCollapsedText(reviewContent!!, availableWidth, 4, useUnifiedCard)
                        }
                    } else {
                        // V1：最多显示 4 行
                        applyV1Truncation(ev, reviewContent, availableWidth)
                    }
                }
            } else {
                // An empty or null body hides the whole expandable view.
                findViewById<View?>(R.id.ynt)?.let { setViewVisibility(View.GONE, it) }
            }

            val priceViewId = if (useUnifiedCard) R.id.zqa else R.id.uiz
            val priceText = findViewById<TuxTextView?>(priceViewId)

            if (useUnifiedCard) {
                // In the new card the price container is shown, and the zf4 view's top margin is
                // 12dp with a headline or 8dp without.
                findViewById<View>(R.id.zew)?.let { setViewVisibility(View.VISIBLE, it) }
                setViewMarginTop(
                    (if (!info.headline.isNullOrEmpty()) 12 else 8).dp.toPx(),
                    findViewById<View>(R.id.zf4)
                )
            }

            // ---- 价格 ----
            priceText?.let { tv ->
                if (info.priceText.isNotNullOrEmpty()) {
                    // With price text the view takes colour e7; only the matching action type with
                    // non-empty action text recolours it and makes it clickable.
                    tv.setTextOrHide(info.priceText, true)
                    tv.setTextColorRes(R.attr.e7)
                    if (info.actionType == ReviewActionType.YOTPO.type && info.actionText.isNotNullOrEmpty()) {
                        tv.setTextColorRes(R.attr.ba)
                        setViewClickListener({
                            DispatchListener.onCardYotpoClick(tv, info)
                        }, tv)
                    }
                } else {
                    // Without price text both the new-card price container and the price view are
                    // hidden.
                    findViewById<View>(R.id.zew)?.let { setViewVisibility(View.GONE, it) }
                    setViewVisibility(View.GONE, tv)
                }
            }

            val secondaryId = if (useUnifiedCard) R.id.zeq else R.id.srr
            val secondaryText = findViewById<TextView?>(secondaryId)
            // The secondary text view is chosen per variant and hidden when there is no text.
            if (info.secondaryText.isNotNullOrEmpty()) {
                secondaryText?.setTextOrHide(info.secondaryText, true)
            } else {
                secondaryText?.let { setViewVisibility(View.GONE, it) }
            }

            // ---- 标签 ----
            val likeLabelId = if (useUnifiedCard) R.id.zet else R.id.zil
            val likeLabel = findViewById<TextView?>(likeLabelId)
            if (info.likeLabel.isNotNullOrEmpty()) {
                likeLabel?.let { setViewVisibility(View.VISIBLE, it) }
                // The label starts with likeLabel, and the new card appends " | name value". For
                // example "Liked", aspect name " Size " and value "M" give "Liked | Size M".
                val labelBuilder = StringBuilder().apply {
                    append(info.likeLabel)
                    info.aspectValue?.let {
                        val aspectLabel = info.aspectItem?.aspectNameText?.trim() ?: ""
                        val aspectText = "$aspectLabel $it"
                        if (useUnifiedCard) {
                            append(" | $aspectText")
                        }
                    }
                }
                likeLabel?.text = labelBuilder
            } else {
                likeLabel?.let { setViewVisibility(View.GONE, it) }
            }

            // ---- 点赞图标 + 点赞数 ----
            val likeIconId = if (useUnifiedCard) R.id.zes else R.id.m4f
            val likeCountId = if (useUnifiedCard) R.id.zer else R.id.m4w
            val likeIconView = findViewById<View>(likeIconId)
            val likeCountView = findViewById<View>(likeCountId)

            updateLikeCount(info.liked, info.likeCount)

            likeIconView?.let {
                // The like icon and the count both dispatch the same like action for this holder
                // and info.
                setViewClickListener({
                    DispatchListener.onLikeClick(this@ReviewCardPageHolder, info)
                }, it)
            }
            likeCountView?.let {
                setViewClickListener({
                    DispatchListener.onLikeClick(this@ReviewCardPageHolder, info)
                }, it)
            }

            // ---- 翻译按钮（zey）与翻译标签（zez），先隐藏 ----
            val translationButton = findViewById<TuxTextView?>(R.id.zey)
            // Button, label and zex start hidden, and only the button block below can fill them
            // again.
            translationButton?.let { setViewVisibility(View.GONE, it) }

            val translationLabelView = findViewById<TuxTextView?>(R.id.zez)
            translationLabelView?.let { setViewVisibility(View.GONE, it) }

            findViewById<View?>(R.id.zex)?.let { setViewVisibility(View.GONE, it) }

            // ---- 更新翻译按钮文本与标签 ----
            translationButton?.let { tv ->
                val currentState = info.translationState
                // The button text follows the latest state. Both show states use colour ba,
                // translating or loading uses a0u, and any other state gives an empty string.
                val buttonText = when (currentState) {
                    TranslationState.SHOW_TRANSLATION -> {
                        tv.setTextColorRes(R.attr.ba)
                        fragment.context?.getString(R.string.y4i) ?: ""
                    }
                    TranslationState.SHOW_ORIGINAL -> {
                        tv.setTextColorRes(R.attr.ba)
                        fragment.context?.getString(R.string.y4j) ?: ""
                    }
                    TranslationState.TRANSLATING,
                    TranslationState.LOADING -> {
                        tv.setTextColorRes(R.attr.a0u)
                        fragment.context?.getString(R.string.y4k) ?: ""
                    }
                    else -> ""
                }

                // The label shows the translation label when translated text is on screen and the
                // fallback label otherwise.
                val displayLabel = if (isTranslated(info)) {
                    info.transData?.translationLabel ?: ""
                } else {
                    info.fallbackLabel ?: ""
                }

                tv.setTextOrHide(buttonText, true)
                translationLabelView?.setTextOrHide(displayLabel, true)

                // If button text, label and 40dp exceed the screen width, the label moves under
                // the button at the parent's start with a 4dp top margin. For example, on a 1080px
                // screen at density 3, 500 + 480 + 120 = 1100 > 1080, so it moves.
                val screenWidth = fragment.context.getScreenWidthPx()
                val buttonTextWidth = tv.paint?.measureText(buttonText) ?: 0f
                val labelWidth = translationLabelView?.paint?.measureText(displayLabel) ?: 0f
                // 一行放不下时，标签换到按钮下方
                if (buttonTextWidth + labelWidth + 40.dp.toPx() > screenWidth && translationLabelView != null) {
                    val params = translationLabelView.layoutParams as? ConstraintLayout.LayoutParams
                    params?.apply {
                        topToTop = ConstraintSet.UNSET
                        bottomToBottom = ConstraintSet.UNSET
                        endToEnd = ConstraintSet.UNSET
                        topToBottom = R.id.zey
                        startToStart = ConstraintSet.PARENT_ID
                        topMargin = 4.dp.toPx()
                    }
                    translationLabelView.applyLayoutParams(params)
                }

                // 显示翻译按钮时绑定事件
                if (tv.visibility == View.VISIBLE) {
                    tv.bindEvent(
                        observer = ExposureListener(),
                        reportEvent = {
                            ReviewPageEvent.onTranslateButtonShow(buttonText, info)
                        }
                    )
                    setViewClickListener({
                        DispatchListener.onTitleTranslationClick(this@ReviewCardPageHolder, info, buttonText)
                    }, tv)
                }
            }

            // ---- 页脚 ----
            findViewById<View?>(R.id.zev)?.let { setViewVisibility(View.GONE, it) }
            findViewById<View?>(R.id.yyz)?.let { setViewVisibility(View.GONE, it) }
            if (info.priceText.isNotNullOrEmpty() && info.footerText.isNotNullOrEmpty()) {
                findViewById<View>(R.id.zev)?.let { setViewVisibility(View.VISIBLE, it) }
            }
            if (info.footerText.isNotNullOrEmpty()) {
                findViewById<TuxTextView?>(R.id.yyz)?.apply {
                    setTextColorRes(R.attr.e7)
                    setTextOrHide(info.footerText, true)
                }
            }

            // ---- 来源信息 ----
            findViewById<View?>(R.id.yz6)?.let { sourceView ->
                setViewVisibility(View.GONE, sourceView)
                val sourceInfo = info.sourceInfo
                if (sourceInfo != null &&
                    (sourceInfo.link.isNotNullOrEmpty() ||
                            (sourceInfo.title.isNotNullOrEmpty() && sourceInfo.content != null))
                ) {
                    setViewVisibility(View.VISIBLE, sourceView)
                    setViewClickListener({
                        DispatchListener.onReviewSourceClick(this@ReviewCardPageHolder, info)
                    }, sourceView)
                }
            }

            // ---- 商店名称 ----
            val storeName = info.storeName
            // The store row is hidden first and shown for any non-null store name, even an empty
            // one. The name is put in place of {{store_name}} in the string resource.
            findViewById<View?>(R.id.v20)?.let { setViewVisibility(View.GONE, it) }
            findViewById<View?>(R.id.zeu)?.let { setViewVisibility(View.GONE, it) }
            if (storeName != null) {
                findViewById<View?>(R.id.v20)?.let { setViewVisibility(View.VISIBLE, it) }
                findViewById<View?>(R.id.zeu)?.let { setViewVisibility(View.VISIBLE, it) }
                val storePattern = fragment.context?.getString(R.string.ht0)
                findViewById<TextView?>(R.id.zeu)?.let {
                    it.text = storePattern?.replace("{{store_name}}", storeName)
                }
            }

            // ---- 属性方面 ----
            if (info.aspectValue.isNotNullOrEmpty()) {
                // lmq holds the aspect value and is shown together with lmf, and both are hidden
                // when there is no value.
                findViewById<View>(R.id.lmq)?.let { setViewVisibility(View.VISIBLE, it) }
                findViewById<View>(R.id.lmf)?.let { setViewVisibility(View.VISIBLE, it) }
                findViewById<TextView?>(R.id.lmq)?.text = info.aspectValue
            } else {
                findViewById<View>(R.id.lmq)?.let { setViewVisibility(View.GONE, it) }
                findViewById<View?>(R.id.lmf)?.let { setViewVisibility(View.GONE, it) }
            }
        }
    }

    /**
     * V1 版本截断逻辑（最多 4 行，手动裁剪并补省略号）
     */
    private fun applyV1Truncation(
        ev: ExpandableReviewView,
        reviewContent: CharSequence?,
        availableWidth: Int
    ) {
        // Text width is the available width minus the view's start and end padding, which is the
        // width the ellipsis helper measures against.
        val spannableFormatter = ReviewText.getListReviewSpannableFormatter()
        val textWidth = availableWidth - ev.paddingStart - ev.paddingEnd

        ReviewLogger.i("viewWidth: $availableWidth")
        ReviewLogger.i("textWidth: $textWidth")

        val tv = ev.getContentFromXml()
        try {
            // With ellipsize cleared and maxLines at 4, the helper controls how the text is cut.
            tv.ellipsize = null
            tv.maxLines = 4
            tv.text = spannableFormatter(SpannableString.valueOf(reviewContent ?: ""))

            val helper = EllipsisSpanHelper(
                textView = tv,
                suffixText = "...",
                maxLines = 4
            )
            // The helper cuts the raw content to at most 4 lines at textWidth and reports whether
            // it cut anything, which chooses the branch below.
            val cleanedText: SpannableString = helper.ellipsize(
                text = SpannableString.valueOf(reviewContent ?: ""),
                width = textWidth
            )

            if (helper.isTruncated) {
                // 被裁剪 → 添加省略号后缀
                tv.text = spannableFormatter(
                    spannableFormatter(SpannableStringBuilder(cleanedText).append("..."))
                )
            } else {
                // 未被裁剪 → 保持干净文本
                tv.text = spannableFormatter(
                    spannableFormatter(SpannableStringBuilder(cleanedText))
                )
            }

            val measurePaint = TextPaint().apply { textSize = tv.textSize }
            // contentHeight is measured from the text finally set, so the expandable view knows
            // the height of the truncated text.
            ev.contentHeight = buildStaticLayout(tv, tv.text, measurePaint, textWidth, null, true).height
        } catch (e: Exception) {
            // Any exception falls back to the raw content and still measures contentHeight, so the
            // view always gets a height.
            ReviewLogger.e("setTextV1 throw exception: ${Log.getStackTraceString(e)}")
            tv.text = reviewContent
            val measurePaint = TextPaint().apply { textSize = tv.textSize }
            ev.contentHeight = buildStaticLayout(tv, tv.text, measurePaint, textWidth, null, true).height
        }

        ReviewLogger.i("content text: ${tv.text}")
        ReviewLogger.i("content height: ${ev.contentHeight}")
    }

    /**
     * 更新点赞图标及计数。
     */
    fun updateLikeCount(isLiked: Boolean?, likeCount: Int?) {
        // Views are looked up again on each call, so this works when called from outside bindData,
        // using the current useUnifiedCard.
        val likeCountView = rootView?.findViewById<TuxTextView?>(if (useUnifiedCard) R.id.zer else R.id.m4w)
        val likeIconView  = rootView?.findViewById<TuxIconView?>(if (useUnifiedCard) R.id.zes else R.id.m4f)

        val iconRes: Int
        val colorRes: Int
        // When liked, the new card uses the filled thumbs-up with a0u and the old card uses the
        // filled heart with a11. When not liked, both use the outline icon with e7.
        if (isLiked == true) {
            if (useUnifiedCard) {
                iconRes = R.raw.icon_thumbs_up_fill
                colorRes = R.attr.a0u
            } else {
                iconRes = R.raw.icon_heart_fill
                colorRes = R.attr.a11
            }
            likeCountView?.setTextColorRes(if (useUnifiedCard) R.attr.e7 else R.attr.a11)
        } else {
            if (useUnifiedCard) {
                iconRes = R.raw.icon_thumbs_up
            } else {
                iconRes = R.raw.icon_heart
            }
            colorRes = R.attr.e7
            likeCountView?.setTextColorRes(R.attr.e7)
        }
        likeIconView?.setTuxIcon(IconDrawableBuilder().apply {
            this.iconRes = iconRes
            this.tintAttr = colorRes
        })

        // A count of exactly 0 hides the count and divider m4z; the new card then shows the count
        // view again with a fixed string resource instead of a number.
        if (likeCount != null && likeCount == 0) {
            likeCountView?.let { setViewVisibility(View.GONE, it) }
            rootView?.findViewById<View>(R.id.m4z)?.let { setViewVisibility(View.GONE, it) }
            if (useUnifiedCard && likeCountView != null) {
                setViewVisibility(View.VISIBLE, likeCountView)
                likeCountView.text = rootView?.resources?.getString(R.string.y4g)
            }
        } else {
            // For other counts, the divider follows the visibility of the old secondary text view
            // srr.
            likeCountView?.let { setViewVisibility(View.VISIBLE, it) }
            rootView?.findViewById<View>(R.id.m4z)?.let { divider ->
                val secondaryVisible = rootView?.findViewById<View>(R.id.srr)?.visibility == View.VISIBLE
                setViewVisibility(if (secondaryVisible) View.VISIBLE else View.GONE, divider)
            }
            likeCountView?.text = likeCount.toString()
        }
    }

    /**
     * 判断当前是否显示与首次绑定时相反的翻译内容。
     *
     *  - translationState: 首次绑定时的显示状态
     *  - info.translationState: 最新状态
     */
    fun isTranslated(info: ReviewInfo): Boolean {
        // True only when the first-bind state and the latest state are the two opposite show
        // states and transData exists. For example, SHOW_ORIGINAL then SHOW_TRANSLATION gives
        // true, while SHOW_TRANSLATION on both gives false.
        return translationState == TranslationState.SHOW_ORIGINAL &&
                info.translationState == TranslationState.SHOW_TRANSLATION &&
                info.transData != null
                || translationState == TranslationState.SHOW_TRANSLATION &&
                info.translationState == TranslationState.SHOW_ORIGINAL &&
                info.transData != null
    }

    override fun onPageSelected(index: Int) {
        // The position is stored even when the index is out of range; with a null list the size is
        // 0, so nothing is posted or bound.
        viewModel?.currentPosition = index
        val reviewItemsList = viewModel?.reviewItems?.value
        val size = reviewItemsList?.size ?: 0
        if (index < size) {
            // postValue delivers the selected review to observers asynchronously, while bindData
            // refreshes this page right away.
            viewModel?.selectedReviewData?.postValue(reviewItemsList?.get(index)?.reviewInfo)
            bindData(reviewItemsList?.get(index)?.reviewInfo)
        }
    }
}

/*
 * Fills a recycled barrage item view from one BarrageMessage. bind first calls resetLayouts to
 * hide optional parts, then shows either a left avatar or a badge, loads a background and formats
 * the content text, shortening user names if the text is too wide. It then shows or hides a right
 * icon and attaches a click listener. Views are found lazily by id and may be null, so each access
 * is null-guarded and a missing view is skipped. The width limit computed at the top of bind feeds
 * only the name-shortening step, and BackgroundImageCallback receives this binder when a
 * background is loaded.
 */
package app.ui

import callbacks.BackgroundImageCallback
import callbacks.NotifyItemFactory

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.livesdk.livesetting.barrage.BarrageBadgeForceLayoutSetting
import com.bytedance.android.livesdk.model.message.BarrageMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R

class BarrageMessageBinder(
    val itemView: View,
    val fixedSizeLayout: FixedSizeFrameLayout?,
    val barrageWidget: BarrageWidget,
    notifyItemFactory: NotifyItemFactory
) : BarrageItemBinder {

    /**
     * The NotifyItemFactory argument is exposed as a plain function type from message to
     * NotifyItem.
     */
    val notifyItemFactory: (BarrageMessage) -> NotifyItem = notifyItemFactory

    /**
     * Set from outside this class; when non-null, resetLayouts hides it at the start of every
     * bind.
     */
    var overlayLayout: FrameLayout? = null

    /**
     * Each view is looked up once, on first access, and is null if the layout lacks that id.
     */
    private val constraintLayout: ConstraintLayout? by lazy { itemView.findViewById<ConstraintLayout>(R.id.kil) }
    private val leftIconView: AvatarView? by lazy { itemView.findViewById<AvatarView>(R.id.ebm) }
    private val badgeView: LiveBadgeView? by lazy { itemView.findViewById<LiveBadgeView>(R.id.kas) }
    val contentTextView: ScalableTextView? by lazy { itemView.findViewById<ScalableTextView>(R.id.d5) }
    private val rightIconView: AvatarView? by lazy { itemView.findViewById<AvatarView>(R.id.ic6) }
    val backgroundLayout: LinearLayout? by lazy { itemView.findViewById<LinearLayout>(R.id.vsh) }
    private val firstTextView: ScalableTextView? by lazy { itemView.findViewById<ScalableTextView>(R.id.hpu) }
    private val secondTextView: ScalableTextView? by lazy { itemView.findViewById<ScalableTextView>(R.id.mhi) }

    override fun bind(params: BarrageBindParams, state: BarrageBindState) {
        // Reset runs before the null check, so even a binding without a message leaves the
        // optional parts hidden instead of showing the previous item's state.
        resetLayouts(itemView)
        val message = params.message ?: return

        val animationData = message.animationData
        // Animation data only adds the video padding to the width budget; the background callback
        // receives a separate check of the same condition.
        val videoToAlbum = animationData != null

        // Estimated icon widths in dp: the icon's own width when positive, else 16 dp, or 0 when
        // the icon is absent.
        val leftWidth = message.icon?.let { icon ->
            icon.width.takeIf { it > 0 }?.toFloat() ?: DEFAULT_ICON_SIZE_DP
        } ?: 0f
        val rightWidth = message.rightIcon?.let { icon ->
            icon.width.takeIf { it > 0 }?.toFloat() ?: DEFAULT_ICON_SIZE_DP
        } ?: 0f
        val horizontalPadding =
            DisplayUtils.getResourcesOrNull()?.getDimension(R.dimen.arb)?.times(2) ?: 0f
        val videoIconPadding =
            if (videoToAlbum) (DisplayUtils.getResourcesOrNull()?.getDimension(R.dimen.ks) ?: 0f) else 0f
        val iconSpacing =
            DisplayUtils.getResourcesOrNull()?.getDimension(R.dimen.kd) ?: 0f
        val leftSpacing = TextFormatters.spacing
        val screenWidthPx = DisplayUtils.getScreenWidth()
        val iconsWidthPx = DisplayUtils.dpToPx(leftWidth + rightWidth)
        // Example: take a 1080 px screen and a 16 dp left icon with no right icon at 3x density
        // (48 px). With 24 px of doubled padding, no animation, spacing 10 and icon spacing 8,
        // that leaves 1080 - 48 - 24 - 0 - 10 - 8 = 990 px for the text.
        val maxContentWidth =
            screenWidthPx - iconsWidthPx - horizontalPadding - videoIconPadding - leftSpacing - iconSpacing

        val leftIconDisplayType = message.leftIconDisplayType
        val icon = message.icon
        val badge = message.badge

        // 0 shows the left icon, 1 shows the badge; otherwise both are hidden.
        when {
            // Width and height are taken in dp and converted to px, each falling back to the
            // R.dimen.kc size, or 0 without a host context. The loader is given the same size as
            // the view.
            leftIconDisplayType == 0 && icon != null -> {
                // 0 and 8 match View.VISIBLE and View.GONE, so each branch leaves at most one of
                // avatar and badge visible.
                leftIconView?.let { ViewUtils.setVisibility(it, 0) }
                badgeView?.let { ViewUtils.setBadgeVisibility(it, 8) }
                val sizePx = icon.width
                val widthPx = if (sizePx > 0) {
                    DisplayUtils.dpToPx(sizePx.toFloat()).toInt()
                } else {
                    DisplayUtils.getHostContext()
                        ?.resources
                        ?.getDimensionPixelSize(R.dimen.kc)
                        ?: 0
                }
                val heightPx = icon.height
                val heightResult = if (heightPx > 0) {
                    DisplayUtils.dpToPx(heightPx.toFloat()).toInt()
                } else {
                    DisplayUtils.getHostContext()
                        ?.resources
                        ?.getDimensionPixelSize(R.dimen.kc)
                        ?: 0
                }
                val iconView = leftIconView
                iconView?.let { view ->
                    ViewUtils.setLayoutParams(view, view.layoutParams?.apply {
                        width = widthPx
                        height = heightResult
                    })
                }
                val request = ImageLoader2.getInstance()
                    .load(ImageUrlHelper.extractUrl(icon))
                request.scaleType = ImageView.ScaleType.CENTER_CROP
                request.overrideWidth = widthPx
                request.overrideHeight = heightResult
                request.placeholderResId = R.drawable.ezd
                request.into(iconView)
            }
            leftIconDisplayType == 1 && badge != null -> {
                badgeView?.let { ViewUtils.setBadgeVisibility(it, 0) }
                leftIconView?.let { ViewUtils.setVisibility(it, 8) }
                // The left margin is cleared only when the badge uses LinearLayout params; any
                // other param type is left untouched.
                val marginParams = badgeView?.layoutParams as? LinearLayout.LayoutParams
                marginParams?.leftMargin = 0
                // loadBadges takes a list, so the single badge is wrapped in one.
                val badgeList = mutableListOf<BadgeStruct>().apply { add(badge) }
                badgeView?.loadBadges(
                    false,
                    badgeList,
                    UserService.getInstance().user().getCurrentUser(),
                    1,
                    null,
                    null,
                    true
                )

                val fixedSize = fixedSizeLayout
                // The fixed-size parent is relaid out only when it has fixed size enabled and the
                // BarrageBadgeForceLayoutSetting value is true.
                if (fixedSize?.enableFixedSize == true &&
                    BarrageBadgeForceLayoutSetting.getValue()
                ) {
                    fixedSize.relayoutRunnable.run()
                }
            }
            else -> {
                leftIconView?.let { ViewUtils.setVisibility(it, 8) }
                badgeView?.let { ViewUtils.setBadgeVisibility(it, 8) }
            }
        }

        val background = message.backGround
        val actualVideoToAlbum = message.animationData != null
        val imageHeight = DisplayUtils.getHostContext()
            ?.resources
            ?.getDimensionPixelSize(R.dimen.kh)
            ?: 0

        // Without a background this layout stays hidden, because it is the same R.id.vsh view that
        // resetLayouts hid.
        if (background != null) {
            backgroundLayout?.let { ViewUtils.setLinearLayoutVisibility(0, it) }
            // Clearing the drawable first keeps a recycled view from showing the previous
            // message's background until the loader sets the new one.
            backgroundLayout?.background = null
            backgroundLayout?.let { layout ->
                ViewUtils.setLinearLayoutParams(
                    layout,
                    backgroundLayout?.layoutParams?.also { it.height = imageHeight }
                )
            }
            backgroundLayout?.let { view ->
                BackgroundImageLoader.loadBackground(
                    background,
                    view,
                    DisplayUtils.isRtl(),
                    imageHeight,
                    BackgroundImageCallback(this, actualVideoToAlbum, 3)
                )
            }
        }

        val useMarquee = message.useMarquee
        val pieceText = message.commonBarrageContent

        // When commonBarrageContent is null, this block is skipped and the text views keep their
        // earlier state.
        if (pieceText != null) {
            // Only contentTextView carries this content; the other two text views are hidden.
            firstTextView?.let { ViewUtils.setTextVisibility(it, 8) }
            secondTextView?.let { ViewUtils.setTextVisibility(it, 8) }
            contentTextView?.let { ViewUtils.setTextVisibility(it, 0) }
            contentTextView?.let { textView ->
                ViewUtils.setMarginLayoutParams(
                    textView,
                    (contentTextView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        marginStart = DisplayUtils.dpToPx(4f).toInt()
                    }
                )
            }
            contentTextView?.setIncludeFontPadding(true)
            // A marquee only scrolls while the TextView is selected, which is why isSelected is
            // set. Otherwise, long text ends with an ellipsis.
            if (useMarquee) {
                contentTextView?.ellipsize = TextUtils.TruncateAt.MARQUEE
                contentTextView?.isHorizontalFadingEdgeEnabled = true
                contentTextView?.isSelected = true
            } else {
                contentTextView?.ellipsize = TextUtils.TruncateAt.END
            }

            // The appearance is set before the typeface, so the weight applied below is not
            // replaced by the style.
            contentTextView?.setTextAppearance(R.style.qq)

            // Only 700 and 500 are kept as they are; any other positive weight, such as 600,
            // becomes 400. A missing or non-positive weight gives 500.
            val weight = pieceText.defaultFormat?.weight ?: 0
            if (weight > 0) {
                val resolvedWeight = when (weight) {
                    700 -> 700
                    500 -> 500
                    else -> 400
                }
                TextStyleHelper.applyTypeface(resolvedWeight, contentTextView)
            } else {
                TextStyleHelper.applyTypeface(500, contentTextView)
            }

            contentTextView?.apply {
                val paint = paint
                val formatted = run {
                    // Only USER pieces can be shortened. With none, or when the full text measures
                    // under maxContentWidth, the formatted text is used unchanged.
                    val pieces = pieceText.pieces.filter {
                        it.type == TextPieceType.USER.pieceType
                    }
                    val text = TextFormatters.formatText(pieceText)
                    if (pieces.isEmpty()) {
                        text
                    } else {
                        val originalWidth = paint.measureText(text.toString())
                        if (originalWidth < maxContentWidth) {
                            text
                        } else {
                            // Shorten the user names so the whole text fits into maxContentWidth.
                            try {
                                // Example: the text is 500 px wide and the limit is 400 px, so
                                // overflow is 100. Two names measuring 100 and 60 give
                                // userTextWidth 160, and reduceWidth is (160 - 100) / 2 = 30 px
                                // per name.
                                val overflow = originalWidth - maxContentWidth
                                var userTextWidth = 0f
                                pieces.forEach { piece ->
                                    userTextWidth += paint.measureText(
                                        TextFormatter.formatUser(piece.userValue.user, null)
                                            ?.toString()
                                            .orEmpty()
                                    )
                                }

                                var reduceWidth = (userTextWidth - overflow) / pieces.size.toFloat()
                                // If the names are narrower than the overflow, say 80 px in total
                                // for two names with overflow 100, the result (80 - 100) / 2 = -10
                                // is negative. Each name then gets 80 / 2 / 2 = 20 px instead, so
                                // the text can still exceed the limit.
                                if (reduceWidth < 0f) {
                                    reduceWidth = userTextWidth / pieces.size / 2f
                                }

                                // Each user piece is turned into a STRING piece fitted to
                                // reduceWidth. This changes the message's own pieces, so a later
                                // bind of the same message finds no user pieces.
                                pieces.forEach { piece ->
                                    piece.type = TextPieceType.STRING.pieceType
                                    piece.stringValue = TextFormatters.fitPieceWidth(piece, paint, reduceWidth)
                                }

                                // The pattern is taken from the cached pattern for the key when
                                // that is non-empty, then from defaultPattern, and otherwise is an
                                // empty string.
                                val pattern = when {
                                    pieceText.key != null &&
                                        !TextUtils.isEmpty(
                                            TextPatternCache.getInstance()
                                                .getPattern(pieceText.key)
                                        ) -> TextPatternCache.getInstance().getPattern(pieceText.key)
                                    pieceText.defaultPattern != null -> pieceText.defaultPattern
                                    else -> ""
                                }.orEmpty()

                                // Each {N:user} placeholder becomes {N:string} so the pattern
                                // refers to the pieces now typed STRING; for example, "{0:user}
                                // joined" becomes "{0:string} joined", with $1 keeping the index.
                                val regex = "\\{(\\d+):user\\}".toRegex()
                                val updatedPattern = regex.replace(
                                    pattern,
                                    StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder()
                                            .append("{$1:")
                                            .append("string")
                                            .append('}')
                                    )
                                )

                                TextFormatter.replaceWithEmoji(updatedPattern, pieceText, null)
                            } catch (_: Exception) {
                                // Any exception falls back to the unshortened text, but pieces
                                // already converted stay converted.
                                text
                            }
                        }
                    }
                }
                setText(formatted)
            }
        }

        val rightIcon = message.rightIcon
        // The right icon uses the same sizing and loading rules as the left avatar, but falls back
        // to the R.dimen.ki size.
        if (rightIcon != null) {
            rightIconView?.let { ViewUtils.setVisibility(it, 0) }
            val iconView = rightIconView
            val sizePx = rightIcon.width
            val widthPx = if (sizePx > 0) {
                DisplayUtils.dpToPx(sizePx.toFloat()).toInt()
            } else {
                DisplayUtils.getHostContext()
                    ?.resources
                    ?.getDimensionPixelSize(R.dimen.ki)
                    ?: 0
            }
            val heightPx = rightIcon.height
            val heightResult = if (heightPx > 0) {
                DisplayUtils.dpToPx(heightPx.toFloat()).toInt()
            } else {
                DisplayUtils.getHostContext()
                    ?.resources
                    ?.getDimensionPixelSize(R.dimen.ki)
                    ?: 0
            }
            iconView?.let { view ->
                ViewUtils.setLayoutParams(view, view.layoutParams?.apply {
                    width = widthPx
                    height = heightResult
                })
            }
            val request = ImageLoader2.getInstance()
                .load(ImageUrlHelper.extractUrl(rightIcon))
            request.scaleType = ImageView.ScaleType.CENTER_CROP
            request.overrideWidth = widthPx
            request.overrideHeight = heightResult
            request.placeholderResId = R.drawable.ezd
            request.into(iconView)
        } else {
            rightIconView?.let { ViewUtils.setVisibility(it, 8) }
        }

        val context = params.context
        val schema = message.schema
        val clickEnabled = params.clickEnabled
        // The click listener is set on every bind, even when there is no background and the layout
        // stays hidden.
        backgroundLayout?.let { layout ->
            ViewUtils.setClickListener(
                layout,
                BarrageSchemaClickListener(
                    context,
                    schema,
                    this,
                    message,
                    clickEnabled
                )
            )
        }
    }

    /**
     * Shows the constraint container and hides the optional parts. Three of them are looked up on
     * root at each call rather than through the cached fields.
     */
    fun resetLayouts(root: View) {
        constraintLayout?.let { ViewUtils.setConstraintLayoutVisibility(0, it) }
        overlayLayout?.let { ViewUtils.setFrameLayoutVisibility(8, it) }
        ViewUtils.setVisibilityFor(8, root.findViewById(R.id.efv))
        ViewUtils.setVisibilityFor(8, root.findViewById(R.id.vsh))
        ViewUtils.setVisibilityFor(8, root.findViewById(R.id.hpu))
    }

    private companion object {
        /**
         * Used only to estimate the text width budget; the icon views themselves fall back to
         * dimension resources.
         */
        const val DEFAULT_ICON_SIZE_DP = 16f
    }
}

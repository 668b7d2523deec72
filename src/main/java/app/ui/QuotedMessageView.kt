/*
 * Shows a quoted message above the chat input: the constructor inflates the layout, caches its
 * child views, themes their backgrounds and text color and wires the close action, then bind or
 * setDataV2 fills the same views from one of two data shapes. Both methods share the same
 * sequence: set the text, cap its width by the space left beside the thumbnail, rebind the tap
 * handler, then show or hide the media thumbnail and the audio duration badge for the content
 * kind. The views and the lazily created durationBadge are reused across calls, so each branch
 * must reset whatever the previous bind turned on.
 */
package app.ui

import app.lambdas.ListenerLambda
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5

/**
 * 输入框上方的引用消息预览。
 */
class QuotedMessageView : LinearLayout {

    val quoteDivider: View
    val contentBackground: View
    val contentContainer: LinearLayout
    val contentText: TuxTextView
    val shapeLayout: ShapeClipLayout
    val mediaImage: SmartImageView
    val playIcon: TuxIconView
    /**
     * The close action; the constructor binds the onCloseClick callback to it.
     */
    val actionView: View
    /**
     * Created only the first time audio content is bound, then kept and reused; non-audio branches
     * hide it only if it already exists.
     */
    var durationBadge: DurationBadgeAlt? = null

    constructor() : super(null) { throw NullPointerException() }

    /**
     * The view lookups must follow inflate, because they search the children it adds; the styling
     * below relies on those fields being set.
     */
    constructor(context: Context, onCloseClick: AwS532S0100000_5) : super(context, null, 0) {
        inflate(context, R.layout.crz, this)
        quoteDivider = findViewById(R.id.jvj)
        contentBackground = findViewById(R.id.jvq)
        contentContainer = findViewById(R.id.jvk)
        contentText = findViewById(R.id.jvs)
        shapeLayout = findViewById(R.id.jvp)
        mediaImage = findViewById(R.id.jvo)
        playIcon = findViewById(R.id.jvr)
        actionView = findViewById(R.id.jvl)
        ViewUtils5.bindClick(ListenerLambda(onCloseClick, 137), actionView)

        val bgColor = resolveAttr(R.attr.zc)
        val bubbleColor = resolveAttr(BubbleAttrs.bgColorAttr)
        // Both backgrounds use the same blend of the two theme colors, differing only in corner
        // radius (2dp for the background strip, 12dp for the container).
        val blended = ColorUtils8.blend(bgColor, bubbleColor)
        contentBackground.background = RoundRectDrawable(DpConverter2.dp(2), blended)
        contentContainer.background = RoundRectDrawable(DpConverter2.dp(12), blended)
        // The placeholder and the overlay each get their own drawable instance, both rounded at
        // 4dp in the R.attr.zc color.
        mediaImage.setPlaceholderImage(RoundRectDrawable(DpConverter2.dp(4), resolveAttr(R.attr.zc)))
        mediaImage.hierarchy
            ?.setOverlayImage(RoundRectDrawable(DpConverter2.dp(4), resolveAttr(R.attr.zc)), 5)
        val primaryText = resolveAttr(R.attr.a0u)
        val tertiaryText = resolveAttr(R.attr.a0o)
        // Message text color is a blend of the primary and tertiary text attributes rather than
        // either one alone.
        contentText.setTextColor(ColorUtils8.blend(primaryText, tertiaryText))
    }

    /**
     * requireNotNull throws IllegalArgumentException when the theme attribute cannot be resolved,
     * so a missing attribute fails at construction.
     */
    fun resolveAttr(attr: Int): Int = requireNotNull(ThemeAttrResolver2.resolveInt(attr, context))
    /**
     * The current user gets the fixed R.string.jw7 label instead of their own display name; any
     * other sender with a null displayName yields an empty string.
     */
    fun getSenderName(sender: IMUser): String {
        val uid = sender.uid
        val isSelf = ServiceLocator15.getInstance().isCurrentUser(uid)
        val name: String
        if (isSelf) {
            name = context.getString(R.string.jw7)
        } else {
            name = sender.displayName ?: return ""
        }
        return name
    }

    fun bind(sender: IMUser?, data: QuoteBinding) {
        // With no sender or no display name the plain text is shown; with empty text the result is
        // "Name:" with no trailing space, otherwise "Name: text".
        contentText.text = if (sender?.displayName != null) {
            if (data.text.isEmpty()) {
                StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder().append(getSenderName(sender)).append(':')
                )
            } else {
                StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder().append(getSenderName(sender)).append(": ").append(data.text)
                )
            }
        } else {
            data.text
        }

        // The text width is the screen width minus the side margins, the close button and the
        // thumbnail width for this content kind; for example, if these convert to 96, 120 and 162
        // pixels, a 1080-pixel screen leaves 702.
        val sideMargin = DimensionUtils2.toPx(DpConverter2.dp(24)) + DimensionUtils2.toPx(DpConverter2.dp(8))
        val closeWidth = DimensionUtils2.toPx(DpConverter2.dp(40))
        // This when is an expression with no else, so the compiler requires a case for every
        // content subtype; adding a new one means updating this width and the branch below.
        val thumbWidth = when (data.flag) {
            DefaultMessageAction -> 0
            is QuoteMediaContent -> DimensionUtils2.toPx(DpConverter2.dp(54))
            is QuoteAudioContent -> DimensionUtils2.toPx(DpConverter2.dp(60))
        }
        contentText.maxWidth = ScreenUtils3.screenWidth(contentText.context) - sideMargin - closeWidth - thumbWidth

        // The tap handler is replaced on every bind, so it always refers to the latest data.
        ViewUtils5.bindTap(contentContainer, ListenerLambda(data, 22))

        when (val content = data.flag) {
            DefaultMessageAction -> {
                ViewUtils5.setShapeVisibility(shapeLayout, 8)
                durationBadge?.let { ViewUtils5.setBadgeVisibility(it, 8) }
            }

            is QuoteMediaContent -> {
                ViewUtils5.setShapeVisibility(shapeLayout, 0)
                durationBadge?.let { ViewUtils5.setBadgeVisibility(it, 8) }
                shapeLayout.setStyle(
                    when (content.cornerType) {
                        QuoteCornerType.ROUNDED_CORNER -> RoundedCorner2(DpConverter2.dp(4))
                        QuoteCornerType.CIRCLE -> CornerStyleSquare
                    }
                )
                when (content.scaleType) {
                    QuoteScaleType.FIT_XY -> mediaImage.hierarchy.setActualImageScaleType(HierarchyScaleType.FIT_XY)
                    QuoteScaleType.FIT_CENTER -> mediaImage.hierarchy.setActualImageScaleType(HierarchyScaleType.CENTER)
                    QuoteScaleType.CENTER_CROP -> mediaImage.hierarchy.setActualImageScaleType(HierarchyScaleType.CENTER_CROP)
                }
                val lp = mediaImage.layoutParams as ViewGroup.LayoutParams
                val thumbSize = DimensionUtils2.toPx(DpConverter2.dp(42))
                // CustomSize fits the longer side to 42dp and scales the other to keep the aspect
                // ratio; for example, if thumbSize is 126 pixels, a 1920x1080 image becomes 126
                // wide and 126/1920*1080 = 70.875, truncated to 70 tall.
                when (val sizeSpec = content.size) {
                    is CustomSize -> {
                        val rawWidth = sizeSpec.width
                        val rawHeight = sizeSpec.height
                        if (rawWidth > 0 && rawHeight > 0) {
                            if (rawWidth > rawHeight) {
                                lp.width = thumbSize
                                lp.height = (thumbSize.toFloat() / rawWidth * rawHeight).toInt()
                            } else {
                                lp.height = thumbSize
                                lp.width = (thumbSize.toFloat() / rawHeight * rawWidth).toInt()
                            }
                        } else {
                            lp.width = thumbSize
                            lp.height = thumbSize
                        }
                    }
                    DefaultStyleTwo -> {
                        lp.width = thumbSize
                        lp.height = thumbSize
                    }
                    // This style is narrower than it is tall: 32dp wide, 42dp high.
                    DefaultStyleOne -> {
                        lp.width = DimensionUtils2.toPx(DpConverter2.dp(32))
                        lp.height = thumbSize
                    }
                }
                // The edited params are applied only here, after every size case has written both
                // dimensions.
                ViewUtils5.updateLayoutParams(mediaImage, lp)

                when (content.iconType) {
                    QuoteIconType.PLAY -> {
                        playIcon.setIconRes(R.raw.icon_play_fill)
                        ViewUtils5.setIconVisibility(playIcon, 0)
                    }
                    QuoteIconType.EYE_SLASH -> {
                        playIcon.setIconRes(R.raw.icon_eye_slash)
                        ViewUtils5.setIconVisibility(playIcon, 0)
                    }
                    QuoteIconType.NONE -> {
                        ViewUtils5.setIconVisibility(playIcon, 8)
                    }
                }

                // Both paths build a request aimed at mediaImage, and if the callback carries a
                // block it can modify the request before loading starts; a null block loads the
                // request unchanged.
                when (val callback = content.callback) {
                    is QuoteImageCallback -> {
                        val req = ImageRequestBuilder6()
                        req.uri = content.url
                        req.target = mediaImage
                        callback.block?.invoke(req)
                        ImageRequestLoader(req).load()
                    }
                    is QuoteImageRequestCallback -> {
                        // This path wraps the URL in an image URL model and sends the request
                        // through the helper under the "ReplyLayoutInputPanel2" tag rather than
                        // calling load directly.
                        val req = ImageRequestFactory4.create(toImageUrlModel(content.url))
                        req.progressiveEnabled = ImImageSettings.shouldLoadImagesWithoutCookies()
                        req.target = mediaImage
                        callback.block?.invoke(req)
                        ImageRequestHelper3.requestImage(req, "ReplyLayoutInputPanel2")
                    }
                }
            }

            is QuoteAudioContent -> {
                ViewUtils5.setShapeVisibility(shapeLayout, 8)
                // The badge is inserted at index 1 of the content container on first use and
                // stored, so later audio binds reuse it instead of adding another view.
                val badge = durationBadge ?: DurationBadgeAlt(context).also {
                    contentContainer.addView(it, 1)
                    durationBadge = it
                }
                ViewUtils5.setBadgeVisibility(badge, 0)
                badge.setDuration(content.duration)
            }
        }
    }

    /**
     * Unlike bind, this takes the display text as given, with no sender prefix.
     */
    fun setDataV2(quotedItemData: QuoteDataV2) {
        contentText.text = quotedItemData.item.text

        val sideMargin = DimensionUtils2.toPx(DpConverter2.dp(24)) + DimensionUtils2.toPx(DpConverter2.dp(8))
        val closeWidth = DimensionUtils2.toPx(DpConverter2.dp(40))
        val thumbWidth = when (quotedItemData.item.content) {
            DefaultStyleThree -> 0
            is QuoteTextContent -> DimensionUtils2.toPx(DpConverter2.dp(54))
            is QuoteAudioContentV2 -> DimensionUtils2.toPx(DpConverter2.dp(60))
        }
        contentText.maxWidth = ScreenUtils3.screenWidth(contentText.context) - sideMargin - closeWidth - thumbWidth

        ViewUtils5.bindTap(contentContainer, ListenerLambda(quotedItemData, 23))

        when (val content = quotedItemData.item.content) {
            DefaultStyleThree -> {
                ViewUtils5.setShapeVisibility(shapeLayout, 8)
                durationBadge?.let { ViewUtils5.setBadgeVisibility(it, 8) }
            }

            is QuoteTextContent -> {
                ViewUtils5.setShapeVisibility(shapeLayout, 0)
                durationBadge?.let { ViewUtils5.setBadgeVisibility(it, 8) }

                val cornerType = content.cornerType
                val scaleType = content.scaleType
                val iconType = content.iconType
                val callback = content.callback
                val url = content.url
                val size = content.size

                shapeLayout.setStyle(
                    when (cornerType) {
                        QuoteCornerTypeV2.ROUNDED_CORNER -> RoundedCorner2(DpConverter2.dp(4))
                        QuoteCornerTypeV2.CIRCLE -> CornerStyleSquare
                    }
                )
                when (scaleType) {
                    QuoteScaleTypeV2.FIT_XY -> mediaImage.hierarchy.setActualImageScaleType(HierarchyScaleType.FIT_XY)
                    QuoteScaleTypeV2.FIT_CENTER -> mediaImage.hierarchy.setActualImageScaleType(HierarchyScaleType.CENTER)
                    QuoteScaleTypeV2.CENTER_CROP -> mediaImage.hierarchy.setActualImageScaleType(HierarchyScaleType.CENTER_CROP)
                }
                val lp = mediaImage.layoutParams as ViewGroup.LayoutParams
                // Size entries are raw values applied without conversion, and a null entry leaves
                // that dimension as the previous bind set it, because the same layout params are
                // reused.
                if (size != null) {
                    size.first?.let { w -> lp.width = w }
                    size.second?.let { h -> lp.height = h }
                }
                ViewUtils5.updateLayoutParams(mediaImage, lp)

                when (iconType) {
                    QuoteIconTypeV2.PLAY -> {
                        playIcon.setIconRes(R.raw.icon_play_fill)
                        ViewUtils5.setIconVisibility(playIcon, 0)
                    }
                    QuoteIconTypeV2.EYE_SLASH -> {
                        playIcon.setIconRes(R.raw.icon_eye_slash)
                        ViewUtils5.setIconVisibility(playIcon, 0)
                    }
                    QuoteIconTypeV2.NONE -> {
                        ViewUtils5.setIconVisibility(playIcon, 8)
                    }
                }

                when (callback) {
                    is QuoteImageCallbackV2 -> {
                        val req = ImageRequestBuilder6()
                        req.uri = url
                        req.target = mediaImage
                        callback.block?.invoke(req)
                        ImageRequestLoader(req).load()
                    }
                    is QuoteImageRequestCallbackV2 -> {
                        val req = ImageRequestFactory4.create(toImageUrlModel(url))
                        req.progressiveEnabled = ImImageSettings.shouldLoadImagesWithoutCookies()
                        req.target = mediaImage
                        callback.block?.invoke(req)
                        ImageRequestHelper3.requestImage(req, "ReplyLayoutInputPanel2")
                    }
                }
            }

            is QuoteAudioContentV2 -> {
                ViewUtils5.setShapeVisibility(shapeLayout, 8)
                val dur = content.duration
                // Same lazy creation as in bind, so both methods share one badge instance.
                val badge = durationBadge ?: DurationBadgeAlt(context).also {
                    contentContainer.addView(it, 1)
                    durationBadge = it
                }
                ViewUtils5.setBadgeVisibility(badge, 0)
                badge.setDuration(dur)
            }
        }
    }

}

/*
 * Shows the rank text line of a sticker with an icon chosen by class type. When
 * StickerSettings2.isModeOne() is true, it also shows a level image in contentLayout and an
 * optional subtitle in beginningLayout. measure fixes the badge size up front by rendering sample
 * texts through TextEmojiProvider and keeping the widest. bindSticker fills in the first state,
 * while updateSticker compares each new state with currentState, skips unchanged ones and
 * otherwise swaps in new text. showIcon reads currentState, so callers set that field first.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.ss.android.ugc.tiktok.lite.R

class RankBadgeHolder(view: ViewGroupWrapper, rankType: RankTypeV2) : RankTextPresenter(view, rankType) {

    val contentLayout = view.findViewById<AvatarImageView4>(R.id.lcq)
    val beginningLayout = view.findViewById<OutlineTextView>(R.id.id7)

    init {
        currentTextView.useMediumTypeface()
        val offset = RankStickerSettings.strokeOffsetPx
        currentTextView.strokeEnabled = true
        currentTextView.strokeOffset = offset
        beginningLayout.useMediumTypeface()
        beginningLayout.strokeEnabled = true
        beginningLayout.strokeOffset = offset
    }

    // Measures the widest sample texts so the badge keeps a fixed size.
    override fun measure(): Pair<Int, Int> {
        var padding = 0
        var maxTextWidth = 0
        var totalWidth: Int
        var totalHeight = 0
        // Mode one strips [fragment_icon] from each pattern, so the text is measured alone and the
        // icon width is added afterwards.
        if (StickerSettings2.isModeOne()) {
            padding = RankStickerSettings.horizontalPadding
            ViewUtils.setGone(contentLayout)
            // Each sample is set, measured without constraints and then cleared, which leaves the
            // view blank. The samples use wide values such as 99.99K and 9 to cover large numbers.
            currentTextView.text = TextEmojiProvider.forClass(
                Text().apply {
                    defaultPattern = ResourceUtils4.getStringResource(R.string.x37).replace("[fragment_icon]", "")
                    pieces = listOf(TextPiece().apply {
                        type = TextPieceType.STRING.ordinal
                        stringValue = "9"
                    })
                },
                "",
            ).toString()
            RankStickerUtils.measureUnconstrained(container)
            currentTextView.text = ""
            val initialWidth = container.measuredWidth

            currentTextView.text = TextEmojiProvider.forClass(
                Text().apply {
                    defaultPattern = ResourceUtils4.getStringResource(R.string.x33).replace("[fragment_icon]", "")
                    pieces = listOf(
                        TextPiece().apply {
                            type = TextPieceType.STRING.ordinal
                            stringValue = "99.99K"
                        },
                        TextPiece().apply {
                            type = TextPieceType.STRING.ordinal
                            stringValue = "9"
                        },
                    )
                },
                "",
            ).toString()
            RankStickerUtils.measureUnconstrained(container)
            currentTextView.text = ""
            val heightWidth: Int = container.measuredWidth

            currentTextView.text = TextEmojiProvider.forClass(
                Text().apply {
                    defaultPattern = ResourceUtils4.getStringResource(R.string.x34).replace("[fragment_icon]", "")
                    pieces = listOf(
                        TextPiece().apply {
                            type = TextPieceType.STRING.ordinal
                            stringValue = "99.99K"
                        },
                    )
                },
                "",
            ).toString()
            RankStickerUtils.measureUnconstrained(container)
            currentTextView.text = ""
            val offsetWidth = container.measuredWidth

            val spacing = ResourceUtils4.getDimensionPx(R.dimen.avi)
            val minWidth = ResourceUtils4.getDimensionPx(R.dimen.ave)
            val iconWidth = ResourceUtils4.getDimensionPx(R.dimen.avj)
            maxTextWidth = maxOf(initialWidth, heightWidth, offsetWidth)
            // Example: sample widths 120, 150 and 130 with minWidth 140, iconWidth 24, spacing 4
            // and padding 8 give max(150, 140) + 24 + 8 + 8 = 190.
            totalWidth = maxOf(maxTextWidth, minWidth) + iconWidth + spacing * 2 + padding
            // The height comes only from the last sample measured.
            totalHeight = container.measuredHeight
        } else {
            padding = RankStickerSettings.horizontalPadding
            ViewUtils.setGone(contentLayout)
            currentTextView.text = TextEmojiProvider.forClass(
                Text().apply {
                    defaultPattern = ResourceUtils4.getStringResource(R.string.x35)
                    pieces = listOf(
                        TextPiece().apply {
                            type = TextPieceType.STRING.ordinal
                            stringValue = "99.99K"
                        },
                        TextPiece().apply {
                            type = TextPieceType.STRING.ordinal
                            stringValue = "99"
                        },
                    )
                },
                "",
            ).toString()
            RankStickerUtils.measureUnconstrained(container)
            currentTextView.text = ""
            val fullWidth = container.measuredWidth

            currentTextView.text = TextEmojiProvider.forClass(
                Text().apply {
                    defaultPattern = ResourceUtils4.getStringResource(R.string.x32)
                    pieces = listOf(
                        TextPiece().apply {
                            type = TextPieceType.STRING.ordinal
                            stringValue = "99.99K"
                        },
                    )
                },
                "",
            ).toString()
            RankStickerUtils.measureUnconstrained(container)
            currentTextView.text = ""
            val fallbackWidth = container.measuredWidth

            val minWidth = ResourceUtils4.getDimensionPx(R.dimen.ave)
            // Example: widths 160 and 110 with minWidth 140 and padding 8 give 160 + 8 = 168. No
            // icon width is added on this path.
            val measuredWidth = maxOf(fullWidth, fallbackWidth, minWidth)
            totalWidth = measuredWidth + padding
            totalHeight = container.measuredHeight
        }
        return Pair(totalWidth, totalHeight)
    }

    override fun bindSticker(state: RankStickerState) {
        if (StickerSettings2.isModeOne()) {
            val text = state.label
            val banner = RankStickerUtils.bannerTextFor(text)
            // currentState is set before showIcon because showIcon reads it to choose the icon.
            currentState = state
            showIcon()
            // showIcon makes contentLayout visible in mode one, so a label without banner text
            // hides it again. With banner text, the title and subtitle are split across the two
            // text views.
            if (banner == null) {
                ViewUtils.setGone(contentLayout)
                currentTextView.text = text
            } else {
                currentTextView.text = banner.title
                beginningLayout.text = banner.subtitle
            }
        } else {
            contentLayout?.let { ViewUtils.setGone(it) }
            currentTextView.text = state.label
            currentState = state
            showIcon()
        }
        handleCountdown(state)
    }

    override fun updateSticker(state: RankStickerState) {
        val oldState = currentState
        val oldSettleScene = oldState?.sceneInfo?.settleScene ?: 0
        val newSettleScene = state.sceneInfo?.settleScene ?: 0
        val oldText = oldState?.label
        val newText = state.label

        // Nothing changes when settleScene, sourceId and label all match the previous state, with
        // a missing settleScene counted as 0. A first update with no previous state always goes
        // through.
        if (oldSettleScene == newSettleScene && oldState != null && state.sourceId == oldState.sourceId && oldText == newText) {
            return
        }

        val rankValue = RankStickerUtils.resolveDisplayValue(state)
        val oldClassType = oldState?.classInfo?.classType ?: 0
        val newClassType = rankValue?.classType ?: 0

        // Loading is switched on here, and every path below switches it off again.
        setLoading(true)
        currentState = state

        // The icon is redrawn when the class type changes, or in mode one when contentLayout was
        // left hidden by a label without banner text.
        if (oldClassType != newClassType || (StickerSettings2.isModeOne() && contentLayout.visibility == View.GONE)) {
            showIcon()
        }

        // When handleCountdown returns true, the level image is hidden and no new text is written.
        if (handleCountdown(state)) {
            ViewUtils.setGone(contentLayout)
            setLoading(false)
        } else {
            RankStickerSettings.setupDelayedUpdater(state, autoDismissTimer)
            // New text is written only when it differs and is non-empty, so an empty new label
            // keeps the old text on screen.
            if (oldText != newText && !TextUtils.isEmpty(newText)) {
                autoDismissTimer?.cancel()
                val banner = RankStickerUtils.bannerTextFor(newText)
                if (banner == null) {
                    ViewUtils.setGone(contentLayout)
                    currentTextView.text = newText
                } else {
                    currentTextView.text = banner.title
                    beginningLayout.text = banner.subtitle
                }
                setLoading(false)
            } else {
                setLoading(false)
            }
        }
    }

    override fun showDefaultText() {
        super.showDefaultText()
        // Hides the level image after the parent writes its default text.
        ViewUtils2.setViewVisibility(contentLayout, View.GONE)
    }

    override fun showIcon() {
        val rankValue = RankStickerUtils.resolveDisplayValue(currentState)
        val rankType = rankValue?.classType ?: 0
        ViewUtils2.applyVisibility(View.VISIBLE, iconView)

        // Class types map to drawables in bands: 100 to 500, 600 to 1000 and 1100 to 1500.
        // Anything else gets the fallback drawable, including 0 when no value resolves. For
        // example, 700 gets R.drawable.dos.
        val iconResId = when (rankType) {
            100, 200, 300, 400, 500 -> R.drawable.dou
            600, 700, 800, 900, 1000 -> R.drawable.dos
            1100, 1200, 1300, 1400, 1500 -> R.drawable.doq
            else -> R.drawable.doo
        }

        iconView.setImageResource(iconResId)
        // contentLayout is hidden first and shown again only in mode one, with a level image from
        // ProgressLevelResources.
        ViewUtils2.setViewVisibility(contentLayout, View.GONE)

        if (StickerSettings2.isModeOne()) {
            ViewUtils2.setViewVisibility(contentLayout, View.VISIBLE)
            contentLayout.setImageResource(ProgressLevelResources.getIconRes(rankType))
        }

        // Both text views take the stroke color for the same class type, so the title and subtitle
        // match.
        currentTextView.setStrokeColor(ProgressLevelResources.getTextColor(rankType))
        beginningLayout.setStrokeColor(ProgressLevelResources.getTextColor(rankType))

        // Mirror the icon for right-to-left layouts
        if (ResourceUtils4.isRtl()) {
            val flippedView: View = iconView
            flippedView.trackView()
            flippedView.rotationY = 180f
        }
    }
}

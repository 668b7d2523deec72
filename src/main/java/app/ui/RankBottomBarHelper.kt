/*
 * Drives the bottom bar of the rank list fragment held in rankFragment, reading and writing that
 * fragment's bottom image, title, content view and bottom button. bindBottomBar first tries
 * tryBindArrow, which hands the gap description to a lazily built EllipsizedTextBinder. If that
 * fails, it builds a SpanClickConfig from the gap's skip and ban info and renders the text through
 * bindBracketText and then applyFaqLink, or posts a BottomBarBindRunnable during a red packet
 * game. updateButtonImage separately swaps the bottom image based on the gap button. isReadOnly
 * suppresses both the click spans and the arrow.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.rank.impl.list.controller.RankListController
import com.bytedance.android.live.rank.impl.list.fragment.list.RankListFragment
import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingBonusTimeSetting
import com.bytedance.android.livesdk.livesetting.rank.LiveRankBottomShowArrowSetting
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS154S0400000_34
import kotlin.jvm.internal.AwS280S0300000_34
import kotlin.jvm.internal.AwS428S0200000_34
import kotlin.jvm.internal.AwS561S0100000_34

class RankBottomBarHelper(
    public val config: EntranceRankInfo,
    public val isReadOnly: Boolean,
    public val postAsync: Boolean,
    eventSink: RankEventSinkImpl
) {

    /**
     * Must be set before binding. While it is null, the image, arrow and bottom-bar paths skip all
     * of their view work.
     */
    public var rankFragment: RankListFragment? = null
    public var adapter: MultiTypeAdapter2? = null
    public var layoutManager: LinearLayoutManager? = null
    public var classTitle: RankListV2Response.ClassTitle? = null
    /**
     * Compared by URI so the same button image is not loaded twice. It is reset to null whenever
     * the arrow branch is not taken.
     */
    public var lastButtonImage: ImageModel? = null
    public var bottomBarState: Int = 0
    /**
     * Set once and never reset here, so the right-to-left mirroring below runs at most once per
     * helper.
     */
    public var arrowShown: Boolean = false
    /**
     * Created lazily in tryBindArrow from the fragment's views as they are at that moment.
     */
    public var gapArrowHelper: EllipsizedTextBinder? = null
    /**
     * Holds the event sink passed to the constructor.
     */
    public val gapTileListener: RankGapTileListener = eventSink
    public var scrollTracker: RankScrollTracker = RankScrollTracker()

    public fun updateButtonImage(response: RankListV2Response.RankInfo?) {
        if (response == null) {
            return
        }
        // The arrow branch needs a gap with a button whose buttonDisplayType is 2. Anything else
        // clears lastButtonImage and lets the fragment update the owner rank instead.
        val showArrow = response?.gap != null && null != response?.gap?.button && response?.gap?.button?.buttonDisplayType == 2
        if (showArrow) {
            if (!arrowShown) {
                arrowShown = true
                // Mirror the bottom image for right-to-left layouts.
                if (DisplayUtils3.isRtl()) {
                    rankFragment?.bottomImage?.let { view ->
                        ViewUtils5.setScale(view, -1.0f)
                    }
                }
            }
            val buttonImage = (response?.gap)?.button?.buttonImage
            if (null != response && null != response?.gap && buttonImage != null) {
                // TextUtils.equals treats two null URIs as equal. For example, a button image with
                // the same URI as last time is not reloaded, while any new URI is.
                if (!TextUtils.equals(lastButtonImage?.uri, buttonImage.uri)) {
                    ImageLoader2.newBuilder()
                        .withModel(buttonImage)
                        .into(rankFragment?.bottomImage)
                }
            } else {
                // Without a button image, the bundled drawable is shown instead.
                rankFragment?.bottomImage?.setImageResource(R.drawable.ec_)
            }
            // Stored even when null, so any later image with a URI will load.
            lastButtonImage = buttonImage
        } else {
            lastButtonImage = null
            rankFragment?.updateOwnerRank(response)
        }
    }

    public fun bindBracketText(context: Context?, bottomBar: ScalableTextView2, text: Spannable, clickConfig: SpanClickConfig) {
        // Only the first '[' and the first ']' count. For "Gap [120] points", firstIndex is 4 and
        // lastIndex is 8, so "120" is cut out, styled, and put back in place of "[120]".
        val firstIndex = text.indexOf("[", 0, false)
        val lastIndex = text.indexOf("]", 0, false)
        // Without both brackets, the bar shows the plain string and any spans on the text are
        // dropped.
        if (firstIndex == -1 || lastIndex == -1) {
            ViewUtils5.setVisibility(bottomBar, 0)
            bottomBar.text = text.toString()
            return
        }
        ViewUtils5.setVisibility(bottomBar, 0)
        // The whole text gets the base style first; the bracketed part is restyled separately
        // below.
        TextStyleHelper.applyTextStyle(context, text, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, 9, 400)
        val textColorSpan = context?.let { ThemeAttrResolver2.resolveColorOrNull(R.attr.epu, it) }?.let { ForegroundColorSpan(it) }
        // Failures while setting a span are swallowed, so the text is still shown without that
        // span.
        try {
            text.setSpan(
                textColorSpan,
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (t: Throwable) {
        }
        val originCount = text.subSequence(firstIndex + 1, lastIndex).toString()
        val spannable = SpannableString(originCount)
        TextStyleHelper.applyTextStyle(context, spannable, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, 9, 500)
        // A read-only bar still gets the bracket style, but neither the highlight color nor the
        // click span.
        if (!isReadOnly) {
            val highlightSpan = context?.let { ThemeAttrResolver2.resolveColorOrNull(R.attr.emx, it) }?.let { ForegroundColorSpan(it) }
            try {
                spannable.setSpan(
                    highlightSpan,
                    0,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (t: Throwable) {
            }
            try {
                spannable.setSpan(clickConfig, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (t: Throwable) {
            }
        }
        // The builder copies the text along with its spans. replace then swaps the bracket pair
        // and its contents for the styled count, so the brackets disappear.
        val builder = SpannableStringBuilder(text)
        builder.replace(firstIndex, lastIndex + 1, spannable)
        // LinkMovementMethod lets the click span receive taps, and a highlight color of 0 hides
        // the press tint.
        bottomBar.movementMethod = LinkMovementMethod.getInstance()
        bottomBar.text = builder
        bottomBar.highlightColor = 0
    }

    /**
     * Returns true only when the arrow variant is active and the given text view is the binder's
     * title view. A true result makes bindBottomBar skip the normal bottom-bar text.
     */
    public fun tryBindArrow(
        textView: TextView?,
        description: Text?,
        gap: RankListV2Response.Gap?,
        isAnchor: Boolean
    ): Boolean {
        if (gap == null) {
            return false
        }
        if (LiveRankBottomShowArrowSetting.value) {
            // Requires the show-arrow setting, a class rank and a helper that is not read-only.
            if (config.rankType == RankTypeV2.CLASS_RANK && !isReadOnly) {
                // This is the same condition as shouldShowArrow: the caller is the anchor, the
                // button's action is 5, and StickerSettings2.giftOnlyFlag is positive.
                val showArrow = if (isAnchor && null != gap) {
                    val button = gap.button
                    button != null && button.action == 5 && StickerSettings2.giftOnlyFlag > 0
                } else {
                    false
                }
                if (showArrow) {
                    if (gapArrowHelper == null) {
                        gapArrowHelper = EllipsizedTextBinder(
                            rankFragment?.contentView,
                            rankFragment?.titleView,
                            rankFragment?.bottomButton
                        )
                    }
                    val helper = gapArrowHelper
                    if (helper != null) {
                        // A bound fragment forces a re-bind with layout even when the description
                        // has not changed.
                        val needLayoutArrow = rankFragment?.isBound == true
                        if (helper.titleView != null && description != null) {
                            val descriptionStr = TextFormatter4.format(description, "").toString()
                            if (!TextUtils.isEmpty(descriptionStr) && textView == helper.titleView) {
                                // For example, the same description arriving twice on an unbound
                                // fragment is bound only once.
                                if (TextUtils.isEmpty(helper.lastText)
                                    || !TextUtils.equals(helper.lastText, descriptionStr)
                                    || needLayoutArrow
                                ) {
                                    val measuredWidth = helper.actionButton?.measuredWidth
                                    if (measuredWidth != null && measuredWidth > 0) {
                                        helper.bindText(descriptionStr, needLayoutArrow)
                                    } else {
                                        // Not measured yet: bind once the button has been laid out.
                                        helper.actionButton?.let { view ->
                                            HandlerHook.viewPost(view, UpdateContentRunnable(
                                                helper,
                                                descriptionStr,
                                                needLayoutArrow
                                            ))
                                        }
                                    }
                                    // lastText is recorded right away, even when binding was
                                    // deferred, so a repeated description does not post a second
                                    // runnable.
                                    helper.lastText = descriptionStr
                                }
                                // Returns true even when nothing was re-bound, because the arrow
                                // text is already current.
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
        return false
    }

    public companion object {
        /**
         * Applies the same condition as the arrow check inside tryBindArrow, but without the
         * setting, rank-type or read-only checks.
         */
        @JvmStatic
        public fun shouldShowArrow(gap: RankListV2Response.Gap?, isAnchor: Boolean): Boolean {
            return if (isAnchor && null != gap) {
                val button = gap.button
                if (button != null && button.action == 5 && StickerSettings2.giftOnlyFlag > 0) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        /**
         * True when the gap's displayType is 3 or 4; false for null info or a null gap.
         */
        @JvmStatic
        public fun hasArrowDisplayType(rankInfo: RankListV2Response.RankInfo?): Boolean {
            if (rankInfo != null) {
                val gap = rankInfo.gap
                return if (gap != null && 3 == gap.displayType) {
                    true
                } else {
                    val gap2 = rankInfo.gap
                    gap2 != null && 4 == gap2.displayType
                }
            }
            return false
        }
    }

    public fun applyFaqLink(context: Context?, dataChannel: DataChannel?, bottomBar: ScalableTextView2, gap: RankListV2Response.Gap?) {
        // Does nothing unless the overall bonus-time option is on and the gap carries a bottom-bar
        // FAQ with a non-empty schema.
        if (!LivePopularityRankingBonusTimeSetting.getOverallOpt()) {
            return
        }
        val bottomBarFaq = gap?.bottomBarFaq ?: return
        val schema = bottomBarFaq.schema
        if (schema == null || schema.length == 0) {
            return
        }
        // Appends to whatever the bar shows now, so it must run after the text is set, as
        // bindBottomBar does right after bindBracketText.
        val currentText = bottomBar.text ?: ""
        val rawText = SpannableStringBuilder(currentText)
        val faqDrawable = ThemeAttributeResolver.getThemeShapeDrawable(R.attr.dqm, context)
        // If the themed drawable cannot be resolved, the bar text is left unchanged.
        if (faqDrawable != null) {
            faqDrawable.setTint(ThemeAttributeResolver.getThemeColor(R.attr.esi, context))
            // The icon is sized to an 11.64dp square, converted to pixels.
            faqDrawable.setBounds(0, 0, DisplayUtils3.dpToPx(11.64f).toInt(), DisplayUtils3.dpToPx(11.64f).toInt())
            // Both spans cover this single placeholder character, so a tap on the icon reaches
            // FaqClickSpan.
            val faqText = SpannableString(".")
            val drawableSpan = DrawableSpan3(faqDrawable)
            try {
                faqText.setSpan(drawableSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (t: Throwable) {
            }
            val clickSpan = FaqClickSpan(dataChannel, bottomBarFaq, this, gap)
            try {
                faqText.setSpan(clickSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (t: Throwable) {
            }
            // A space separates the icon from the existing text.
            rawText.append(" ").append(faqText)
            bottomBar.movementMethod = LinkMovementMethod.getInstance()
            bottomBar.highlightColor = 0
            bottomBar.text = rawText
        }
    }

    public fun bindBottomBar(
        context: Context?,
        gap: RankListV2Response.Gap?,
        follow: Text?,
        baseTask: ScalableTextView2?,
        gapContent: (() -> Unit)?,
        it: RankListController?,
        dataChannel: DataChannel?,
        followStatus: Boolean,
        isRedPacketGame: Boolean
    ) {
        // Anchor status comes from the data channel and is false when there is none. When the
        // arrow binds, no click spans or bracket text are set.
        if (tryBindArrow(baseTask, follow, gap, dataChannel != null && LiveUtilsKt.isAnchor(dataChannel))) {
            return
        }
        if (gap != null) {
            val spanClickConfig = SpanClickConfig()
            // A skip-enabled gap starts with a click listener. banInfo 1 (only when not
            // read-only), 2 and 3 overwrite it, while any other banInfo value keeps it.
            if ((gap.gapExtra)?.skipInfo?.isSkip == true) {
                spanClickConfig.clickListener = AwS280S0300000_34(it, gap, context, 8)
            }
            when (gap.banInfo) {
                1 -> {
                    if (!isReadOnly) {
                        spanClickConfig.longClickListener = AwS154S0400000_34(gapContent, dataChannel, this, it, 1)
                        spanClickConfig.clickListener =
                            if (config.groupType == RankGroupType.GIFT_RANK) {
                                AwS428S0200000_34(dataChannel, this, 150)
                            } else {
                                AwS561S0100000_34(dataChannel, 1646)
                            }
                    }
                }
                2 -> {
                    // A gap with banInfo 2 is clickable only when the root view model has a gap
                    // action and followStatus is true. Otherwise the listener is nulled, which
                    // also drops any skip listener.
                    if (it?.getRootViewModel()?.hasGapAction == true && followStatus) {
                        spanClickConfig.clickListener = AwS280S0300000_34(it, this, dataChannel, 9)
                    } else {
                        spanClickConfig.clickListener = null
                    }
                }
                3 -> {
                    spanClickConfig.clickListener = AwS280S0300000_34(it, this, dataChannel, 10)
                }
            }
            val fragment = rankFragment
            val content = fragment?.contentView
            val bottomBar = fragment?.bottomButton
            // All three views are required; if the fragment or any view is missing, the bar is
            // left untouched.
            if (baseTask != null && bottomBar != null && content != null) {
                // Outside red packet games, the text is bound at once and the FAQ icon is appended
                // right after. During a game, the whole bind is posted to the bottom button's
                // queue and applyFaqLink is not called here.
                if (!isRedPacketGame) {
                    bindBracketText(context, baseTask, TextFormatter4.format(follow, ""), spanClickConfig)
                    applyFaqLink(context, dataChannel, baseTask, gap)
                    return
                }
                HandlerHook.viewPost(
                    bottomBar,
                    BottomBarBindRunnable(bottomBar, this, content, baseTask, follow, context, spanClickConfig, dataChannel, gap)
                )
            }
        }
    }
}

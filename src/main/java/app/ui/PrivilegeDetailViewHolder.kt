/*
 * Binds the header row of a subscription privilege page: title, subscriber count, FAQ entry,
 * avatar, creator tags, and a two-line description with its own "more" label. bind reads the
 * item's fragment and detail data, picks visibilities from fragment state and
 * LiveSubOnlySpacePreviewSetting, and logs an FAQ-entrance show event. truncateDescription needs a
 * measured layout to cut the description, so bind calls it once and again from a global layout
 * listener on each layout pass. getTrackingParams reports tag categories under the same setting.
 */
package app.ui

import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import java.text.Bidi

class PrivilegeDetailViewHolder(
    view: View
) : SubPrivilegeItemHolder<SubPrivilegeItem>(view) {

    /**
     * Line limit for the collapsed description; truncateDescription tests its candidates against 2
     * directly, so changing this value alone does not move that limit.
     */
    val maxLines = 2
    val ellipsis = "\u2026"
    val titleView: ScalableTextView2? =
        view.findViewById(R.id.znl)
    val subscriberView: ScalableTextView2? =
        view.findViewById(R.id.zke)
    val descriptionView: ScalableTextView2? =
        view.findViewById(R.id.yfk)
    val moreView: ScalableTextView2? =
        view.findViewById(R.id.cea)
    val faqIcon: LiveIconView? =
        view.findViewById(R.id.chv)
    val avatarView: MuteIconView? =
        view.findViewById(R.id.ews)
    val highlightContainer: ViewGroup? =
        view.findViewById(R.id.r4_)
    val tagRecyclerView: RecyclerView? =
        view.findViewById(R.id.ewz)
    val postGroup: ViewGroup? =
        view.findViewById(R.id.k9_)

    override fun bind(data: BaseItemModel) {
        val headerPrivilegeItem = data as SubHeaderPrivilegeItem
        bindItemOnce(headerPrivilegeItem)
        // Without a fragment, nothing is bound beyond bindItemOnce.
        val fragment = headerPrivilegeItem.fragment ?: return
        val detailInfo = headerPrivilegeItem.data
        if (fragment.entrySource == PrivilegeSource.SUB_ONLY_VIDEO.source) {
            faqIcon?.gone()
        } else {
            faqIcon?.visible()
        }
        faqIcon?.let { ViewUtils5.setClickListener(it, FaqClickListenerB(fragment)) }
        // The FAQ-entrance show event is logged on every bind, even when the icon was just hidden.
        val createEvent = LiveLog.createEvent("livesdk_subscribe_faq_entrance_show")
        createEvent.setChannelGlobals()
        createEvent.putValue("privilege_page", "show_entrance")
        createEvent.eventLogger()
        var descriptionText = ""
        val communityContentList =
            detailInfo?.communityDetail?.communityContentList
        if (communityContentList != null) {
            // Each entry of type 1 overwrites the text, so the last one wins; with none, the
            // description stays empty and is hidden below.
            for (content in communityContentList) {
                if (content.communityContentType == 1) {
                    descriptionText = content.communityContentText
                }
            }
        }
        val initParam = fragment.initParam
        // The highlight background is set only when the init param is enabled and the fragment
        // reports the viewer as anchor.
        if (initParam != null && initParam.isEnabled) {
            val isAnchor: Boolean? = fragment.isAnchor
            if (isAnchor == true) {
                highlightContainer?.visible()
                highlightContainer?.background = createRoundedDrawable(
                    dpToPx(8.0f).toInt(),
                    getThemeColor(
                        R.attr.esa,
                        itemView.context
                    ), 0,
                    dpToPx(0.0f).toInt()
                )
            }
        }
        if (LiveSubOnlySpacePreviewSetting.enable()) {
            if (fragment.room == null) {
                avatarView?.visible()
                val imageRequest = ImageLoader2.newBuilder()
                    .withModel(detailInfo?.anchorDetail?.getAvatarMedium())
                imageRequest.progressiveEnabled = true
                imageRequest.scaleType = ImageView.ScaleType.CENTER_CROP
                imageRequest.into(avatarView)
            }
        }

        // Uses pwe when the item has a non-empty title, otherwise mfd, both filled with the
        // formatted anchor name; a title reported at more than two lines drops to size 20.
        titleView?.text = getStringFormatted(
            if (!headerPrivilegeItem.title.isNullOrEmpty()) R.string.pwe else R.string.mfd,
            UserNameFormatter.format(detailInfo?.anchorDetail)
        )
        if ((titleView?.lineCount ?: 0) > 2)
            titleView?.setTextSize(1, 20f)
        val subscriberCount = detailInfo?.subscriberCount ?: 0
        // Counts below 5 hide the row: 4 hides it, 5 shows it through pwf. A missing count is
        // treated as 0.
        if (subscriberCount < 5) {
            ViewUtils5.setVisibility(subscriberView, View.GONE)
        } else {
            ViewUtils5.setVisibility(subscriberView, 0)
            subscriberView?.text = getStringFormatted(R.string.pwf, subscriberCount)
        }

        itemView.context?.let {
            val detailInfo1 =
                headerPrivilegeItem.data
            val tagList = detailInfo1?.tagList
            // Because && binds tighter than ||, and value > 0 already implies value != 0, the tag
            // list is set up whenever the setting value is nonzero and the detail data is present.
            if (detailInfo1 != null && (LiveSubOnlySpacePreviewSetting.value > 0 && detailInfo1 != null && tagList != null && tagList.size > 0 || LiveSubOnlySpacePreviewSetting.value != 0)) {
                // Given the condition above, the setting value is nonzero here, so the span count
                // is always 4.
                val spanCount = if (LiveSubOnlySpacePreviewSetting.value != 0) 4 else 1
                val cAdapter = PrivilegeTagAdapter(fragment, spanCount)
                val builder = LinearLayoutManager(
                    it,
                    LinearLayoutManager.HORIZONTAL, false
                )
                tagRecyclerView?.adapter = cAdapter
                tagRecyclerView?.visible()
                tagRecyclerView?.layoutManager = builder
                cAdapter.submitTags(detailInfo1!!.tagList)
            }
        }
        if (descriptionText.isEmpty()) {
            descriptionView?.let { ViewUtils5.setVisibility(it, View.GONE) }
            ViewUtils5.setVisibility(moreView, View.GONE)
        } else {
            descriptionView?.let { ViewUtils5.setVisibility(it, 0) }
            // The text is first limited to two lines with the "more" label hidden;
            // truncateDescription shows the label only when it finds cut text.
            descriptionView?.setMaxLines(maxLines)
            ViewUtils5.setVisibility(moreView, View.GONE)
            descriptionView?.text = descriptionText
            // Tapping "more" lifts the line limit, restores the full text and hides the label.
            ViewUtils5.setOnClickCallback(moreView) {
                descriptionView?.maxLines = -1
                descriptionView?.text = descriptionText
                moreView?.gone()
            }
            // Before the first layout pass the view has no layout, so this call does nothing; the
            // listener below does the work once the view is measured.
            truncateDescription(descriptionView, descriptionText)
            descriptionView?.viewTreeObserver?.let { viewTreeObserver ->
                val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Runs on every global layout, logging the last line's ellipsis count and
                    // truncating again, so the cut follows later width changes.
                    override fun onGlobalLayout() {
                        val layout: Layout? = descriptionView?.layout
                        val lineCount = layout?.lineCount ?: 0
                        val ellipsisCount =
                            if (layout != null && lineCount > 0) layout.getEllipsisCount(lineCount - 1) else 0
                        Logger26.log(
                            "SubscriptionPrivilegeDetailFragment",
                            "descriptionText.text:" + descriptionText + ",ellipsisCount:" + ellipsisCount
                        )
                        truncateDescription(descriptionView, descriptionText)
                    }
                }
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                register(
                    viewTreeObserver,
                    layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }
        // A full page always hides the FAQ icon, overriding the choice made above; other styles
        // instead get a 16 dp top margin.
        if (fragment.pageStyle == PageStyle5.FULL_PAGE) {
            faqIcon?.gone()
            val subInfo = detailInfo?.subInfo
            // Subscribers, or viewers with a privilege package, see the member texts.
            val hasAccess = if (detailInfo == null || subInfo == null || subInfo.isSubscribing != true) {
                fragment.viewModel?.hasPrivilegePackage?.value == true
            } else {
                true
            }
            if (hasAccess) {
                // Only non-anchors with access get the member title and description and lose the
                // subscriber row.
                if (fragment.isAnchor != true) {
                    titleView?.text = getStringResource(R.string.pou)
                    descriptionView?.text = getStringResource(
                        R.string.pok
                    )
                    subscriberView?.gone()
                }
            }
        } else {
            val marginLayoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = dpToPx(16.0f).toInt()
            ViewUtils5.setLayoutParams(itemView, marginLayoutParams)
        }
        postGroup?.let { HandlerHook.viewPost(it, PrivilegePostRunnable(this)) }
    }

    /**
     * With the setting value above 0, creator_label holds the tag categories in List.toString
     * form, like [a, b] for two tags; otherwise the map is empty. The detail data must then be
     * non-null, since it is read with !!.
     */
    override fun getTrackingParams(data: SubPrivilegeItem): Map<String, String> {
        var tagIdList: String? = null
        if (LiveSubOnlySpacePreviewSetting.value > 0) {
            val tagList = data.data!!.tagList
            val categoryList = tagList.map { tag ->
                tag.category
            }
            tagIdList = categoryList.toString()
        }
        return if (tagIdList != null) mapOf<String, String>(
            Pair(
                "creator_label",
                tagIdList
            )
        ) else emptyMap<String, String>()
    }

    /**
     * Shortens text so that it, an ellipsis and the "more" label fit in two lines at the view's
     * content width, then pins the label to the end side of the text. It acts only when the view
     * has a layout whose last line reports ellipsized characters; length is the text minus those
     * hidden characters.
     */
    fun truncateDescription(textView: ScalableTextView2?, text: String) {
        if (textView == null) {
            return
        }
        val layout = textView.layout
        if (layout != null) {
            val lineCount = layout.lineCount
            val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
            if (ellipsisCount > 0) {
                val length = text.length - ellipsisCount
                var result = text
                var i = 0
                // Drops characters until the text, the ellipsis and the "more" label fit in two lines.
                while (true) {
                    // Example: 100 characters with 20 hidden give length 80; candidates of 80, 79
                    // and so on are measured until one takes at most two lines, say 76 at i = 4.
                    val end = length - i
                    if (end < 0) {
                        result = text.substring(0, length)
                        break
                    }
                    val candidate = StringBuilder()
                        .append(text.subSequence(0, end))
                        .append(ellipsis)
                        .append(moreView?.text ?: "")
                        .toString()
                    val spannableString = SpannableString(candidate)
                    val moreText: CharSequence = moreView?.text ?: ""
                    spannableString.applyTypefaceSpan(
                        candidate.length - moreText.length,
                        candidate.length, 33, 500
                    )
                    val contentWidth: Int = textView.width - textView.paddingLeft - textView.paddingRight
                    val candidateLineCount = StaticLayout(
                        candidate,
                        textView.paint, contentWidth, Layout.Alignment.ALIGN_NORMAL,
                        textView.lineSpacingMultiplier,
                        textView.lineSpacingExtra,
                        textView.includeFontPadding
                    ).lineCount
                    // After 30 failing tries, i stops at 30 and the loop falls through with that
                    // count.
                    if (candidateLineCount > 2) {
                        i++
                        if (i < 30) {
                            continue
                        }
                    }
                    // One more character than the fitting candidate is removed, and the label text
                    // stays out of the stored result because the label is a separate view: i = 4
                    // keeps 75 characters plus the ellipsis.
                    val removedCount = i + 1
                    Logger26.log(
                        "SubscriptionPrivilegeDetailFragment",
                        "toBeRemovedCount:$removedCount"
                    )
                    val keepLength = length - removedCount
                    // A negative keep length, as when length is below the removal count, falls
                    // back to the first length characters without an ellipsis.
                    result = if (keepLength < 0) {
                        text.substring(0, length)
                    } else {
                        StringBuilder().append(text.subSequence(0, keepLength))
                            .append(ellipsis).toString()
                    }
                    break
                }
                textView.text = result
                val constraintLayout = itemView as ConstraintLayout
                val more = moreView
                if (more != null) {
                    ViewUtils5.setVisibility(more, 0)
                    // The text's base direction decides which side the label goes on; the second
                    // Bidi argument only sets the default for text with no strongly directional
                    // characters, following isRtl().
                    val isLeftToRight = Bidi(
                        result,
                        if (isRtl()) -1 else -2
                    ).baseIsLeftToRight()
                    // Pins the "more" label to the end side of the text.
                    val constraintSet = ConstraintSetBuilder()
                    // Constraints 1, 2, 6 and 7 of the label are cleared before one side is
                    // reconnected to the description, so a side set on an earlier bind cannot
                    // remain.
                    constraintSet.cloneFrom(constraintLayout)
                    constraintSet.clear(more.id, 1)
                    constraintSet.clear(more.id, 2)
                    constraintSet.clear(more.id, 6)
                    constraintSet.clear(more.id, 7)
                    if (isLeftToRight) {
                        constraintSet.connect(
                            more.id,
                            2,
                            textView.id,
                            2
                        )
                    } else {
                        constraintSet.connect(
                            more.id,
                            1,
                            textView.id,
                            1
                        )
                    }
                    constraintSet.applyTo(constraintLayout)
                }
            }
        }
    }
}

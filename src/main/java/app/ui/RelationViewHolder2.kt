/*
 * Binds a relation-summary card with up to three stat blocks: total viewing time, viewing-duration
 * rank and follow days. Each block is shown only when its value is positive, and its number is
 * emphasised inside the formatted text by buildHighlightedText. The count of visible blocks then
 * sets the spacing: one block gets a zero start margin, two get 32dp, and three each get a
 * BlockLayoutListener attached after layout. getTrackingParams reports the same positive-value
 * tests as a joined "relation_value" entry.
 */
package app.ui

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class RelationViewHolder2(view: View) : SubPrivilegeItemHolder(view) {
    /**
     * Each view is nullable, and a missing id simply skips that part of the binding.
     */
    val followContainer: ViewGroup? = view.findViewById(R.id.i2a)
    val viewContainer: ViewGroup? = view.findViewById(R.id.viewing_block)
    val rankContainer: ViewGroup? = view.findViewById(R.id.s1s)
    val descriptionText: TextView? = view.findViewById(R.id.set)
    val backgroundContainer: ViewGroup? = view.findViewById(R.id.nps)
    val followValueText: TextView? = view.findViewById(R.id.i2d)
    val followLabelText: TextView? = view.findViewById(R.id.i2n)
    val viewValueText: TextView? = view.findViewById(R.id.viewing_data)
    val viewLabelText: TextView? = view.findViewById(R.id.viewing_text)
    val rankValueText: TextView? = view.findViewById(R.id.s1y)
    val rankLabelText: TextView? = view.findViewById(R.id.s2j)

    public override fun bindData(p: PrivilegeItem) {
        val c = p as SubPrivilegeItem
        bindItemOnce(c)
        // n counts the blocks made visible below and selects the margin strategy at the end.
        var n = 0

        val data = c.data
        if (data != null) {
            val relationSummary = data.relationSummary
            if (relationSummary != null) {
                descriptionText?.setText(
                    ResourceUtils.getStringFormatted(R.string.wz8, UserNameFormatter.format(data.anchorDetail), 90)
                )

                val background: View? = backgroundContainer
                if (background != null) {
                    val color = ThemeAttributeResolver.resolveColor(R.attr.eqx, itemView.context)
                    val strokeWidth = ResourceUtils.dpToPx(0.5f).toInt()
                    // The card background is rebuilt on every bind from the theme's eqx color,
                    // with dp values rounded down to whole pixels.
                    background.background = SubscriptionUiUtils.createRoundedBackground(
                        ResourceUtils.dpToPx(12.0f).toInt(), 0, color, strokeWidth
                    )
                }

                // Setup viewing duration block
                val totalViewTimeSec = relationSummary.totalViewTimeSec
                if (totalViewTimeSec > 0) {
                    // Both values use integer division, so 7,200 s gives 120 minutes and 2 hours,
                    // and the display uses 120 minutes.
                    val totalMinutes = totalViewTimeSec / 60
                    val totalHours = totalViewTimeSec / 3600

                    val valueText = viewValueText
                    if (valueText != null) {
                        // From 999 minutes upward the display switches to hours; for example
                        // 60,000 s is 1,000 minutes and is shown as 16 hours.
                        if (totalMinutes < 999) {
                            val formattedText = ResourceUtils.getStringFormatted(R.string.wz6, totalMinutes.toInt())
                            // The highlight is the bare number, so only its first occurrence in
                            // the formatted string is emphasised.
                            valueText.setText(buildHighlightedText(totalMinutes.toString(), formattedText))
                        } else {
                            val formattedText2 = ResourceUtils.getStringFormatted(R.string.wz5, totalHours.toInt())
                            valueText.setText(buildHighlightedText(totalHours.toString(), formattedText2))
                        }
                    }

                    viewLabelText?.setText(ResourceUtils.getStringResource(R.string.wz_))
                    viewContainer?.visibility = View.VISIBLE
                    n++
                } else {
                    // Non-positive values hide the block, and it does not count toward n.
                    UiUtils.setGone(viewContainer)
                }

                // Setup rank block
                val viewDurationHostRank = relationSummary.viewDurationHostRank
                if (viewDurationHostRank > 0) {
                    val str4 = ResourceUtils.getStringFormatted(R.string.wz7, viewDurationHostRank)
                    rankValueText?.setText(buildHighlightedText(relationSummary.viewDurationHostRank.toString(), str4))

                    rankLabelText?.setText(ResourceUtils.getStringResource(R.string.wz9))
                    rankContainer?.visibility = View.VISIBLE
                    n++
                } else {
                    UiUtils.setGone(rankContainer)
                }

                // Setup follow days block
                val followDays = relationSummary.followDays
                if (followDays > 0) {
                    val valueText = followValueText
                    if (valueText != null) {
                        val formattedString2 = ResourceUtils.getStringFormatted(R.string.wz3, relationSummary.followDays.toInt())
                        valueText.setText(buildHighlightedText(followDays.toString(), formattedString2))
                    }

                    followLabelText?.setText(ResourceUtils.getStringResource(R.string.wz4))
                    followContainer?.visibility = View.VISIBLE
                    n++
                } else {
                    UiUtils.setGone(followContainer)
                }

                // Adjust margins based on number of visible items
                if (n == 1) {
                    updateBlockMargins(this@RelationViewHolder2, 0)
                } else if (n == 2) {
                    updateBlockMargins(this@RelationViewHolder2, ResourceUtils.dpToPx(32.0f).toInt())
                } else if (n == 3) {
                    // With all three visible, spacing is left to each container's
                    // BlockLayoutListener at global layout instead of being set here.
                    ViewCompatUtils.addOnGlobalLayoutListener(
                        viewContainer!!.viewTreeObserver,
                        BlockLayoutListener(viewContainer, this@RelationViewHolder2)
                    )
                    ViewCompatUtils.addOnGlobalLayoutListener(
                        followContainer!!.viewTreeObserver,
                        BlockLayoutListener(followContainer, this@RelationViewHolder2)
                    )
                    ViewCompatUtils.addOnGlobalLayoutListener(
                        rankContainer!!.viewTreeObserver,
                        BlockLayoutListener(rankContainer, this@RelationViewHolder2)
                    )
                }
            }
        }
    }

    override fun getTrackingParams(c: SubPrivilegeItem): Map<String, String> {
        // Tracking order is follow, view, rank, independent of the display order; a null summary
        // yields an empty list.
        val arrayList = ArrayList<String>()
        val relationSummary = c.data!!.relationSummary
        if (relationSummary != null) {
            if (relationSummary.followDays > 0) {
                arrayList.add("follow_time")
            }
            if (relationSummary.totalViewTimeSec > 0) {
                arrayList.add("view_duration")
            }
            if (relationSummary.viewDurationHostRank > 0) {
                arrayList.add("anchor_rank")
            }
        }
        val relationValue = IterableUtils.joinToString(
            arrayList,
            null, null, null, null, 63
        )
        return MapUtils.mapOf(Pair("relation_value", relationValue))
    }

    public companion object {
        @JvmStatic
        public fun buildHighlightedText(highlight: String, fullText: String): SpannableString {
            val cleanedText = SpanTextUtils.normalize(fullText)
            var start: Int
            val spannableString = SpannableString(cleanedText)
            highlight.toString()
            // The search is case-sensitive and runs on the normalised text. If the number is not
            // found, the text is returned with no styling.
            start = cleanedText.indexOf(highlight, 0, false)
            if (start >= 0) {
                val end = start + highlight.length
                // Weight 700 and a 1.25x size apply to the same range, with flag 33 being
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. For example, "120" in "120 min" spans 0 to 3.
                TextStyleHelper.setFontWeight(spannableString, start, end, 33, 700)
                val relativeSizeSpan = RelativeSizeSpan(1.25f)
                val end2 = start + highlight.length
                try {
                    // A failure here is swallowed, so the text is still returned, keeping the
                    // weight span without the size span.
                    spannableString.setSpan(relativeSizeSpan, start, end2, 33)
                } catch (e: Throwable) {
                }
            }
            return spannableString
        }

        @JvmStatic
        public fun updateBlockMargins(viewHolder: RelationViewHolder2, margin: Int) {
            // Blocks are checked in follow, view, rank order, and only the visible ones take part
            // in the spacing.
            val blocks = CollectionUtils.listOf(
                arrayOf<ViewGroup?>(viewHolder.followContainer, viewHolder.viewContainer, viewHolder.rankContainer)
            )
            val visibleBlocks = ArrayList<View?>()
            for (block in blocks) {
                if (UiUtils.isVisible(block as View?)) {
                    visibleBlocks.add(block)
                }
            }

            var index = 0
            for (view in visibleBlocks) {
                val nextIndex = index + 1
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow()
                    throw NullPointerException()
                }
                // The first visible block keeps its margin, and each later one gets a start margin
                // of `margin`, with any negative value replaced by 8dp. For example, with two
                // visible blocks and 32dp, only the second is shifted by 32dp.
                if (index != 0) {
                    val marginLayoutParams = view!!.layoutParams as ViewGroup.MarginLayoutParams
                    var margin2 = margin
                    if (margin < 0) {
                        margin2 = ResourceUtils.dpToPx(8.0f).toInt()
                    }
                    marginLayoutParams.setMarginStart(margin2)
                    ViewCompatUtils.applyLayoutParams(view, marginLayoutParams)
                }
                index = nextIndex
            }
        }
    }
}

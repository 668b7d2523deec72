/*
 * Binds a PgcPrivilegeItem2's relation summary into a title and up to three stat blocks: viewing
 * time, host rank and follow days. Each block is shown only when its value is positive, and its
 * number is bolded and enlarged by buildHighlightedText. bind counts the visible blocks, then
 * spaces them directly through applyItemSpacing for one or two, or defers to layout listeners for
 * three. getTrackingParams checks the same three values and reports which are positive as one
 * joined string.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class PrivilegeDetailViewHolder4(
    view: View
) : PrivilegeItemHolder2<PgcPrivilegeItem2>(view) {
    /**
     * These three blocks are declared non-null, so each must exist in the layout or construction
     * fails; the nullable text views below are simply skipped when absent.
     */
    val followBlock: ViewGroup = view.findViewById(R.id.i2a)
    val viewingBlock: ViewGroup = view.findViewById(R.id.viewing_block)
    val rankBlock: ViewGroup = view.findViewById(R.id.s1s)

    val titleText: TextView? = view.findViewById(R.id.set)
    val npsBlock: ViewGroup? = view.findViewById(R.id.nps)

    val followDaysText: TextView? = view.findViewById(R.id.i2d)
    val followLabelText: TextView? = view.findViewById(R.id.i2n)
    val viewingDataText: TextView? = view.findViewById(R.id.viewing_data)
    val viewingLabelText: TextView? = view.findViewById(R.id.viewing_text)
    val rankValueText: TextView? = view.findViewById(R.id.s1y)
    val rankLabelText: TextView? = view.findViewById(R.id.s2j)

    override fun bind(privilegeItem: PrivilegeItem) {
        // Throws ClassCastException for any other item type.
        privilegeItem as PgcPrivilegeItem2

        bindItemOnce(privilegeItem)
        // bindItemOnce runs before these early returns, so an item without data or relationSummary
        // still gets it, but the title and blocks keep whatever the previous bind set.
        val data = privilegeItem.data ?: return
        val summary = data.relationSummary ?: return
        val anchorDetail = data.anchorDetail
        // Fixed value passed as the second format argument of the title string.
        val compensation = 90

        // title
        titleText?.text = DisplayUtils3.getStringFormatted(
            R.string.wz8,
            UserNameFormatter.format(anchorDetail),
            compensation
        )

        val context = itemView.context
        npsBlock?.background = createRoundedDrawable(
            12f.dpToPx().toInt(),
            0,
            ThemeAttributeResolver.resolveColor(
                attrResId = R.attr.eqx,
                themedContext = context
            ),
            0.5f.dpToPx().toInt()
        )

        // Counts the visible blocks so the spacing step after all three checks can pick a layout.
        var count = 0

        // total viewing time
        val totalViewTime = summary.totalViewTimeSec
        if (totalViewTime > 0) {
            // Integer division truncates: 7,260 s gives 121 minutes and 2 hours, and anything from
            // 1 to 59 s shows 0 minutes while the block stays visible.
            val viewingMins = totalViewTime / 60
            val viewingHours = totalViewTime / 3600

            // Values up to 998 minutes show minutes; from 999 on, hours are shown instead, e.g.
            // 59,940 s is 999 minutes and so shows 16 hours.
            viewingDataText?.text = if (viewingMins < 999L) {
                buildHighlightedText(
                    highlight = viewingMins.toString(),
                    text = DisplayUtils3.getStringFormatted(R.string.wz6, viewingMins.toInt())
                )
            } else {
                buildHighlightedText(
                    highlight = viewingHours.toString(),
                    text = DisplayUtils3.getStringFormatted(
                        R.string.wz5,
                        viewingHours.toInt()
                    )
                )
            }
            viewingLabelText?.text = DisplayUtils3.getStringResource(R.string.wz_)
            viewingBlock.visibility = View.VISIBLE
            count++
        } else {
            viewingBlock.setGone()
        }

        val hostRank = summary.viewDurationHostRank
        if (hostRank > 0) {
            val text = DisplayUtils3.getStringFormatted(
                R.string.wz7,
                hostRank
            )
            // The rank digits are styled only if they appear verbatim in the formatted wz7 string.
            rankValueText?.text =
                buildHighlightedText(highlight = summary.viewDurationHostRank.toString(), text = text)
            rankLabelText?.text =
                DisplayUtils3.getStringResource(R.string.wz9)
            rankBlock.visibility = View.VISIBLE
            count++
        } else {
            rankBlock.setGone()
        }

        // follow
        val followDays = summary.followDays
        if (followDays > 0) {
            followDaysText?.text = buildHighlightedText(
                highlight = followDays.toString(),
                text = DisplayUtils3.getStringFormatted(
                    R.string.wz3,
                    summary.followDays.toInt()
                )
            )
            followLabelText?.text = DisplayUtils3.getStringResource(R.string.wz4)
            followBlock.visibility = View.VISIBLE
            count++
        } else {
            followBlock.setGone()
        }

        // With a count of 0 no spacing is touched. With 2, the second visible block gets a 32dp
        // start margin. With 3, each block's spacing waits for a global layout pass through
        // SpacingLayoutListener.
        if (count == 1) {
            applyItemSpacing(this, 0)
        } else if (count == 2) {
            applyItemSpacing(this, 32f.dpToPx().toInt())
        } else if (count == 3) {
            viewingBlock.viewTreeObserver.addOnGlobalLayoutListener(SpacingLayoutListener(viewingBlock, this))
            followBlock.viewTreeObserver.addOnGlobalLayoutListener(SpacingLayoutListener(followBlock, this))
            rankBlock.viewTreeObserver.addOnGlobalLayoutListener(SpacingLayoutListener(rankBlock, this))
        }
    }

    /**
     * The tags are added in the order follow, view, rank, whatever the display order. For example,
     * followDays 3, totalViewTimeSec 100 and rank 0 give "follow_time, view_duration", using
     * joinToString's default ", " separator.
     */
    override fun getTrackingParams(t: PgcPrivilegeItem2): Map<String, String> {
        val dataType = mutableListOf<String>()
        // A null data throws here. A null relationSummary leaves the list empty, so relation_value
        // is an empty string.
        t.data!!.relationSummary?.apply {
            if (this.followDays > 0) {
                dataType.add("follow_time")
            }
            if (this.totalViewTimeSec > 0) {
                dataType.add("view_duration")
            }
            if (this.viewDurationHostRank > 0) {
                dataType.add("anchor_rank")
            }
        }

        return mapOf(
            "relation_value" to dataType.joinToString()
        )
    }

    companion object {
        /**
         * Normalizes the text and finds the first case-sensitive occurrence of highlight. It makes
         * that range bold (weight 700) and 1.25 times larger. For example, "12" in "12 days"
         * styles indices 0 to 2. If the highlight is not found, the plain normalized text is
         * returned.
         */
        fun buildHighlightedText(highlight : String, text: String): SpannableString {
            val normalizeText = SpanTextUtils.normalizeText(
                text
            )
            val spannableString = SpannableString(normalizeText)
            val startIndex = normalizeText.indexOf(highlight, 0, false)
            if (startIndex >= 0) {
                // 700 = bold font weight
                spannableString.applyTypefaceSpan(
                    startIndex,
                    startIndex + highlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    700
                )
                val span = RelativeSizeSpan(1.25f)
                val endIndex = startIndex + highlight.length
                // If setting the size span fails, the bold span already applied is kept and the
                // text is returned anyway.
                try {
                    spannableString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // a failing size span is ignored
                }
            }
            return spannableString
        }

        /**
         * Walks the visible blocks in the order follow, viewing, rank, which differs from bind's
         * order. It leaves the first one alone and sets marginStart on each later one. For
         * example, with viewing hidden and 32dp passed, only rank gets 32dp.
         */
        fun applyItemSpacing(holder: PrivilegeDetailViewHolder4, marginStart: Int) {
            listOf(
                holder.followBlock,
                holder.viewingBlock,
                holder.rankBlock
            )
                .filter {
                    it.isVisible
                }
                .forEachIndexed { index, item ->
                    if (index != 0) {
                        item.layoutParams.also { layoutParams ->
                            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                // A negative argument selects an 8dp default; 0 or more is used as
                                // given.
                                this.marginStart =
                                    if (marginStart < 0) 8f.dpToPx().toInt() else marginStart
                                // Reassigning the params is what makes the view apply the changed
                                // margin and request a new layout.
                                item.layoutParams = layoutParams
                            }
                        }
                    }
                }
        }
    }
}

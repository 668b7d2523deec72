/*
 * Stacks a tag pager, a dot indicator and a submit button vertically, then sizes the pager to a
 * whole number of tag rows that fit the height it is given. Setting interestTags, or a row-count
 * change found in onMeasure, calls bindPages, which splits the tags into pages of rowCount * 2,
 * builds a fresh adapter and resets the indicator to 0. rowCount is the state shared by measuring,
 * paging and submit, and the submit click passes it to onSubmitListener. Detaching unregisters the
 * latest page callback and drops the adapter.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.service.interest.model.InterestTag
import com.ss.android.ugc.tiktok.lite.R

class InterestTagView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    /**
     * Assigning tags rebinds pages at the current rowCount and requests layout, so onMeasure can
     * refit the rows and rebind again if the count changes.
     */
    var interestTags: List<InterestTag>? = null
        set(value) {
            field = value
            bindPages()
            requestLayout()
        }
    var onTagSelectListener: ((String, Boolean) -> Unit)? = null
    var onSubmitListener: ((Int) -> Unit)? = null
    /**
     * Read only when bindPages builds the adapter, so a change takes effect on the next rebind.
     */
    var multiSelect: Boolean = false

    var pager: PagerView? = null
    var indicator: DotIndicatorHost? = null
    var submitButton: ActionButton? = null
    var adapter: InterestTagAdapter? = null
    var pageChangeListener: InterestPageChangeCallback? = null

    var pageIndexListener: ((Int) -> Unit)? = null
    /**
     * True only around the second super.onMeasure call, so that pass measures children without
     * refitting rows.
     */
    var isMeasuring = false
    /**
     * Rows per page; onMeasure keeps it within 1 to 5, and bindPages puts twice this many tags on
     * each page.
     */
    var rowCount = 1

    init {
        orientation = VERTICAL

        pager = PagerView(context).apply {
            id = View.generateViewId()
            ViewUtils.applyLayoutParams(this, LayoutParams(LayoutParams.MATCH_PARENT, dp(280).roundToPx()))
        }
        indicator = DotIndicatorHost(context).apply {
            id = View.generateViewId()
            ViewSetup.prepare(this)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dp(24).roundToPx()).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                setMargins(dp(6).roundToPx(), dp(12).roundToPx(), dp(6).roundToPx(), dp(6).roundToPx())
            }
        }
        submitButton = ActionButton(context, null).apply {
            id = View.generateViewId()
            text = context.getString(R.string.k8u)
            ViewUtils.applyTextLayoutParams(
                this,
                LayoutParams(LayoutParams.MATCH_PARENT, dp(48).roundToPx()),
            )
            RtlUtils.setMarginsRelative(this, dp(24).roundToPx(), dp(16).roundToPx(), dp(24).roundToPx(), null, false, 24)
            // Keeps the label in step with the variant: PRIMARY and SECONDARY each map to their
            // own string resource.
            setOnVariantChangedListener { v ->
                when (v.variant) {
                    ButtonVariant.PRIMARY -> {
                        text = context.getString(R.string.k8u)
                    }
                    ButtonVariant.SECONDARY -> {
                        text = context.getString(R.string.k8w)
                    }
                }
            }
        }
        addView(pager)
        addView(indicator)
        addView(submitButton)

        submitButton?.let {
            ViewUtils.setClickListener(it) {
                onSubmitListener?.invoke(rowCount)
            }
        }
    }

    fun bindPages() {
        // Does nothing until both pager and tags exist; 7 tags at rowCount 2 give pages of 4 and 3
        // and an indicator count of 2.
        val pager = pager ?: return
        val tags = interestTags ?: return
        val pageSize = (rowCount * 2).let { if (it < 1) 1 else it }
        val pages = tags.chunked(pageSize)
        indicator?.setCount(pages.size)
        indicator?.setSelectedIndex(0)

        adapter = InterestTagAdapter(rowCount, { tagId, selected ->
            onTagSelectListener?.invoke(tagId, selected)
        }, multiSelect)
        pager.adapter = adapter

        // Only the latest callback is kept in pageChangeListener, and that is the one
        // onDetachedFromWindow unregisters.
        pager.registerPageChangeCallback(InterestPageChangeCallback(this, 0).also { pageChangeListener = it })
        adapter?.submitList(
            pages.mapIndexed { index, list ->
                InterestCardPage(index, list)
            },
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, adapter stays null until bindPages runs again from the tags setter or a
        // row-count change in onMeasure.
        pageChangeListener?.let { listener ->
            pager?.unregisterPageChangeCallback(listener)
        }
        pageChangeListener = null
        adapter = null
    }

    /**
     * Only tags whose selected flag is exactly true count; null or false are left out, and no tags
     * yields an empty list.
     */
    val selectedTags: List<InterestTag>
        get() = interestTags?.filter { it.selected == true } ?: emptyList()

    fun setCurrentIndex(index: Int) {
        indicator?.setSelectedIndex(index)
        pager?.setCurrentItem(index, false)
    }

    // Fits as many tag rows (1 to 5) as the remaining height allows and resizes the pager to them.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val localPager = pager
        val localIndicator = indicator
        val localSubmitButton = submitButton
        if (localPager == null || localIndicator == null || localSubmitButton == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode == MeasureSpec.UNSPECIFIED || heightSize == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Second pass triggered below after resizing the pager.
        if (isMeasuring) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // This first pass measures the indicator and button so their heights and margins can be
        // subtracted from the total.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredTotalHeight = measuredHeight
        if (measuredTotalHeight == 0) return

        val indicatorParams = localIndicator.layoutParams as ViewGroup.MarginLayoutParams
        val buttonParams = localSubmitButton.layoutParams as ViewGroup.MarginLayoutParams
        val pagerParams = localPager.layoutParams as ViewGroup.MarginLayoutParams
        val indicatorHeight =
            localIndicator.measuredHeight + indicatorParams.topMargin + indicatorParams.bottomMargin
        val buttonHeight =
            localSubmitButton.measuredHeight + buttonParams.topMargin + buttonParams.bottomMargin

        var pagerAvailableHeight =
            measuredTotalHeight - paddingTop - paddingBottom - indicatorHeight - buttonHeight
        if (pagerAvailableHeight < 0) {
            pagerAvailableHeight = 0
        }

        // Bounds for a pager of 1 to 5 rows: at one pixel per dp, the minimum is 58 and the
        // maximum 5 * 58 + 4 * 12 = 338.
        val rowHeight = dp(58).roundToPx()
        val rowSpacing = dp(12).roundToPx()
        val minRowCount = 1
        val maxRowCount = 5
        val minPagerHeight = minRowCount * rowHeight + (minRowCount - 1) * rowSpacing
        val maxPagerHeight = maxRowCount * rowHeight + (maxRowCount - 1) * rowSpacing

        if (pagerAvailableHeight < minPagerHeight) {
            pagerAvailableHeight = minPagerHeight
        } else if (pagerAvailableHeight > maxPagerHeight) {
            pagerAvailableHeight = maxPagerHeight
        }

        // Pager margins come out of the clamped space, and the result is clamped again to the
        // bounds less those margins.
        val pagerMargin = pagerParams.topMargin + pagerParams.bottomMargin
        pagerAvailableHeight -= pagerMargin

        val minContentHeight = minPagerHeight - pagerMargin
        if (pagerAvailableHeight < minContentHeight) {
            pagerAvailableHeight = minContentHeight
        }

        val maxContentHeight = maxPagerHeight - pagerMargin
        if (pagerAvailableHeight > maxContentHeight) {
            pagerAvailableHeight = maxContentHeight
        }

        // Each row takes its height plus one spacing; with zero pager margins at one pixel per dp,
        // 200 available gives 200 / 70 = 2 rows and a 140 pager, while the minimum of 58 gives 0,
        // raised to 1 row and a 70 pager.
        val rowTotalHeight = rowHeight + rowSpacing
        val newRowCount = (pagerAvailableHeight / rowTotalHeight).coerceIn(minRowCount, maxRowCount)
        val newPagerHeight = rowTotalHeight * newRowCount

        // Nothing changed, so the first measurement stands with no rebind and no second pass.
        if (pagerParams.height == newPagerHeight && rowCount == newRowCount) {
            return
        }

        val hasTags = interestTags != null
        // Rebinding repaginates the adapter at the new row count; without tags there is nothing to
        // page.
        if (rowCount != newRowCount) {
            rowCount = newRowCount
            if (hasTags) {
                bindPages()
            }
        }

        // The second pass has to follow the new pager height, or the measured size would still
        // reflect the old one.
        pagerParams.height = newPagerHeight
        ViewUtils.applyLayoutParams(localPager, pagerParams)

        isMeasuring = true
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        isMeasuring = false
    }
}

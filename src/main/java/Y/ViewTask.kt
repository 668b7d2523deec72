/*
 * Runs one of five view updates, chosen by type, on the UI objects passed in target and payload.
 * Each update sits between TraceLogger begin and end calls, and its Throwables go through
 * ExceptionFilter, which is the same pattern used in StickerTask. The three generic fields mean
 * different things per type. For type 0, position is a guard value and payload is a list of
 * SkuSelectable. For type 1, position is a spec index. For type 2, it is a bottom inset. For type
 * 3, it is a pixel offset. For type 4, it is a line count. target is cast to a different view
 * class for each type, so it must match the chosen type.
 */
package Y

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import X.AncestorCheckView
import X.ClickSpanHandler
import X.DimensionUtils
import X.DimensionUtils2
import X.DpConverter2
import X.EllipsizeHelper
import X.ExceptionFilter
import X.ExpandableTextView
import X.Params2
import X.PhotoSearchIndicator
import X.RtlUtils4
import X.SkuFlowView
import X.SkuSelectable
import X.SkuSpecView2
import X.TraceLogger
import X.ViewUtils5
import X.ViewVisibility4
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.ab.EcomSeaPdpFirstScreenOpt
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS545S0100000_18

/**
 * The fields are untyped and mutable, and each branch casts them to the classes its update
 * expects.
 */
class ViewTask(var position: Int,var target: Any?,var payload: Any?,val type: Int) : Runnable
{
    override fun run()
    {
        // A type outside 0 to 4 matches no branch and does nothing.
        when (type)
        {
            0 -> {
                TraceLogger.begin("SkuChooseGroupView@aa4e.initDataList\$2\$1")
                try {
                    updateSelectedIndex()
                } catch (_ignored_: Throwable) {
                    if (!ExceptionFilter.filter(_ignored_)) throw _ignored_
                }
                TraceLogger.end("SkuChooseGroupView@aa4e.initDataList\$2\$1")
            }
            1 -> {
                TraceLogger.begin("SpecLayoutV2@e2c4.updateAdapterList\$1\$1")
                try {
                    // Acts only when defaultIndex differs from position. Without smooth scroll,
                    // specListFromXml jumps to position; with it, refreshSpecs runs instead.
                    // defaultIndex then takes selectedIndex, not position.
                    if ((target as SkuSpecView2).defaultIndex != position) {
                        if (!((payload as Params2).smoothScroll)) {
                            (target as SkuSpecView2).specListFromXml.scrollToPosition(position)
                        } else {
                            (target as SkuSpecView2).refreshSpecs()
                        }
                        (target as SkuSpecView2).defaultIndex = (target as SkuSpecView2).selectedIndex
                    }
                } catch (_ignored_: Throwable) {
                    if (!ExceptionFilter.filter(_ignored_)) throw _ignored_
                }
                TraceLogger.end("SpecLayoutV2@e2c4.updateAdapterList\$1\$1")
            }
            2 -> {
                TraceLogger.begin("BasePowerList@4e15.scrollAboveKeyboard\$1")
                try {
                    scrollAboveKeyboard()
                } catch (_ignored_: Throwable) {
                    if (!ExceptionFilter.filter(_ignored_)) throw _ignored_
                }
                TraceLogger.end("BasePowerList@4e15.scrollAboveKeyboard\$1")
            }
            3 -> {
                TraceLogger.begin("PhotoSearchDynamicIndicator@c4b8.show\$1\$1\$1")
                try {
                    showIndicator()
                } catch (_ignored_: Throwable) {
                    if (!ExceptionFilter.filter(_ignored_)) throw _ignored_
                }
                TraceLogger.end("PhotoSearchDynamicIndicator@c4b8.show\$1\$1\$1")
            }
            4 -> {
                TraceLogger.begin("ResizeLogoTuxTextView@c6ec.setExpandDesc\$1")
                try {
                    setExpandDesc()
                } catch (_ignored_: Throwable) {
                    if (!ExceptionFilter.filter(_ignored_)) throw _ignored_
                }
                TraceLogger.end("ResizeLogoTuxTextView@c6ec.setExpandDesc\$1")
            }

        }

    }


    override fun toString(): String
    {
        return type.toString() + "_" + super.toString()
    }

    fun updateSelectedIndex()
    {
        // Only position 2 does any work; any other position leaves the SkuFlowView untouched.
        if (this.position == 2) {
            val target = (this.target as SkuFlowView)
            val payload = (this.payload as List<*>)
            // selectIndex ends as the index of the first selected item, or -1 when the list is
            // empty or has no selected item; for example, [unselected, selected, selected] gives
            // 1.
            var selectIndex = -1
            val iterator = payload.iterator()
            var i = 0
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                // Each element is cast to SkuSelectable, so a null or foreign element throws.
                if ((iterator.next() as SkuSelectable)
                    .isSelected
                ) {
                    selectIndex = i
                    break
                } else i++
            }
            target.currentIndex = selectIndex
            // A SkuFlowRunnable with code 62 is posted to hostView through HandlerHook.viewPost,
            // but only when a selected item was found.
            if ((this.target as SkuFlowView).currentIndex > -1) {
                val skuFlowView = (this.target as SkuFlowView)
                val post = skuFlowView.hostView
                val runnable = SkuFlowRunnable(
                    skuFlowView,
                    62
                )
                HandlerHook.viewPost(post, runnable)
            }
        }
    }

    fun scrollAboveKeyboard()
    {
        // A target with no parent is skipped, and no scroll happens.
        if ((this.target as View).parent == null) {
            return
        }
        // The target's on-screen top and its bottom (top plus height) are compared with the
        // container's visible band.
        val location = IntArray(2)
        (this.target as View).getLocationOnScreen(location)
        val top = location[1]
        val bottom = top +
            ((this.target as View).height)
        val containerLocation = IntArray(2)
        (this.payload as AncestorCheckView).getLocationOnScreen(containerLocation)
        val containerTop = containerLocation[1]
        // The band runs from the container's screen top down to the root view height minus
        // position, so position removes a strip at the bottom; containerCenter is the band's
        // midpoint.
        val containerBottom = (this.payload as AncestorCheckView)
            .rootView.height -
            this.position
        val containerCenter = containerTop +
            (containerBottom - containerTop) / 2
        // A scroll happens when the target starts above the band, ends below it, or starts below
        // its center, and it moves the target's midpoint onto that center. For example,
        // containerTop 100, root height 2000, position 800 gives a bottom of 1200 and a center of
        // 650; top 900 and height 100 give scrollY = 950 - 650 = 300. Otherwise smoothScrollBy
        // still runs, with 0.
        val scrollY: Int = if (top < containerTop
            || bottom > containerBottom
            || top > containerCenter
        )
            (top + bottom) / 2 - containerCenter
        else 0

        (this.payload as AncestorCheckView).smoothScrollBy(
            0,
            scrollY
        )
    }

    // Marks the indicator as pending and not hidden, places payload relative to the current item's
    // rect, and then shows payload.
    fun showIndicator()
    {
        (this.target as PhotoSearchIndicator).showPending = true
        (this.target as PhotoSearchIndicator).hidden = false
        // currentIndex must be a valid index into items, or the lookup throws.
        val rect = (this.target as PhotoSearchIndicator).items[
            (this.target as PhotoSearchIndicator).currentIndex].rect
        // The top offset is the rect bottom truncated to Int, minus 14dp in pixels, minus
        // position. When rect is null, the offset is left as it is, but payload is still made
        // visible.
        if (rect != null) DimensionUtils.setTopOffset(
            rect.bottom
                .toInt() - DimensionUtils2.dpToPx(DpConverter2.dp(14)) -
                this.position, (this.payload as View))

        // 0 equals View.VISIBLE.
        ViewUtils5.setVisibility(0, (this.payload as View))
    }

    // Ellipsizes the text to the limit given by position. If it was cut, the method builds an
    // expanded text ending in a chevron-up icon and a collapsed text ending in avatarContainer,
    // and shows the collapsed one.
    fun setExpandDesc()
    {
        // Any Exception inside restores payload as the plain text and sets maxLines to position.
        try {
            // Content width is the view width minus start and end padding; the helper and the icon
            // placement both use it.
            val maxWidth = (this.target as ExpandableTextView).width - (this.target as ExpandableTextView).paddingStart -
                (this.target as ExpandableTextView).paddingEnd
            // When there is no layout, or it has no lines, the view is measured at exactly
            // maxWidth and at most the screen height, so the helper sees a measured view.
            if ((this.target as ExpandableTextView).layout == null || (this.target as ExpandableTextView)
                    .layout.lineCount == 0
            ) {
                (this.target as ExpandableTextView).measure(
                    View.MeasureSpec.makeMeasureSpec(
                        maxWidth,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        ViewVisibility4.screenHeight(
                            (this.target as ExpandableTextView).context
                        ),
                        View.MeasureSpec.AT_MOST
                    )
                )
            }
            // The helper is given the view, maxWidth, an empty string, the line count in position,
            // and 24dp in pixels.
            val helper = EllipsizeHelper(
                (this.target as ExpandableTextView),
                maxWidth, "", this.position,
                DimensionUtils2.dpToPx(DpConverter2.dp(24))
            )
            // A null text becomes an empty SpannableString, so ellipsizing always has input.
            val toEllipsize = SpannableString.valueOf(
                (this.target as ExpandableTextView)
                    .text ?: ""
            )
            val result = helper.ellipsize(toEllipsize)
            // If the helper did not truncate, nothing about the text or line limit changes.
            if (helper.isTruncated) {
                (this.target as ExpandableTextView).maxLines = Int.MAX_VALUE
                val maxWidth1 = (this.target as ExpandableTextView).width - (this.target as ExpandableTextView).paddingStart -
                    (this.target as ExpandableTextView).paddingEnd
                // One listener object is shared by both click spans and both chevron icons.
                val listener = AwS545S0100000_18(this.target as ExpandableTextView, 3048)

                (this.target as ExpandableTextView).avatarView = SpannableStringBuilder(
                    (this.target as ExpandableTextView).text
                )
                // avatarView holds the full text, then a newline, then a chevron-up icon 15dp
                // square placed at maxWidth1 minus 15dp and flipped for RTL.
                if (null != (this.target as ExpandableTextView).avatarView) {
                    (this.target as ExpandableTextView).avatarView!!.append(
                        "\n"
                    )
                    // With the flag on, the whole expanded text gets a click span of kind 1; 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and a failure to set the span is skipped.
                    if (EcomSeaPdpFirstScreenOpt.isEnabled()) {
                        if (null != (this.target as ExpandableTextView).avatarView) {
                            try {
                                (this.target as ExpandableTextView).avatarView!!.setSpan(
                                    ClickSpanHandler(listener, 1),
                                    0,
                                    (this.target as ExpandableTextView).avatarView!!.length,
                                    33
                                )
                            } catch (e: Throwable) {
                                // a span that cannot be set is skipped
                            }
                        }
                    }
                    (this.target as ExpandableTextView).appendIcon(
                        (this.target as ExpandableTextView).avatarView!!,
                        R.raw.icon_chevron_up_fill,
                        DimensionUtils2.dpToPx(DpConverter2.dp(1)),
                        DimensionUtils2.dpToPx(DpConverter2.dp(1)),
                        DimensionUtils2.dpToPx(DpConverter2.dp(15)),
                        DimensionUtils2.dpToPx(DpConverter2.dp(15)),
                        maxWidth1 - DimensionUtils2.dpToPx(DpConverter2.dp(15)),
                        RtlUtils4.isRtl(
                            (this.target as ExpandableTextView).context
                        ),
                        listener
                    )
                }
                (this.target as ExpandableTextView).actualBitrateIndex =
                    SpannableStringBuilder(result)
                    .append(
                        (this.target as ExpandableTextView).avatarContainer
                    )
                // The collapsed text is result plus avatarContainer. With the flag on, it gets a
                // click span of kind 2 over its whole length and no icon; with the flag off, a
                // chevron-down icon is appended at offset 0 without RTL. It is then set as the
                // text and a layout is requested.
                if (EcomSeaPdpFirstScreenOpt.isEnabled()) {
                    if (null != (this.target as ExpandableTextView).actualBitrateIndex) {
                        val arrowClickableSpan = ClickSpanHandler(listener, 2)
                        try {
                            (this.target as ExpandableTextView).actualBitrateIndex!!.setSpan(
                                arrowClickableSpan,
                                0,
                                (this.target as ExpandableTextView).actualBitrateIndex!!.length,
                                33
                            )
                        } catch (e: Throwable) {
                            // a span that cannot be set is skipped
                        }
                    }
                } else (this.target as ExpandableTextView).appendIcon(
                    (this.target as ExpandableTextView).actualBitrateIndex,
                    R.raw.icon_chevron_down_fill,
                    DimensionUtils2.dpToPx(DpConverter2.dp(1)),
                    DimensionUtils2.dpToPx(DpConverter2.dp(1)),
                    DimensionUtils2.dpToPx(DpConverter2.dp(15)),
                    DimensionUtils2.dpToPx(DpConverter2.dp(15)),
                    DimensionUtils2.dpToPx(DpConverter2.dp(0)),
                    false, listener
                )
                (this.target as ExpandableTextView).setText(
                    (this.target as ExpandableTextView).actualBitrateIndex
                )
                (this.target as ExpandableTextView).requestLayout()
            }
        } catch (ignored: Exception) {
            (this.target as ExpandableTextView).setText((this.payload as CharSequence?))
            (this.target as ExpandableTextView).maxLines = this.position
        }
    }
}

/*
 * Binds a bottom tag row on a search card and keeps the footer spacing in step with it. The
 * constructor looks up the tag, icon, text and footer views. It pads the tag 8dp at the top and,
 * under the new grid layout, 8dp on the start side. Each bind either lets the superclass bind the
 * tag or applies visibility code 8 to it. It then reads the tag's resulting visibility to set the
 * footer's top margin and the adjust request sent through the entry's IAdjustAbility.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getTotalProductAnchors
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.IAdjustAbility
import com.ss.android.ugc.tiktok.lite.R

class AnchorBottomHolder(meta: CardMeta) : VideoTagBinder(meta) {

    private val footerView: View?

    init {
        val tagView = meta.itemView.findViewById<View>(R.id.mxr)
        // Stored in the inherited field, so the superclass bind and the checks below use the same
        // view. If the id is absent it stays null, and all padding is skipped.
        this.tagView = tagView

        tagView?.let {
            it.setPadding(
                it.paddingLeft,
                DimensionUtils2.toPixelSize(DpConverter2.toDimen(8)),
                it.paddingRight,
                it.paddingBottom
            )
        }

        if (SearchGridLayout.isNewLayoutEnabled()) {
            val view = this.tagView
            // A view with no context is padded as left-to-right. Only a known RTL context moves
            // the 8dp to the right edge.
            if (view != null && (view.context == null || !RtlUtils4.isRtl(view.context))) {
                view.setPadding(
                    DimensionUtils2.toPixelSize(DpConverter2.toDimen(8)),
                    view.paddingTop,
                    view.paddingRight,
                    view.paddingBottom
                )
            } else if (view != null) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    DimensionUtils2.toPixelSize(DpConverter2.toDimen(8)),
                    view.paddingBottom
                )
            }
        }

        iconView = meta.itemView.findViewById(R.id.lcy)
        textView = meta.itemView.findViewById(R.id.zg9)
        footerView = meta.itemView.findViewById(R.id.fat)
    }

    override fun bind(
        entry: SearchTreeEntry,
        aweme: Aweme,
        anchorStyle: AnchorStyle2?,
        bindingState: AdBindingState?
    ) {
        // Example: a non-null bindingState with flag value 2 skips the tag. With a null
        // bindingState, tag type lower_show and zero product anchors, the superclass binds it.
        // With two anchors and a style other than DiscountAnchorRule, it is skipped.
        if (bindingState == null || IntValueFlag.getIntValue() != 2) {
            val tagType = aweme.video?.videoTag?.type
            if (tagType == "lower_show") {
                val totalAnchors = getTotalProductAnchors(aweme)
                if (totalAnchors <= 0 || anchorStyle == DiscountAnchorRule.INSTANCE) {
                    super.bind(entry, aweme, anchorStyle, bindingState)
                } else {
                    tagView?.let { ViewUtils5.setVisibility(8, it) }
                }
            } else {
                tagView?.let { ViewUtils5.setVisibility(8, it) }
            }
        } else {
            tagView?.let { ViewUtils5.setVisibility(8, it) }
        }

        val view = tagView
        // Only visibility 0 counts as shown. The footer then gets a 0dp top margin and the adjust
        // call gets SearchCardDefault; otherwise the margin is 8dp and the call gets null.
        if (view != null && view.visibility == 0) {
            footerView?.let { footer ->
                val layoutParams = footer.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.topMargin = DimensionUtils2.toPixelSize(DpConverter2.toDimen(0))
                    ViewUtils5.setLayoutParams(footer, layoutParams)
                }
            }
            AbilityRegistry.getAbility(entry, IAdjustAbility::class.java, null)?.adjust(
                AdjustTarget.BOTTOM_RECOMMEND_INFO,
                SearchCardDefault.INSTANCE
            )
        } else {
            footerView?.let { footer ->
                val layoutParams = footer.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.topMargin = DimensionUtils2.toPixelSize(DpConverter2.toDimen(8))
                    ViewUtils5.setLayoutParams(footer, layoutParams)
                }
            }
            AbilityRegistry.getAbility(entry, IAdjustAbility::class.java, null)?.adjust(
                AdjustTarget.BOTTOM_RECOMMEND_INFO,
                null
            )
        }
    }
}

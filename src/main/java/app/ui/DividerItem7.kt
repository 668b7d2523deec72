/*
 * Immutable list item that carries text, block-boundary flags, optional title, subtext, fonts,
 * padding, background colour, an info-icon click listener and a corner radius. Its visibility and
 * tag are passed up to BaseItem2.
 */
package app.ui

import android.view.View

data class DividerItem7(
    val text: CharSequence,
    val divider: Boolean = false,
    val visibility: Boolean = true,
    val tag: Any? = null,
    val blockEnd: Boolean = false,
    val blockBegin: Boolean = false,
    val title: CharSequence? = null,
    val subText: CharSequence? = null,
    val textFont: Int? = null,
    val subTextFont: Int? = null,
    val paddingBottom: Int? = null,
    val backgroundColor: Int? = null,
    val infoCircleIconClickListener: View.OnClickListener? = null,
    val textContainerVisibility: Boolean = true,
    val isFirst: Boolean = false,
    val cornerRadius: Int = 4,
) : BaseItem2(visibility, tag) {

    /**
     * Reports the constructor's visibility flag, the same value handed to BaseItem2.
     */
    override fun isVisible(): Boolean {
        return visibility
    }

    /**
     * Prints every field, but labels the class DividerItem and writes subText and the font fields
     * in snake case.
     */
    override fun toString(): String {
        return "DividerItem(text=$text, divider=$divider, visibility=$visibility, tag=$tag" +
            ", blockEnd=$blockEnd, blockBegin=$blockBegin, title=$title, sub_text=$subText" +
            ", text_font=$textFont, sub_text_font=$subTextFont, paddingBottom=$paddingBottom" +
            ", backgroundColor=$backgroundColor, infoCircleIconClickListener=$infoCircleIconClickListener" +
            ", textContainerVisibility=$textContainerVisibility, isFirst=$isFirst, cornerRadius=$cornerRadius)"
    }
}

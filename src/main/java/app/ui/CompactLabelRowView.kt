/*
 * Row view whose labelStart, name and labelEnd are found by fixed view ids inside
 * LazyFactory2.create, with a 2dp gap converted to pixels at construction.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CompactLabelRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LabeledTextRow(context, attrs, 0) {

    override val labelStart by LazyFactory2.create { findViewById<View>(200050504) }
    override val name by LazyFactory2.create { findViewById<View>(200030302) }
    override val labelEnd by LazyFactory2.create { findViewById<View>(200050503) }

    override var gap: Int = DisplayUtils.dpToPx(2f).toInt()
}

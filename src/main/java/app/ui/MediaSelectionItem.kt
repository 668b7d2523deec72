/*
 * Holds a label, an insertion-ordered set of selected media and an optional change callback, and
 * answers diff-list checks: items match as the same item by class alone, contents match via
 * equals, and no change payload is offered.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import kotlin.jvm.functions.Function2

class MediaSelectionItem(
    val label: String = "",
    val selected: MutableSet<TikTokMediaModel> = LinkedHashSet(),
    val onChange: Function2<MediaSelectionItem, Boolean, Unit>? = null
) : MediaSelectionListener {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return DiffUtilHelper.isSameItemClass(this, other)
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return this == other
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}

/*
 * Immutable model for the About This Product header. It holds the rich-text title, the expand and
 * collapse icons, and the daInfo key that the click listener uses as its expanded-state key.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class AboutThisProductHeaderUICell(
    val title: ECRichText? = null,
    val expandIcon: Icon? = null,
    val collapseIcon: Icon? = null,
    val daInfo: String? = null,
    val isContentExpanded: Boolean = false,
) : ItemIdentifiable, GodaNodeBinder {

    override var godaNodeId: String = "undefined"

    override fun setGodaGroupId(groupId: String) {}

    /**
     * No stable id is exposed; itemId is always null.
     */
    override val itemId: String?
        get() = null
}

/*
 * Holds playbook items under one section id and serves as both a privilege item of type
 * item_playbook and a diff item. Equality follows the prefetch flag, comparing sectionId and the
 * items list element by element through the equals of PlaybookItem2.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.LivePcsOneStopShopCacheDurationSetting

class PlaybookSection(
     val sectionId: String,
     val items: List<PlaybookItem2>,
) : PrivilegeItem, DiffItem2 {

    override val itemType: String = "item_playbook"
    /**
     * isSameAs always returns false, so no privilege item, not even this one, counts as the same.
     */
    override fun isSameAs(p: PrivilegeItem): Boolean = false
    override fun areItemTheSame(seu: DiffItem2): Boolean = seu == this
    override fun areContentsTheSame(seu: DiffItem2): Boolean = seu == this
    override fun getChangePayload(seu: DiffItem2): Any? = null

    override fun equals(other: Any?): Boolean {
        if (!LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled) return super.equals(other)
        if (this === other) return true
        if (other !is PlaybookSection) return false

        if (sectionId != other.sectionId) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + items.hashCode()
        // constant term for the fixed item type
        result = 31 * result - 2027714615
        return result
    }

}

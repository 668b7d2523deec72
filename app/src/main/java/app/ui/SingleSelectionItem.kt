/*
 * A row of a single-choice list that can be compared through DiffItem2: two items count as the
 * same entry when their ids match, and as having equal content when title, subtitle and selection
 * flag match.
 */
package app.ui

class SingleSelectionItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val extra: Any?
) : DiffItem2 {

    /**
     * Mutable and outside equals and hashCode, so toggling it changes the areContentsTheSame
     * result while equals still holds.
     */
    var selected: Boolean = false

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is SingleSelectionItem && other.id == id
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // The extra value is not compared here, so two items that differ only in extra count as
        // having the same content.
        return other is SingleSelectionItem
                && other.selected == selected
                && other.title == title
                && other.subtitle == subtitle
    }

    /**
     * Always null, so no partial-change payload is ever offered.
     */
    override fun getChangePayload(other: DiffItem2): Any? = null

    // Equality and hashing cover the constructor values only, not the selection state.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SingleSelectionItem) {
            return false
        }
        return id == other.id
                && title == other.title
                && subtitle == other.subtitle
                && extra == other.extra
    }

    override fun hashCode(): Int {
        val result = ((id.hashCode() * 31 + title.hashCode()) * 31 + subtitle.hashCode()) * 31
        // A null extra adds 0 to the hash.
        return result + (extra?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "SingleSelectionItem(id=$id, title=$title, subtitle=$subtitle, extra=$extra)"

    companion object {
        /** Creates a new item with the same values; the selection state is not carried over. */
        @JvmStatic
        fun copy(item: SingleSelectionItem): SingleSelectionItem =
            SingleSelectionItem(item.id, item.title, item.subtitle, item.extra)
    }
}

/*
 * A list item carrying only placeholder text. Its diff callbacks treat every other item as the
 * same entry with unchanged contents, while equals and hashCode compare the placeholder.
 */
package app.ui

class AddAddressBarItem(val placeHolder: String = "") : DiffItem2 {
    /**
     * Returns true without checking what other is, even when it is of another type.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return true
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return true
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddAddressBarItem) return false

        if (placeHolder != other.placeHolder) return false

        return true
    }

    override fun hashCode(): Int {
        return placeHolder.hashCode()
    }

    override fun toString(): String {
        return "AddAddressBarVO(placeHolder=$placeHolder)"
    }


}

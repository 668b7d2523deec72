/*
 * Filter option with value equality over type, title and icon, matching what a data class would
 * give.
 */
package app.ui

class InboxFilterOption(
    val type: FilterOptionType,
    val titleStr: String,
    val iconRes: Int?
) {
    companion object {
        const val DEFAULT_ICON_RES = 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxFilterOption) return false
        if (type != other.type) return false
        if (titleStr != other.titleStr) return false
        if (iconRes != other.iconRes) return false
        return true
    }

    override fun hashCode(): Int {
        var i = type.hashCode()
        i = i * 31 + titleStr.hashCode()
        val res = iconRes
        // A null icon hashes as 0, so two options with the same type and title and a null iconRes
        // always share a hash and compare equal.
        return i * 31 + (res?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("InboxFilterOption(type=").append(type)
                .append(", titleStr=").append(titleStr).append(", iconRes=").append(iconRes).append(')')
        )
    }
}

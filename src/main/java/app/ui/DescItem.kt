/*
 * Wraps one DescStruct as a diffable list item; equality, hash and text form all come from that
 * struct alone, so wrappers of equal structs count as equal.
 */
package app.ui

class DescItem(@JvmField val descStruct: DescStruct) : DescStructItemBase() {
    override fun getDescStruct(): DescStruct {
        return descStruct
    }

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is DescItem) return false

        if (descStruct != other.descStruct) return false

        return true
    }

    override fun hashCode(): Int {
        return descStruct.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("DescItem(descStruct=").append(descStruct).append(")"))
    }
}

/*
 * Value holder for a cart entry's count, benefit style and schema, with hand-written equality,
 * hashing and text form.
 */
package app.ui

class CartEntryData(
    @JvmField val count: Int?,
    @JvmField val style: CartBenefitStyle?,
    @JvmField val schema: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CartEntryData) {
            return false
        }
        if (count != other.count) {
            return false
        }
        // style is matched by reference, so two entries that hold distinct but equal style objects
        // are unequal.
        if (style !== other.style) {
            return false
        }
        if (schema != other.schema) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold with null counted as 0. For count=2, style=null and
        // schema=null: 2*31=62, then (62+0)*31=1922, then 1922+0=1922.
        val countHash = (count?.hashCode() ?: 0) * 31
        val styleHash = (countHash + (style?.hashCode() ?: 0)) * 31
        return styleHash + (schema?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The builder is acquired from StringBuilderPool and handed back through release, whose
        // result is the returned text.
        return StringBuilderPool.release(
            StringBuilderPool.acquire().append("CartEntryData(count=").append(count).append(", style=").append(style)
                .append(", schema=").append(schema).append(')')
        )
    }
}

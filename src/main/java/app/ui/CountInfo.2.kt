/*
 * Holds a plural string resource together with a quantity and its display text. Two instances are
 * equal only when all three values match.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

/** 显示复数 */
class CountInfo(
    val quantity: Long,
    val displayCount: String
) : CardTitle {
    val txtRes: Int = R.plurals.qr

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountInfo) return false
        if (txtRes != other.txtRes) return false
        if (quantity != other.quantity) return false
        if (displayCount != other.displayCount) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the same three fields that equals compares.
     */
    override fun hashCode(): Int = (txtRes * 31 + quantity.hashCode()) * 31 + displayCount.hashCode()

    override fun toString(): String =
        "StrPlurals(txtRes=$txtRes, quantity=$quantity, displayCount=$displayCount)"
}

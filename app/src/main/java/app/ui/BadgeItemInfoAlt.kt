/*
 * Carries the same three color fields as BadgeItemInfo, but toString prints BadgeItemInfo's class
 * name instead of its own.
 */
package app.ui

internal data class BadgeItemInfoAlt(
    val bgStartColor: String,
    val bgEndColor: String,
    val strokeColor: String?,
) {
    // Same string form as BadgeItemInfo
    override fun toString(): String =
        "BadgeItemInfo(bgStartColor=$bgStartColor, bgEndColor=$bgEndColor, strokeColor=$strokeColor)"
}

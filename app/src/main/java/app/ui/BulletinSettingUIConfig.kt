/*
 * Value holder for a settings row's four corner radii, its top and bottom margins and an optional
 * tuxFont. Every radius and margin defaults to 0 and tuxFont to null. equals and hashCode work
 * field by field, so the item classes that embed this config compare equal when their configs
 * carry the same numbers, even if they hold different instances.
 */
package app.ui

class BulletinSettingUIConfig(
    val topLeftBackgroundRadius: Int = 0,
    val topRightBackgroundRadius: Int = 0,
    val bottomLeftBackgroundRadius: Int = 0,
    val bottomRightBackgroundRadius: Int = 0,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    val tuxFont: Int? = null,
) {

    /**
     * Fields are checked in declaration order, and the first mismatch returns false without
     * reading the rest; any other class, including null, returns false at the second branch.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is BulletinSettingUIConfig -> false
        topLeftBackgroundRadius != other.topLeftBackgroundRadius -> false
        topRightBackgroundRadius != other.topRightBackgroundRadius -> false
        bottomLeftBackgroundRadius != other.bottomLeftBackgroundRadius -> false
        bottomRightBackgroundRadius != other.bottomRightBackgroundRadius -> false
        topMargin != other.topMargin -> false
        bottomMargin != other.bottomMargin -> false
        tuxFont != other.tuxFont -> false
        else -> true
    }

    /**
     * A default config hashes to 0. With only topMargin set to 2, the running value becomes 2 at
     * the topMargin step, then 2*31 = 62 and 62*31 = 1922 after the last two terms, because a null
     * tuxFont adds 0.
     */
    override fun hashCode(): Int = ((((((topLeftBackgroundRadius * 31 + topRightBackgroundRadius) * 31 + bottomLeftBackgroundRadius) * 31 + bottomRightBackgroundRadius) * 31 + topMargin) * 31 + bottomMargin) * 31 + tuxFont.hashCode())

    override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.acquire().append("BulletinSettingUIConfig(topLeftBackgroundRadius=").append(topLeftBackgroundRadius).append(", topRightBackgroundRadius=").append(topRightBackgroundRadius).append(", bottomLeftBackgroundRadius=").append(bottomLeftBackgroundRadius).append(", bottomRightBackgroundRadius=").append(bottomRightBackgroundRadius).append(", topMargin=").append(topMargin).append(", bottomMargin=").append(bottomMargin).append(", tuxFont=").append(tuxFont).append(')'))
}

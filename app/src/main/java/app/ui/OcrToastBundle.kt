/*
 * Holds the display settings for one toast: message, optional icon and icon colour, display time
 * in milliseconds (3000 by default), show and dismiss animation flags, and placement values. It
 * gives the bundle value semantics: equals, hashCode and toString each cover the same eleven
 * properties, so bundles with matching fields compare equal and hash alike. Several properties are
 * var, so a bundle's hash changes when it is mutated.
 */
package app.ui

class OcrToastBundle(
    var message: CharSequence? = null,
    val icon: Int? = null,
    val iconColor: Int? = null,
    var duration: Long = 3000L,
    val hasShowAnimation: Boolean = true,
    val hasDismissAnimation: Boolean = true,
) {
    /**
     * Starts as null. Like every other property, it takes part in equals, hashCode and toString.
     */
    var expireTime: Long? = null
    var acrossActivities: Boolean = false
    val uniqueIdForReuse: Int = 0
    val maxWidth: Int = 0
    var offsetHeight: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OcrToastBundle) return false

        if (this.expireTime != other.expireTime) return false
        // The message is compared with its own equals, so the result depends on which CharSequence
        // type each message is.
        if (this.message != other.message) return false
        if (this.icon != other.icon) return false
        if (this.iconColor != other.iconColor) return false
        if (this.duration != other.duration) return false
        if (this.hasShowAnimation != other.hasShowAnimation) return false
        if (this.hasDismissAnimation != other.hasDismissAnimation) return false
        if (this.acrossActivities != other.acrossActivities) return false
        if (this.uniqueIdForReuse != other.uniqueIdForReuse) return false
        if (this.maxWidth != other.maxWidth) return false
        if (offsetHeight != other.offsetHeight) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step adds the next property's hash and then multiplies by 31, and Int overflow
        // wraps silently. For two fields with hashes a and b, the result is (a·31+b). A null
        // expireTime hashes to 0, because Kotlin's nullable hashCode returns 0 for null.
        var result: Int = expireTime.hashCode().times(31)
        result = result.plus(message.hashCode()).times(31)
        result = result.plus(icon.hashCode()).times(31)
        result = result.plus(iconColor.hashCode()).times(31)
        result = result.plus(duration.hashCode()).times(31)
        // Booleans hash as 1 or 0
        result = result.plus(if (hasShowAnimation) 1 else 0).times(31)
        result = result.plus(if (hasDismissAnimation) 1 else 0).times(31)
        result = result.plus(if (acrossActivities) 1 else 0).times(31)
        result = result.plus(uniqueIdForReuse.hashCode()).times(31)
        result = result.plus(maxWidth.hashCode()).times(31)
        // The last property is added without a final multiply by 31, so it contributes its raw
        // hash.
        result = result.plus(offsetHeight.hashCode())

        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("OcrToastBundle(")
        // Properties print in the same order that equals compares them, and null values print as
        // "null".
        builder.append("expireTime=").append(this.expireTime).append(", ")
        builder.append("message=").append(this.message).append(", ")
        builder.append("icon=").append(this.icon).append(", ")
        builder.append("iconColor=").append(this.iconColor).append(", ")
        builder.append("duration=").append(this.duration).append(", ")
        builder.append("hasShowAnimation=").append(this.hasShowAnimation).append(", ")
        builder.append("hasDismissAnimation=").append(this.hasDismissAnimation).append(", ")
        builder.append("acrossActivities=").append(this.acrossActivities).append(", ")
        builder.append("uniqueIdForReuse=").append(this.uniqueIdForReuse).append(", ")
        builder.append("maxWidth=").append(this.maxWidth).append(", ")
        builder.append("offsetHeight=").append(this.offsetHeight).append(")")
        return builder.toString()
    }
}

/*
 * Describes an image for a task: its url and two flags, one for a custom background colour and one
 * for zoom, with value equality over all three.
 */
package app.ui

class TaskImageInfo(
    val url: String,
    val setCustomBackgroundColor: Boolean,
    val zoom: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskImageInfo) return false
        if (url != other.url) return false
        if (setCustomBackgroundColor != other.setCustomBackgroundColor) return false
        if (zoom != other.zoom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping only one flag still
        // changes the hash; url is mixed in first and scaled by 31 at each later step.
        result = 31 * result + setCustomBackgroundColor.hashCode()
        result = 31 * result + zoom.hashCode()
        return result
    }

    override fun toString(): String =
        buildString {
            append("TaskImageInfo(")
            append("url=")
            append(this@TaskImageInfo.url)
            append(", setCustomBackgroundColor=")
            append(this@TaskImageInfo.setCustomBackgroundColor)
            append(", zoom=")
            append(this@TaskImageInfo.zoom)
            append(")")
        }
}

/*
 * Wraps a list of toolbar item configurations and hands equality, hashing and text to that list.
 * Two configurations are equal when their lists hold equal items in the same order.
 */
package app.ui

class CameraToolbarConfiguration(val toolbarItems: List<ToolbarItemConfiguration<out ToolbarIntent>>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CameraToolbarConfiguration) {
            return false
        }
        if (this.toolbarItems != other.toolbarItems) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.toolbarItems.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("CameraToolbarConfiguration(toolbarItems=")
                .append(this.toolbarItems).append(')')
        )
    }
}

/*
 * The loading variant of AsyncValue, which also carries the load mode. Two loading states with
 * different modes are unequal even when their values are equal, and the hash combines scene and
 * value using the 31 multiplier.
 */
package app.ui

class PageLoading<T>(
    val scene: LoadMode2,
    override val value: T?,
) : AsyncValue<T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageLoading<*>) return false

        if (scene != other.scene) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scene.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Loading(scene=$scene, value=$value)"
    }
}

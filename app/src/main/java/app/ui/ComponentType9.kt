/*
 * Holds one type string; the companion's integer DEFAULT is exposed to Java as a static field.
 */
package app.ui

data class ComponentType9(val type: String) {
    companion object {
        @JvmField
        val DEFAULT = 0
    }
}

/*
 * A scene identified by a string tag; DEFAULT_INDEX is the constant zero.
 */
package app.ui

data class Scene(val tag: String) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}

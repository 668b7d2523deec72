/*
 * ResultState holding optional music ids; toString prints Allowed(musicIds=...).
 */
package app.ui

data class MusicAllowed(val musicIds: List<String>?) : ResultState {
    override fun toString(): String {
        return "Allowed(musicIds=$musicIds)"
    }
}

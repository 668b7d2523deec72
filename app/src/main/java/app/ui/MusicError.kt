/*
 * ResultState holding optional music ids; toString prints Error(musicIds=...).
 */
package app.ui

data class MusicError(val musicIds: List<String>?) : ResultState {
    override fun toString(): String {
        return "Error(musicIds=$musicIds)"
    }
}

/*
 * ResultState with a non-null denied id list, unlike MusicAllowed and MusicError.
 */
package app.ui

data class MusicDenied(val deniedMusicIds: List<String>) : ResultState {
    override fun toString(): String {
        return "Denied(deniedMusicIds=$deniedMusicIds)"
    }
}

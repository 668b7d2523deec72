/*
 * Pairs a song key with a suffix; lazyValue joins them once.
 */
package app.ui

open class KaraokeSong2 (
    open val songKey: String,
    val suffix: String
) {
    companion object {
        val DUMMY = KaraokeSong2("audio_dummy", "")
    }
    val lazyValue: String by lazy {
        "$songKey$suffix"
    }
}

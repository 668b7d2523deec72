/*
 * Reads one integer setting on first use and reports whether it equals 1 or 3.
 */
package app.ui

object AlbumFeatureGate {
    val flagValue = lazy { intValue("mt_album_creator_mode_first") }

    val mode: Int
        get() = flagValue.value

    val isModeOneOrThree: Boolean
        get() = mode == 1 || mode == 3
}

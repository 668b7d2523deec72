/*
 * Holds the album button's Lottie file name, created lazily on first access.
 */
package app.ui

object AutoCutLottieKeyHolder {

    val lottieKey = lazy { "auto_cut_album_button_lottie.json" }
}

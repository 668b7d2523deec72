/*
 * Preset for a Lottie that embeds an avatar image: its file, overall and avatar sizes, image file
 * names, repeat settings and optional screenshot fallback.
 */
package app.ui

data class LottieWithImageConfig(
    val lottieGeniusId: String,
    val fileName: String,
    val allSize: Pair<Int, Int>,
    val avatarSize: Pair<Int, Int>,
    val fileNameList: List<String>,
    val repeatInfo: LottieRepeatInfo = LottieRepeatInfo.DEFAULT,
    val screenShotLottieInfo: ScreenShotLottieInfo? = null,
)

/*
 * Describes one Lottie animation to play: where its files come from, an optional per-image bitmap
 * provider, text substitutions, repeat and timing settings, and an optional static screenshot
 * fallback. The explicit copy builds a fresh instance with its own repeat info and file list.
 * Equals and hashCode compare only the plain value fields, so two infos with different provider
 * lambdas can still match.
 */
package app.ui

import android.graphics.Bitmap

data class CommonLottieInfo(
    val channelName: String,
    val fileName: String,
    val fileNameToBitmapMap: ((String, Pair<Int, Int>) -> Bitmap?)? = null,
    var imageIdTextMap: Map<String, String> = emptyMap(),
    val repeatInfo: LottieRepeatInfo = LottieRepeatInfo.DEFAULT,
    val delay: Long = 0L,
    val startProgress: Float = 0F,
    val forceUseLottie: Boolean = false,
    val screenShotLottieInfo: ScreenShotLottieInfo? = null,
    val fileNameList: List<String> = emptyList(),
) {

    /**
     * Unlike the generated copy, startProgress and forceUseLottie are not passed, so they fall
     * back to 0F and false. screenShotLottieInfo is set to null.
     */
    fun copy(): CommonLottieInfo {
        return CommonLottieInfo(
            channelName = channelName,
            fileName = fileName,
            fileNameToBitmapMap = fileNameToBitmapMap,
            imageIdTextMap = imageIdTextMap,
            repeatInfo = LottieRepeatInfo(
                repeatCount = repeatInfo.repeatCount,
                scale = repeatInfo.scale,
            ),
            delay = delay,
            screenShotLottieInfo = null,
            fileNameList = ListUtils17.copyList(fileNameList),
        )
    }

    // Equality leaves out the bitmap provider and the screenshot info.
    override fun equals(other: Any?): Boolean {
        if (other !is CommonLottieInfo) {
            return false
        }
        return channelName == other.channelName &&
            fileName == other.fileName &&
            imageIdTextMap == other.imageIdTextMap &&
            repeatInfo == other.repeatInfo &&
            delay == other.delay &&
            startProgress == other.startProgress &&
            forceUseLottie == other.forceUseLottie &&
            fileNameList == other.fileNameList
    }

    // Hashes the same fields that equals compares.
    override fun hashCode(): Int {
        var result = channelName.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + imageIdTextMap.hashCode()
        result = 31 * result + repeatInfo.hashCode()
        result = 31 * result + delay.hashCode()
        // Float == treats -0F and 0F as equal, but their hash codes differ, so -0F is mapped to 0F
        // here to keep hashCode consistent with equals.
        result = 31 * result + (if (startProgress == 0F) 0F else startProgress).hashCode()
        result = 31 * result + forceUseLottie.hashCode()
        result = 31 * result + fileNameList.hashCode()
        return result
    }
}

/*
 * Holds the query, scene value, Lottie image path, emoji and message id for an easter-egg
 * animation; every field is nullable and defaults to an empty string.
 */
package app.ui

/**
 * desc: 复活节彩蛋Anim数据
 */
data class EasterEggAnimInfo(
    var englishQuery: String? = "",
    var sceneValue: String? = "",
    var lottieImagePath: String? = "",
    var animEmoji: String? = "",
    var messageId: String? = ""
) {
    override fun toString(): String {
        return "TakoEasterEggAnimInfo" +
                "(englishQuery=$englishQuery, sceneValue=$sceneValue, " +
                "lottieImagePath=$lottieImagePath, animEmoji=$animEmoji, messageId=$messageId)"
    }
}

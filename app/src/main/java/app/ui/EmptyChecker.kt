/*
 * Classifies nullable effect-type strings: motion, sticker and trans match any substring, while
 * Favorite, time and video_anim need an exact, case-sensitive match; null always yields false.
 */
package app.ui

object EmptyChecker {

    const val NONE = 0

    fun isMotion(type: String?): Boolean {
        return type?.contains("motion") == true
    }

    fun isSticker(type: String?): Boolean {
        return type?.contains("sticker") == true
    }

    fun isTrans(type: String?): Boolean {
        return type?.contains("trans") == true
    }

    fun isFavorite(type: String?): Boolean {
        return "Favorite" == type
    }

    fun isTime(type: String?): Boolean {
        return "time" == type
    }

    fun isVideoAnim(type: String?): Boolean {
        return "video_anim" == type
    }
}

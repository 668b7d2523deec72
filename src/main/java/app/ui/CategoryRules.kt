/*
 * Decides whether a count should trigger, reading the switches on every call. Click or autoplay
 * categories with their switch at 1 fire at 3 or more; others fire at 2 or more when the limit
 * setting is 1, else only on an exact threshold match.
 */
package app.ui

/** 根据入口类型（点击/自动播放）决定触发阈值 */
object CategoryRules {
    const val NONE_FLAG = 0

    val isAutoPlayOn: Boolean
        get() = 1 == (ConfigHolder56.value.value as Number).toInt()

    val isClickOn: Boolean
        get() = 1 == (ConfigHolder58.value.value as Number).toInt()

    fun isSpecialMode(cat: String?): Boolean = when (cat) {
        AutoPlayMode2.CLICK.value -> isClickOn
        AutoPlayMode2.AUTO_PLAY.value -> isAutoPlayOn
        else -> false
    }

    fun thresholdFor(cat: String?): Int =
        if (isSpecialMode(cat)) 10 else (ConfigHolder57.value.value as Number).toInt()


    fun shouldTrigger(count: Int, cat: String?): Boolean {
        if (isSpecialMode(cat)) {
            if (count >= 3) return true
        } else {
            if ((SettingLimitHolder.value.value as Number).toInt() == 1) {
                if (count >= 2) return true
            } else {
                // Exact match: with threshold 5, a count of 6 returns false.
                if (count == thresholdFor(cat)) return true
            }
        }
        return false
    }
}

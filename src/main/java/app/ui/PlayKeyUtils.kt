package app.ui

/**
 * 构建 Play Key 工具。
 */
object PlayKeyUtils {

    /**
     * 构建 Play Key，根据类型决定是否添加后缀。
     *
     * @param playType 播放类型
     * @param playId 播放 Id
     */
    @JvmStatic
    fun buildPlayKey(playType: Int, playId: String): String {
        val sb = StringBuilder()
        sb.append(BizType5.PLAY.value)
            .append("_")
            .append(playId)
        // A playType of 0 adds no suffix. For playId "42", type 0 gives PLAY value + "_42", and
        // type 3 gives PLAY value + "_42_3".
        return if (playType == 0) {
            sb.toString()
        } else {
            sb.append("_")
                .append(playType)
                .toString()
        }
    }

    /**
     * 构建带有自定义尾缀的 Play Key。
     *
     * @param playId 播放 Id
     * @param suffix 后缀
     */
    @JvmStatic
    fun buildPlayKeyNamed(playId: String, suffix: String): String {
        val sb = StringBuilder()
        sb.append(BizType5.PLAY.value)
            .append("_")
            .append(playId)
        // Only the exact empty string drops the suffix; a blank " " still adds "_ " to the key.
        return if (suffix == "") {
            sb.toString()
        } else {
            sb.append("_")
                .append(suffix)
                .toString()
        }
    }
}

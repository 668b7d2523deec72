/*
 * Holds a video id and a unique id as a value type; equals, hashCode and toString all use exactly
 * these two strings, so instances work as map keys and set entries.
 */
package app.ui

class SurveyAwemeId// 构造函数：初始化aid和uniqueId
constructor(
    aid: String,
    uniqueId: String
) {
    /**
     * 问卷视频id
     */
    @JvmField
    val aid: String = aid

    @JvmField
    val uniqueId: String = uniqueId


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyAwemeId) return false

        val that = other

        if (aid != that.aid) return false
        if (uniqueId != that.uniqueId) return false

        return true
    }

    override fun hashCode(): Int {
        // 哈希值计算逻辑
        var result = aid.hashCode()
        // Standard 31-multiplier combination, consistent with equals.
        result = 31 * result + uniqueId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SurveyAwemeDTO(aid=$aid, uniqueId=$uniqueId)"
    }

}

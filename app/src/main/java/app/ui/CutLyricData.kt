/*
 * Holds a music id, optional lyric content and content type, a start time and a duration, with
 * value semantics written out by hand: two objects are equal when all five properties match,
 * hashCode folds the same five with multiplier 31, and toString prints them in declaration order.
 */
package app.ui

class CutLyricData(
    val musicId: String,
    val lyricContent: String?,
    val lyricContentType: Int?,
    val startTime: Long,
    val duration: Long
) {
    override fun equals(other: Any?): Boolean  {//检测实体对象是否相等
        if (this === other) return true
        if (other !is CutLyricData) return false

        // Each pair is compared with != (equals), so the two Long times match by value after
        // boxing, and the first mismatch returns false.
        for ((mine, theirs) in listOf<Pair<Any?, Any?>>(
            musicId to other.musicId,
            lyricContent to other.lyricContent,
            lyricContentType to other.lyricContentType,
            startTime to other.startTime,
            duration to other.duration
        )) {
            if (mine != theirs) {
                return false
            }
        }
        return true
    }
    override fun hashCode(): Int {
        var lyricContentCode = 0
        if (lyricContent != null) lyricContentCode = lyricContent.hashCode()
        var lyricContentTypeCode = 0
        if (lyricContentType != null) lyricContentTypeCode = lyricContentType.hashCode()
        val startTimeCode = startTime.hashCode()
        val durationCode = duration.hashCode()

        // Null lyric fields count as 0, so with both null the result is musicId.hashCode()*31^4 +
        // startTimeCode*31 + durationCode, wrapping on Int overflow.
        return ((((((((musicId.hashCode() * 31) + lyricContentCode ) * 31) + lyricContentTypeCode) * 31) + startTimeCode) * 31) + durationCode)
    }//哈希函数

    override fun toString(): String {//控制对象以什么格式返回
        var stringBuilder = StringBuilderUtils.newBuilder()
        stringBuilder.append("CutLyricData(musicId=")
        stringBuilder.append(musicId)
        stringBuilder.append(", lyricContent=")
        stringBuilder.append(lyricContent)
        stringBuilder.append(", lyricContentType=")
        stringBuilder.append(lyricContentType)
        stringBuilder.append(", startTime=")
        stringBuilder.append(startTime)
        stringBuilder.append(", duration=")
        stringBuilder.append(duration)
        stringBuilder.append(')')
        return StringBuilderUtils.finish(stringBuilder)
    }
}

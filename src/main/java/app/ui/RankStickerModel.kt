/*
 * Builds a rank sticker value. Its init turns the count into display strings, parses the number in
 * rawText's first piece into parsedCount, rewrites that piece in formatted form and then derives
 * displayText from the rewritten rawText. Equality and hashing cover only the numeric, time and
 * rank fields.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import java.util.Locale

open class RankStickerModel(
    val rankType: RankTypeV2,
    count: Long,
    val rawText: Text?,
    var resetTime: Long,
    val windowSize: Long,
    val startTime: Long,
    var endTime: Long,
    val bonusTime: Long,
    val timeRange: RankSceneInfo?,
    val lastUpdate: ClassInfo2?,

    val extras: Map<String, String>
) {
    val parsedCount: Long

    var count: Long = count

    val countText: String
    val countLabel: String
    var displayText: String

    init {

        // Counts 1..99 are shown as-is with countLabel one lower, so 5 gives "5" and "4". Any
        // other value, including 0 or a negative, is stored as 100 with "99" and "99+".
        if (this.count in 1L..99L) {
            this.countText = this.count.toString()
            this.countLabel = (count - 1).toString()
        } else {
            this.count = 100L
            this.countLabel = "99"
            this.countText = "99+"
        }

        var tempParsedCount = 0L

        try {
            val firstPiece = this.rawText?.pieces?.firstOrNull()
            val stringValue = firstPiece?.stringValue
            tempParsedCount = stringValue?.let { LongParser.parseLongOrNull(it) } ?: 0L

            // This changes the Text that was passed in, so every holder of the same rawText sees
            // the formatted string. An exception is swallowed and keeps whatever parsedCount had
            // been reached.
            this.rawText?.pieces?.firstOrNull()?.stringValue = NumberFormatter2.formatCount(tempParsedCount).uppercase(Locale.ENGLISH)
        } catch (e: Exception) {
        }

        this.parsedCount = tempParsedCount

        this.displayText = this.rawText.toSpannable("").toString()
    }

    final override fun equals(other: Any?): Boolean {

        if (other !is RankStickerModel) return false
        return rankType == other.rankType &&

                count == other.count &&
                parsedCount == other.parsedCount &&
                resetTime == other.resetTime &&
                windowSize == other.windowSize &&
                startTime == other.startTime &&
                endTime == other.endTime &&
                bonusTime == other.bonusTime &&
                timeRange == other.timeRange &&
                lastUpdate == other.lastUpdate

    }

    /**
     * Hashes a subset of the fields equals compares, so equal models always hash alike. count and
     * resetTime are var, and changing either one changes the hash.
     */
    final override fun hashCode(): Int {
        var result = rankType.type
        result = 31 * result + count.hashCode()
        result = 31 * result + parsedCount.hashCode()
        result = 31 * result + resetTime.hashCode()
        result = 31 * result + windowSize.hashCode()

        return result
    }
}

/*
 * Holds a challenge's id, type, current progress and maximum progress, compared by value over all
 * four fields with a matching 31-multiplier hash.
 */
package app.ui

class SubtaskEventParams(val challengeType: Int, val currentProgress: Long, val maxProgress: Long, val challengeId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtaskEventParams) return false

        if (challengeId != other.challengeId) return false
        if (challengeType != other.challengeType) return false
        if (currentProgress != other.currentProgress) return false
        if (maxProgress != other.maxProgress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = challengeId.hashCode()
        result = 31 * result + challengeType
        // Long.hashCode folds the high 32 bits into the low ones, so currentProgress 5 contributes
        // 5 and the result stays an Int.
        result = 31 * result + currentProgress.hashCode()
        result = 31 * result + maxProgress.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubtaskEventParams(challengeId=$challengeId, challengeType=$challengeType, currentProgress=$currentProgress, maxProgress=$maxProgress)"
    }

}

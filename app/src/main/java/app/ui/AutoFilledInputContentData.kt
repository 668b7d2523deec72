/*
 * Records whether auto-filled input was later modified and where it came from, with hand-written
 * equality, hashing and text form covering all three values.
 */
package app.ui

class AutoFilledInputContentData(
    isAutoFilledContentModified: Boolean,
    autoFilledContentSource: String,
) {
    /**
     * Fixed at true for every instance, so equality and hashing in practice vary only with the two
     * constructor arguments.
     */
    val isAutoFilledContent: Boolean = true

    val isAutoFilledContentModified: Boolean = isAutoFilledContentModified

    val autoFilledContentSource: String = autoFilledContentSource


    override fun toString(): String {
        return "IMAutoFilledInputContentData(" +
                "isAutoFilledContent=$isAutoFilledContent, isAutoFilledContentModified=$isAutoFilledContentModified, autoFilledContentSource=$autoFilledContentSource)"
    }

    /**
     * Folds the three fields with multiplier 31, where Boolean hashes are 1231 for true and 1237
     * for false; with modified false the first two steps give 1231*31+1237 = 39398 before the
     * source hash is folded in.
     */
    override fun hashCode(): Int {
        var result = isAutoFilledContent.hashCode()
        result = 31 * result + isAutoFilledContentModified.hashCode()
        result = 31 * result + autoFilledContentSource.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is AutoFilledInputContentData -> {
                when {
                    this.isAutoFilledContent != other.isAutoFilledContent -> false
                    this.isAutoFilledContentModified != other.isAutoFilledContentModified -> false
                    this.autoFilledContentSource != other.autoFilledContentSource -> false
                    else -> true
                }
            }
            else -> false
        }
    }
}

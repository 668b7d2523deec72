/*
 * Carries one prediction: the predicted send object text, the gift category to start in, and four
 * integers cepRule1Matched to cepRule4Matched. It gives value equality over all six fields, a
 * matching hash and a text form that names each field.
 */
package app.ui

class PredictResult(
    val predictedSendObject: String,
    val initSubGiftMode: GiftCategory,
    val cepRule1Matched: Int,
    val cepRule2Matched: Int,
    val cepRule3Matched: Int,
    val cepRule4Matched: Int
) {

    /**
     * Two results are equal only when all six fields match; initSubGiftMode is compared through
     * its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PredictResult) return false

        if (predictedSendObject != other.predictedSendObject) return false
        if (initSubGiftMode != other.initSubGiftMode) return false
        if (cepRule1Matched != other.cepRule1Matched) return false
        if (cepRule2Matched != other.cepRule2Matched) return false
        if (cepRule3Matched != other.cepRule3Matched) return false
        if (cepRule4Matched != other.cepRule4Matched) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same six fields in the same order as equals, multiplying by 31 at each step,
        // so equal results always share a hash; the Int fields enter directly.
        var result = predictedSendObject.hashCode()
        result = 31 * result + initSubGiftMode.hashCode()
        result = 31 * result + cepRule1Matched
        result = 31 * result + cepRule2Matched
        result = 31 * result + cepRule3Matched
        result = 31 * result + cepRule4Matched
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder()
                .append("PredictResult(predictedSendObject=")
                .append(predictedSendObject)
                .append(", initSubGiftMode=")
                .append(initSubGiftMode)
                .append(", cepRule1Matched=")
                .append(cepRule1Matched)
                .append(", cepRule2Matched=")
                .append(cepRule2Matched)
                .append(", cepRule3Matched=")
                .append(cepRule3Matched)
                .append(", cepRule4Matched=")
                .append(cepRule4Matched)
                .append(')')
        )
    }
}

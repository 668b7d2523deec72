/*
 * Holds five fixed tuning constants and implements value equality by hand; since no field can
 * vary, any two instances compare equal and share one hash code.
 */
package app.ui

class FrequencyCalcParams {
    val hashDomainRange = 8000

    val funcSize = 60000
    val vectorSize = 7
    val probability = 0.5

    val sampleRate = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrequencyCalcParams) return false

        if (hashDomainRange != other.hashDomainRange) return false
        if (funcSize != other.funcSize) return false
        if (vectorSize != other.vectorSize) return false
        if (!probability.equals(other.probability)) return false
        if (sampleRate != other.sampleRate) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold: 8000 * 31 + 60000 = 308000, then 308000 * 31 + 7 = 9548007;
        // the later steps exceed the Int range and wrap as Int arithmetic does.
        var result = hashDomainRange
        result = 31 * result + funcSize
        result = 31 * result + vectorSize
        result = 31 * result + probability.hashCode()
        result = 31 * result + sampleRate
        return result
    }

    override fun toString(): String {
        return "FrequencyCalcParams(hashDomainRange=$hashDomainRange, funcSize=$funcSize, vectorSize=$vectorSize, probability=$probability, sampleRate=$sampleRate)"
    }
}

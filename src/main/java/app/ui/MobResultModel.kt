/*
 * Records whether an operation succeeded, how long it took, and optional chain debug info.
 * Equality and the hash cover all three fields, and a null bcmRawChain hashes as 0.
 */
package app.ui

class MobResultModel(
    val isSuccess: Boolean,
    val duration: Long,
    val bcmRawChain: BcmChainDebugInfo?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobResultModel) return false

        if (isSuccess != other.isSuccess) return false
        if (duration != other.duration) return false
        if (bcmRawChain != other.bcmRawChain) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        // duration is a Long, so its hashCode mixes the upper and lower 32 bits.
        result = 31 * result + duration.hashCode()
        result = 31 * result + (bcmRawChain?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MobResultModel(isSuccess=$isSuccess, duration=$duration, bcmRawChain=$bcmRawChain)"
    }
}

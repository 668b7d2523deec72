/*
 * Pairs a data map with an expiry time and a use-only-once flag, and compares and hashes instances
 * by all three.
 */
package app.ui

class ReuseApiData(
    val expireAt: Long,
    val useOnlyOnce: Boolean,
    val data: Map<String, Any>
) {
    /**
     * Maps compare by their entries, so two instances holding separately built but equal maps
     * still match.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherReuseApiData = other as? ReuseApiData ?: return false
        if (data != otherReuseApiData.data) {
            return false
        }
        if (expireAt != otherReuseApiData.expireAt) {
            return false
        }
        if (useOnlyOnce != otherReuseApiData.useOnlyOnce) {
            return false
        }
        return true
    }

    override
    /**
     * For example, empty data, expireAt 2 and useOnlyOnce true give (0 * 31 + 2) * 31 + 1231 =
     * 1293.
     */
    fun hashCode(): Int =
        (data.hashCode() *
        31 +
        expireAt.hashCode()) *
        31 +
        useOnlyOnce.hashCode()

    override
    fun toString(): String =
        "ReuseApiData(" +
                "data=$data, " +
                "expireAt=$expireAt, " +
                "useOnlyOnce=$useOnlyOnce)"
}

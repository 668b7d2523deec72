/*
 * Key of four strings whose equality and hash use every field, with both overrides final so
 * subclasses cannot change them.
 */
package app.ui

open class CertCacheKey(
    val merchantId: String,
    val merchantUserId: String,
    val keyType: String,
    val environment: String,
) {
    /**
     * Folds the four string hashes with multiplier 31, wrapping on Int overflow; if every hash
     * were 1 the result is ((1*31+1)*31+1)*31+1 = 30784.
     */
    final override fun hashCode(): Int {
        return ((merchantId.hashCode() * 31 + merchantUserId.hashCode()) * 31 + keyType.hashCode()) * 31 + environment.hashCode()
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An instance of any CertCacheKey subclass can equal this one when all four fields match.
        val otherKey = other as? CertCacheKey ?: return false
        if (merchantId != otherKey.merchantId) {
            return false
        }
        if (merchantUserId != otherKey.merchantUserId) {
            return false
        }
        if (keyType != otherKey.keyType) {
            return false
        }
        if (environment != otherKey.environment) {
            return false
        }
        return true
    }
}

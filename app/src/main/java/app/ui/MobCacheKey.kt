/*
 * Cache key built from an optional category name, an optional category key and a required hashKey.
 * Equality and hashing cover all three, so two keys match only when every field matches, nulls
 * included.
 */
package app.ui

class MobCacheKey (
    val categoryName: String?,
    val categoryKey: String?,
    val hashKey: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MobCacheKey) {
            return false
        }
        if (this.categoryName != other.categoryName) {
            return false
        }
        if (this.categoryKey != other.categoryKey) {
            return false
        }
        if (this.hashKey != other.hashKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31 in the same order that equals checks them. Null
        // category fields add 0, and hashKey, being non-null, is always hashed.
        return (((this.categoryName?.hashCode() ?: 0) * 31 +
                (this.categoryKey?.hashCode() ?: 0)) * 31 + this.hashKey.hashCode())
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("MobCache(categoryName=").append(
                this.categoryName
            ).append(", categoryKey=").append(this.categoryKey).append(", hashKey=").append(
                this.hashKey
            )
                .append(')')
        )
    }
}

/*
 * Holds one cached feed entry: its provider, keys, aweme, source, shelf life, creation timestamp
 * and the entity it came from. Equality and hashing cover all eight fields, so two items are
 * interchangeable in sets or maps only when every field matches.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class CommonCacheItem(
    val providerType: CacheSourceType2,
    val key: String,
    val extraKey: String?,
    val aweme: Aweme?,
    val source: String?,
    val shelfLifeMS: Long,
    val creationDateTS: Long,
    val originEntity: Any?
) {
    /**
     * The aweme shows as aid-desc, and originEntity appears only as its simple class name, so logs
     * show neither full objects nor their contents.
     */
    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("CommonCacheItem(providerType=").append(
                providerType
            ).append(", key='").append(key).append("', ")
                .append("aweme=").append(aweme?.aid)
                .append('-').append(aweme?.desc).append(", ").append("source=").append(
                    source
                ).append(", ")
                .append("shelfLifeMS=").append(shelfLifeMS).append(", ").append("creationDateTS=")
                .append(creationDateTS).append(", ").append("originEntity=").append(
                    originEntity?.javaClass?.getSimpleName()
                )
                .append(')')
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CommonCacheItem) {
            return false
        }
        val that = other
        // The provider is compared by identity, which works because CacheSourceType2 is an enum
        // (its ordinal is used elsewhere).
        if (this.providerType !== that.providerType) {
            return false
        }
        if (this.key != that.key) {
            return false
        }
        if (this.extraKey != that.extraKey) {
            return false
        }
        if (this.aweme != that.aweme) {
            return false
        }
        if (this.source != that.source) {
            return false
        }
        if (this.shelfLifeMS != that.shelfLifeMS) {
            return false
        }
        if (this.creationDateTS != that.creationDateTS) {
            return false
        }
        if (this.originEntity != that.originEntity) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash folds the same fields as equals with a multiplier of 31; null fields add 0 and
        // the two longs go through ViewUtils5.hashLong, so equal items always hash equally.
        var hash = providerType.hashCode()
        hash = hash * 31 + key.hashCode()
        hash = hash * 31 + (extraKey?.hashCode() ?: 0)
        hash = hash * 31 + (aweme?.hashCode() ?: 0)
        hash = hash * 31 + (source?.hashCode() ?: 0)
        hash = hash * 31 + ViewUtils5.hashLong(shelfLifeMS)
        hash = hash * 31 + ViewUtils5.hashLong(creationDateTS)
        hash = hash * 31 + (originEntity?.hashCode() ?: 0)
        return hash
    }
}

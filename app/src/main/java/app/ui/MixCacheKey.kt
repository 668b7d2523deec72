/*
 * Key pairing mixId and aid; data-class equality and hashing compare both.
 */
package app.ui

public data class MixCacheKey(
    public final val mixId: String,
    public final val aid: String,
) {

    public override fun toString(): String = "CacheKey(mixId=$mixId, aid=$aid)"
}

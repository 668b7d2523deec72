/*
 * Cache entry that pairs a value and its update time with a string key.
 */
package app.ui

public data class DefaultCacheEntry<PO>(
  public val key: String,
  public val v: PO,
  public val updateTime: Long,
) : CacheEntry<PO>(v, updateTime)

/*
 * Anchor state carrying a cached price, printed as FromCachedMap.
 */
package app.ui

// 从缓存中取得的价格
data class CachedMapState(val price: String?) : AnchorState() {
    override fun toString(): String = "FromCachedMap(price=$price)"
}

/*
 * Cache entry for an AlphaPlayer; lazyValue computes the rendered value once, on first read.
 */
package app.ui

class CacheNode(
    hash: Map<String, CacheNode>,
    path: String,
    content: AlphaPlayer,
    timestamp: Long
) : CacheModelBase<AlphaPlayer>(hash, path, content, timestamp) {
    val lazyValue by lazy { this.calculateRenderedValue() }
}

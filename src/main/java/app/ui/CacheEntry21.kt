/*
 * Records a preload key and its params, a pending request, an expiry time and a CacheMode3.
 */
package app.ui

data class CacheEntry21<T>(
    val preloadKey: String,
    val keyParams: List<String>?,
    val deferred: Deferred<ObservableRequest<T>>,
    val expireAt: Long,
    val mode: CacheMode3
)

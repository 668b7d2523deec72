/*
 * Carries the cache policy plus force-fetch and origin flags for one fetch.
 */
package app.ui

data class CacheConfig(
    val forceFetch: Boolean = false,
    val mode: CachePolicy,
    val fromNative: Boolean = true,
) {
    constructor(mode: CachePolicy) : this(forceFetch = false, mode = mode, fromNative = true)
}

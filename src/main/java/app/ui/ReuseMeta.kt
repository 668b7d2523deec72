/*
 * Bundles a key string with one EcLynxNetReuseConfigResult as a single immutable value.
 */
package app.ui

data class ReuseMeta(
    val key: String,
    val configResult: EcLynxNetReuseConfigResult,
)

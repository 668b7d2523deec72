/*
 * Bundles an optional SSR config and extra string; both default to null.
 */
package app.ui

data class SearchLynxSSRInfo(
    val lynxSSRConfig: LynxSSRConfig? = null,
    val lynxSSRExtra: String? = null
)

/*
 * Groups an optional string-to-string map and a btm string, both null by default.
 */
package app.ui

data class OpenLiveParams(
    val bcmChainParam: Map<String, String>? = null,
    val btm: String? = null,
)

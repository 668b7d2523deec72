/*
 * Carries one request's scene and query map plus optional extras; isFirstPage stays mutable after
 * construction.
 */
package app.ui

data class RavenRequestParam(
    val scene: String,
    val serviceType: String = "main",
    val ravenParam: Any? = null,
    val businessQueryParam: Map<String, String>,
    val customBusinessQueryParam: Any? = null,
    val businessBodyParam: Any? = null,
    var isFirstPage: Boolean = true
)

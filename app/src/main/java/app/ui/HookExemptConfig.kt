/*
 * Holds a view name and three optional label allow-lists for hook exemption.
 */
package app.ui

data class HookExemptConfig(
    val viewName: String,
    val allowChromeList: List<String>?,
    val allowClientList: List<String>?,
    val allowProviderList: List<String>?
)

/*
 * Hook settings with defaults: WebView hook forbidding off, no allow-lists, and a fixed container
 * view name.
 */
package app.ui

data class SparkThirdHookConfig(
    val forbidWebViewHookEnable: Boolean = false,
    val allowChromeList: List<String>? = null,
    val allowClientList: List<String>? = null,
    val allowProviderList: List<String>? = null,
    val viewName: String = "com.bytedance.hybrid.spark.third.container.SparkThirdWebViewInner"
)

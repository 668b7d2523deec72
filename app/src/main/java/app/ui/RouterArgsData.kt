/*
 * Immutable set of routing arguments; every field defaults to null except enableNavManual, which
 * defaults to true, so callers set only what they need.
 */
package app.ui

data class RouterArgsData(
    val recordParam: String? = null,
    val ameEnterFrom: String? = null,
    val shootWay: String? = null,
    val amePanelType: String? = null,
    val amePanelCategoryId: String? = null,
    val amePanelResourceId: String? = null,

    val targetUrl: String? = null,
    val action: String? = null,
    val enterFrom: String? = null,
    val enterMethod: String? = null, //启动方式

    val campaignId: String? = null,
    val enableNavManual: Boolean = true,
    val panelEnterFrom: String? = null
)

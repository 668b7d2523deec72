/*
 * Nullable panel entry source plus a string map of extra parameters.
 */
package app.ui

data class MultiLivePanelInfo(val enterFrom: String?, val extraParams: Map<String, String>)

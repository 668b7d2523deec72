/*
 * Request body that wraps a list of TakoSubModeConfig entries, empty by default.
 */
package app.ui

data class TakoSubModeApiRequest(val configs: List<TakoSubModeConfig> = emptyList())

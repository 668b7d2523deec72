/*
 * Pairs a MonitorConfig3 with its source string, and either one may be null.
 */
package app.ui

data class ConfigObj(
    val source: String?,
    val config: MonitorConfig3?
) {
}

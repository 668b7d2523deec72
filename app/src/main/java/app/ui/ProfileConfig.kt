/*
 * Pairs a nullable name string with a required page string.
 */
package app.ui

data class ProfileConfig(
    val panelName: String?,
    val curPage: String
)

/*
 * Carries a save's entry source, which parts changed, an optional log id and a nullable fetch
 * outcome.
 */
package app.ui

data class SaveAvatarMobData(
    val enterFrom: String,
    val hasExpressionChanged: Boolean,
    val hasBackgroundChanged: Boolean,
    val socialAvatarResultLogId: String?,
    val fetchSuccess: Boolean?
)

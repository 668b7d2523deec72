/*
 * Holds one passkey row's display data together with its delete callback.
 */
package app.ui

data class PasskeyItem(
    val passkeyId: String,
    val iconRes: Int,
    val needTint: Boolean,
    val providerName: String,
    val createdAtMs: Long?,
    val deviceType: String,
    val lastUsedMs: Long?,
    val lastLocation: String?,
    val onClickDelete: () -> Unit
)

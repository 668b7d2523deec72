/*
 * Bundles the remix and cameos click callbacks into one value.
 */
package app.ui

data class AITheaterProfileAssetOptionsAction(
    val onClickRemix: () -> Unit,
    val onClickCameos: () -> Unit
)

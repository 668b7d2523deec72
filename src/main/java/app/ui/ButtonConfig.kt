/*
 * Describes one action button: its label, variant, optional colors, dismiss reason, action and an
 * optional click callback.
 */
package app.ui

data class ButtonConfig @JvmOverloads constructor(
    @JvmField
    val text: String,
    @JvmField
    val variant: Int,
    val tintColorRes: Int? = null,
    val textColorRes: Int? = null,
    @JvmField
    val dismissReason: DefaultSheetState,
    val action: ButtonAction5 = ButtonAction5.SAVE,
    @JvmField
    val clickEvent: (() -> Unit)? = null
)

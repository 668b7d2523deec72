/*
 * Holds one sheet button's label, variant, dismiss state, action and optional click callback, and
 * gives it value-style equality, hashing and a printable form. The two color fields are
 * non-constructor vals set to null, so every instance carries null colors. Readers such as
 * StickerSetCardView.bindButton therefore skip their color steps.
 */
package app.ui

class ButtonConfig3(
    val text: String,
    val variant: Int,
    val dismissReason: DefaultSheetState,
    val action: ButtonAction6 = ButtonAction6.SAVE,
    val clickEvent: (() -> Unit)? = null,
) {
    /**
     * Because this val is fixed at null and the class is final, a tint listener is never installed
     * from a ButtonConfig3.
     */
    val tintColorRes: Int? = null
    val textColorRes: Int? = null

    /**
     * Compares all seven properties, including the constant null colors, and stops at the first
     * mismatch. clickEvent is compared with ==, so two configs differ whenever their callback
     * objects are not equal.
     */
    override fun equals(other: Any?): Boolean =
        if (this !== other) {
            if (other !is ButtonConfig3) {
                false
            } else {
                val config = other
                if (text != config.text) {
                    false
                } else if (variant != config.variant) {
                    false
                } else if (tintColorRes != config.tintColorRes) {
                    false
                } else if (textColorRes != config.textColorRes) {
                    false
                } else if (dismissReason != config.dismissReason) {
                    false
                } else if (action != config.action) {
                    false
                } else {
                    clickEvent == config.clickEvent
                }
            }
        } else {
            true
        }

    /**
     * Folds the same seven fields in the same order as equals, using the usual multiply-by-31
     * scheme. Null colors and a null clickEvent each contribute 0, so configs that are equal
     * always hash alike.
     */
    override fun hashCode(): Int {
        val hashCode = text.hashCode()
        val hashCode2 = variant
        val hashCode3 = tintColorRes?.hashCode() ?: 0
        val hashCode4 = textColorRes?.hashCode() ?: 0
        val hashCode5 = dismissReason.hashCode()
        val hashCode6 = action.hashCode()
        val hashCode7 = clickEvent?.hashCode() ?: 0
        return (
            (
                (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31)
                    + hashCode5
                ) * 31 + hashCode6
        ) * 31 + hashCode7
    }

    /**
     * Prints every field, including both null color fields, under the label ButtonConfig.
     */
    override fun toString(): String =
        buildString {
            append("ButtonConfig(text=")
            append(text)
            append(", variant=")
            append(variant)
            append(", tintColorRes=")
            append(tintColorRes)
            append(", textColorRes=")
            append(textColorRes)
            append(", dismissReason=")
            append(dismissReason)
            append(", action=")
            append(action)
            append(", clickEvent=")
            append(clickEvent)
            append(')')
        }
}

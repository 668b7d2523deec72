/*
 * Pairs an option type with its click listener; toString prints it as Option.
 */
package app.ui

import android.view.View

data class ClickOption(
    val type: OptionType3,
    val onClickListener: View.OnClickListener
) {
    override fun toString(): String = "Option(type=$type, onClickListener=$onClickListener)"
}

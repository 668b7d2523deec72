/*
 * Describes an action button for a diffed list; identity and content both use data-class equality,
 * so any changed field, lambdas included, makes a new item.
 */
package app.ui

import android.view.View

data class ButtonActionItem(
    val textRes: Int? = null,
    val textColorRes: Int? = null,
    val clickCallback: ((View) -> Unit)? = null,
    val subscriberActionState: (((Boolean) -> Unit) -> Unit)? = null,
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? =
        null
}

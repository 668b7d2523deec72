/*
 * Pairs a resource id, also passed to LabeledBase, with a progress ratio.
 */
package app.ui

data class Progress(
    override val resId: String,
    val progressRatio: Float
) : LabeledBase(resId)

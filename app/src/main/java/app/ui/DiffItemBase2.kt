/*
 * Base for list rows that match by id alone and count as unchanged only when id, label, selected
 * and desc are equal; timestamp and onClick affect neither check, and no change payload is ever
 * produced.
 */
package app.ui

abstract class DiffItemBase2(

    val id: Long,

    val label: String,

    val desc: String,

    val timestamp: Long,

    val selected: Boolean,

    val onClick: () -> Unit,

    ) : DiffItem2 {

    final override fun areItemTheSame(other: DiffItem2): Boolean  = other is DiffItemBase2 && id == other.id

    final override fun areContentsTheSame(other: DiffItem2): Boolean =
        other is DiffItemBase2 &&
                id == other.id &&
                label == other.label &&
                selected == other.selected &&
                desc == other.desc

    final override fun getChangePayload(other: DiffItem2): Any? = null
}

package app.ui

abstract class DiffItemBase2(

    val id: Long,

    val label: String,

    val desc: String,

    val timestamp: Long,

    val selected: Boolean,

    val onClick: () -> Unit,

    ) : DiffItem2 {

    /**
     * Identity is the id alone, whatever subclass or label.
     */
    final override fun areItemTheSame(seu: DiffItem2): Boolean  = seu is DiffItemBase2 && id == seu.id

    /**
     * timestamp and onClick are not compared, so changes to them alone cause no rebind.
     */
    final override fun areContentsTheSame(seu: DiffItem2): Boolean =
        seu is DiffItemBase2 &&
                id == seu.id &&
                label == seu.label &&
                selected == seu.selected &&
                desc == seu.desc

    final override fun getChangePayload(seu: DiffItem2): Any? = null
}

/*
 * Diff item for an in-progress entry that carries a progress range, a start time and a duration;
 * its identity check is inherited equality.
 */
package app.ui

data class AIGeneratingItem(
    val uuid: String,
    val fromProgress: Int,
    val toProgress: Int,
    val beginTime: Long,
    val duration: Long,
    val message: MessageWrapper4?
) : BaseDiffItem3() {
    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return (seu as? AIGeneratingItem)?.let {
            // Contents match only when the other item is an AIGeneratingItem that is data-class
            // equal, and that equality already covers every constructor field.
            seu == this && fromProgress == it.fromProgress &&
                    toProgress == it.toProgress && beginTime == it.beginTime &&
                    duration == it.duration
        } ?: false
    }
}

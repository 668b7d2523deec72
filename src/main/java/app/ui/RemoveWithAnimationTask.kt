/*
 * A task-chain step holding up to three tasks, all of which may be null; getStartTask returns
 * topTask, getTopTask returns midTask, and describe appends the bottom task's creationId.
 */
package app.ui

data class RemoveWithAnimationTask(
    val topTask: PublishTask3? = null,
    val midTask: PublishTask3? = null,
    val bottomTask: PublishTask3? = null
) : PublishTaskChain() {
    override fun getTopTask(): PublishTask3? = midTask

    override fun getStartTask(): PublishTask3? = topTask

    override fun describe(): String {
        val builder = StringBuilder(super.describe())
        builder.append(", bottomTask=").append(bottomTask?.publishModel?.creationId)
        return builder.toString()
    }

    override fun toString(): String =
        "RemoveWithAnimation(topTask=$topTask, midTask=$midTask, bottomTask=$bottomTask)"
}

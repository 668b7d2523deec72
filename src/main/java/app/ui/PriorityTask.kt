/*
 * Describes a deferred task by priority, scene, tag and background flag. Ordering puts the higher
 * priority first, and the hash mixes every field, including the lambda.
 */
package app.ui

data class PriorityTask(
    val priority: Int,
    val scene: DowngradeScene,
    val tag: String,
    val task: () -> Unit,
    val isBackground: Boolean
) : Comparable<PriorityTask> {
    override fun compareTo(other: PriorityTask): Int {
        // The difference is reversed: with this priority 3 and the other 1, the result is 1 - 3 =
        // -2, so this task sorts first.
        return other.priority - priority
    }

    override fun hashCode(): Int {
        return (((priority * 31 + tag.hashCode()) * 31 + isBackground.hashCode()) * 31 + scene.hashCode()) * 31 +
                task.hashCode()
    }

    override fun toString(): String {
        return "PriorityTask(priority=$priority, tag=$tag, isBackground=$isBackground, scene=$scene, task=$task)"
    }
}

/*
 * Handles the im_pull_message action by reading inbox type, trigger reason and force flag from its
 * params, preparing the pull, logging the trigger, then completing the action.
 */
package app.ui

class ImPullMessageTask : PspActionHandler() {
    @JvmField
    val name: String = "im_pull_message"

    override fun execute(action: PspAction, result: SceneResult) {
        val map = action.params
        val inboxTypeValue = map["inbox_type"]
        // The task proceeds only when inbox_type is a Long and trigger_reason is a String.
        if (inboxTypeValue is Long) {
            val inboxType = inboxTypeValue.toInt()
            val triggerReason = map["trigger_reason"]
            if (triggerReason is String) {
                // Only the Long value 1 counts as forced; Int 1 or true give false.
                val isForce = map["is_force"] == 1L
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("execute: inboxType=").append(inboxType).append(", triggerReason=").append(triggerReason).append(", isForce=").append(isForce))
                ImPullPreparer.prepare()
                PushTriggerLogger.logPushTrigger(triggerReason, isForce, inboxType, mapOf(Pair("is_force", isForce)))
                complete(action, null)
            }
        }
    }

    override fun getTaskName(): String {
        return name
    }
}

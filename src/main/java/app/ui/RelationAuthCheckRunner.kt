/*
 * Walks the session's tasks in order; each task builds its output from the session's current task
 * context, and that output becomes the next context, so every task sees its predecessor's result.
 */
package app.ui

// 태스크를 차례로 실행하고, 출력의 needPop이 false가 되거나 태스크가 없으면 중단
class RelationAuthCheckRunner(
    private val center: AuthSession,
    private val needPop: BooleanHolder
) {
    suspend fun check() {
        TraceLogger.begin("RelationAuthDialogCenter@5a87.check\$1")
        val iterator = center.getTasks(requireNeedPop = true).iterator()
        if (iterator.hasNext()) {
            var task = iterator.next()
            var currentOutput = task.buildOutput(center.taskContext)
            do {
                val config = center.taskContext.config
                // The config stays the same and only the event is replaced by the latest output.
                val context = AuthTaskContext(config, currentOutput)
                center.taskContext = context

                // ANDed, so once false it stays false: outputs true then false leave it false and
                // end the loop.
                needPop.element = needPop.element && currentOutput.needPop
                center.logger.value.d("AuthPopup", "check: current task: ${task::class.java.name}, output: $currentOutput, needPop ${needPop.element}")
                if (!needPop.element || !iterator.hasNext()) {
                    break
                }
                task = iterator.next()
                currentOutput = task.buildOutput(center.taskContext)
            } while (true)
        }
        TraceLogger.end("RelationAuthDialogCenter@5a87.check\$1")
    }
}

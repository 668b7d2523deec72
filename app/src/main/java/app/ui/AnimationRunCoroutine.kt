/*
 * Runs a suspending block between matching trace section begin and end calls.
 */
package app.ui

suspend fun animationRunCoroutine(block: suspend () -> Unit) {
    TraceSection.begin("AnimationQueueManagerAssem@5e87.runAnimation$2$1$1")
    block()
    TraceSection.end("AnimationQueueManagerAssem@5e87.runAnimation\$2\$1\$1")
}

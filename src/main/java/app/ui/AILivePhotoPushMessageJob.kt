/*
 * Copies a task's event key from the shared creation task manager into the caller's ObjectRef,
 * used as an out-parameter, between trace begin and end markers.
 */
package app.ui

import kotlin.jvm.internal.Ref.ObjectRef

suspend fun AILivePhotoAlveVexServiceImpl.shouldAcceptMessage(
    taskId: String,
    eventKey: ObjectRef<String>,
) {
    TraceSection.begin("AILivePhotoAlveVexServiceImpl@77e4.shouldAcceptMessage$1")
    val manager = CreationAsyncTaskManagerHolder.get()
    if (manager == null) {
        TraceSection.end("AILivePhotoAlveVexServiceImpl@77e4.shouldAcceptMessage$1")
        return
    }

    val taskData = manager.getTask(taskId)
    val taskEventKey = taskData?.eventKey
    // A missing task or key leaves eventKey unchanged.
    if (taskEventKey != null) {
        eventKey.element = taskEventKey
    }
    TraceSection.end("AILivePhotoAlveVexServiceImpl@77e4.shouldAcceptMessage$1")
}

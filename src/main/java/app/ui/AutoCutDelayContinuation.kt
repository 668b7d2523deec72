/*
 * After a traced 50 ms suspend, opens the template editor only while the scene is still visible
 * and its edit model was not restored from saved state.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * 延迟50ms后，若可见且不是从保存状态恢复，则调用openTemplateEditor(true)
 */
internal suspend fun EditRootScene.autoCutDelayContinuation() {
    TraceLogger.begin("EditRootScene@37d3.initObserver\$3\$clickAutoCutAction\$1\$1\$1")
    delay(50L)
    if (isVisible) {
        val model = editModel!!
        if (!model.isRestoreFromSaveInstance()) {
            openTemplateEditor(true)
        }
    }
    TraceLogger.end("EditRootScene@37d3.initObserver\$3\$clickAutoCutAction\$1\$1\$1")
}

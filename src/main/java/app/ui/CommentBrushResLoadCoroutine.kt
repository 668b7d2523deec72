/*
 * Calls prepare on a CommentMattingManager once, between TraceLogger begin and end markers.
 */
package app.ui

class CommentBrushResLoadCoroutine(private val manager: CommentMattingManager) {
    suspend fun run() {
        TraceLogger.begin("CommentImageBrushResLoader@43fd.init$1")
        this.manager.prepare()
        TraceLogger.end("CommentImageBrushResLoader@43fd.init$1")
    }
}

/*
 * Reports whether the path the engine resolves for its model names an existing file, inside trace
 * markers.
 */
package app.ui

internal class NodeResourceReadyCheckSuspend(private val engine: ByteNNModelEngine) {

    suspend fun invokeSuspend(): Boolean {
        TraceLogger.begin("ByteNNNativeTask@77bc.checkNodeResourceReady$1")

        val modelPath: String = engine.resolveModelPath()
        val checkPublisherState = LocalFile(modelPath)
        val valid: Boolean

        // Both a missing path and a directory at the path yield false.
        if (checkPublisherState.exists() && !checkPublisherState.isDirectory) {
            valid = true
        } else {
            valid = false
        }

        TraceLogger.end("ByteNNNativeTask@77bc.checkNodeResourceReady$1")

        return valid
    }
}

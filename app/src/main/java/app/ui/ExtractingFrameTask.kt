/*
 * Bundles a frame's selected media with a subject that receives string results.
 */
package app.ui

data class ExtractingFrameTask(
        val currentSelectedMediaInFrame: List<String>,
        val externalResultSubject: Subject<String>
)

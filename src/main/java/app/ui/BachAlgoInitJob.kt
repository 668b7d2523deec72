/*
 * Runs flag.downloadPortalAlgorithm for the given name inside a named trace section and returns
 * whatever it yields.
 */
package app.ui

class BachAlgoInitJob(
    private val flag: AlgoInitFlag,
    private val name: String,
) {

    suspend operator fun invoke(): Any? {
        TraceSection.begin("BachTask@5a98.initAlgo\$2")
        val result = flag.downloadPortalAlgorithm(name)
        TraceSection.end("BachTask@5a98.initAlgo\$2")
        return result
    }
}

/*
 * Holds the experiment group, read from SandboxDebugState once on first use.
 */
package app.ui

object ExperimentGroupHolder {
    val experimentGroup: Lazy<String> = lazy { SandboxDebugState.experimentGroup }
}

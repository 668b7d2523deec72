/*
 * Computes the editor switch once on first check, then returns the cached Boolean.
 */
package app.ui

object EditorFeatureGate {
    val flag = lazy { resolveEditorMaster() }

    fun isEnabled(): Boolean = flag.value
}

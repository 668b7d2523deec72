/*
 * Records the module, sub-module and integer label of a saved playbook, with DEFAULT_LABEL as 0.
 */
package app.ui

data class PlaybookSaveInfo(val module: String, val subModule: String, val label: Int) {
    override fun toString(): String = "PlaybookSaveInfo(module=$module, subModule=$subModule, label=$label)"

    companion object {
        const val DEFAULT_LABEL = 0
    }
}

/*
 * Bundles the callbacks the model picker view invokes for user actions.
 */
package app.ui

data class EPAICreateModelSelectActions(
    val selectModel: (AigcModelItem?) -> Unit,
    val hidePanel: () -> Unit,
    val switchTab: (position: Int) -> Unit,
)

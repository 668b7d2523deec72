/*
 * Error task state with a message; toString renders it as Error(msg=…).
 */
package app.ui

data class I2VMagicLoadingSceneErrorState(val msg: String) : TaskState() {
    override fun toString(): String = "Error(msg=$msg)"
}

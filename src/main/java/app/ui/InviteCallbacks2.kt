/*
 * Holds three optional invite callbacks: one for a passed pre-check, one for the pre-check result
 * and one for the execute result. Each defaults to null.
 */
package app.ui

data class InviteCallbacks(
    /** 预检查通过回调 */
    val onPreCheckPassed: (() -> Unit)? = null,
    /** 预检查结果回调 */
    val onPreCheckCompleted: ((InvitePreCheckResult) -> Unit)? = null,
    /** 执行结果回调 */
    val onExecuteResult: ((InviteExecuteResult) -> Unit)? = null,
) {

    override fun toString(): String {
        return "InviteCallbacks(onPreCheckPassed=$onPreCheckPassed, onPreCheckCompleted=$onPreCheckCompleted, onExecuteResult=$onExecuteResult)"
    }
}

/*
 * Runs inside a named trace section and may start the right-label refresh on the worker
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.cell.BlockedAccountsVM

suspend fun BlockedAccountsVM.blockedAccountsStateJob() = TraceSection.begin(
    "BlockedAccountsVM@49ab.onStateChanged\$1"
).also {
    val labelMode = BlockedAccountsStore.rightLabelMode
    // 仅在模式为 1 或 2 时刷新右侧标签
    if (labelMode.value == 1 || labelMode.value == 2) {
        runOn(AppDispatchers.worker) { blockedAccountsLabelUpdateJob() }
    }
    // Reset on every call, whether or not the label refresh was started.
    isUpdating = false
}.also {
    TraceSection.end(
        "BlockedAccountsVM@49ab.onStateChanged\$1"
    )
}

/*
 * Fetches the block list inside a named trace section and, when the fetch succeeds, copies the
 * returned list into the view model state.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.cell.BlockedAccountsVM

suspend fun BlockedAccountsVM.blockedAccountsLabelUpdateJob() = TraceSection.begin(
    "BlockedAccountsVM@49ab.updateBlockedAccountRightLabel\$2"
).let {
    // A failed fetch yields null, so the state stays unchanged and the function returns null
    // instead of Unit.
    runCatching { BlockListApi.fetchBlackList(0, 1) }.getOrNull()?.let { list ->
        setState { copy(blackList = list) }
        Unit
    }
}.also {
    TraceSection.end(
        "BlockedAccountsVM@49ab.updateBlockedAccountRightLabel\$2"
    )
}

/*
 * A suspend extension on GroupListViewModel that reports a "click_create_group" event, using
 * fields from the view model's list params, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel

private suspend fun GroupListViewModel.reportCreateGroup() {
    TraceSection.beginSection("GroupListViewModel@5b8e.reportClickCreateGroup\$1")
    try {
        // When params are null the function returns early; the finally block still closes the
        // trace section.
        val params = getParams() ?: return
        val listParam = params.config.groupListParam
        AppContextHolder11.report(
                "click_create_group",
                Pair("has_menu", "0"),
                Pair("enter_from", listParam.enterFrom),
                Pair("enter_method", listParam.enterMethod),
                Pair("group_owner_account_type", getUserTags(getCurrentUserId())),
                Pair("enter_position", listParam.eventTracking["enter_position"])
        )
    } finally {
        TraceSection.endSection("GroupListViewModel@5b8e.reportClickCreateGroup\$1")
    }
}

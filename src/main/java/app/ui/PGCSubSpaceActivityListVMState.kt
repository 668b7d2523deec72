/*
 * View state for a PGC sub-space activity list fetch, holding either one-shot response data or the
 * failure; both are null by default.
 */
package app.ui

import webcast.api.pgc_sub.PGCSpaceActivityListResponse

data class PGCSubSpaceActivityListVMState(
    val activityListDataFetchSuccess: OneShot<PGCSpaceActivityListResponse.ResponseData>? = null,
    val activityListDataFetchFailed: OneShot<Throwable>? = null
) : ViewState {
    /**
     * The printed class name has no PGC prefix.
     */
    override fun toString(): String =
        "SubSpaceActivityListVMState(activityListDataFetchSuccess=$activityListDataFetchSuccess" +
            ", activityListDataFetchFailed=$activityListDataFetchFailed)"
}

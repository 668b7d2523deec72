/*
 * Turns organization-list and search responses, and their errors, into DonationSearchResult values
 * set on the view model's searchState. The paging data lives on the view model. A successful page
 * updates cursor and hasMore and appends its organizations to organizationList or
 * searchResultList. A nonzero error_code or a thrown error leaves them as they are and posts the
 * existing list with isLoading false and no isSuccess. hasMore is kept as an Int and posted as
 * true only when it equals 1, and refreshing is copied to isRefresh unchanged.
 */
package Y

import app.ui.Consumer2
import app.ui.DonationSearchResult
import app.ui.LogTag11
import app.ui.ToolsLog
import app.ui.TraceLogger
import com.ss.android.ugc.gamora.editor.sticker.donation.model.OrganizationModel
import com.ss.android.ugc.gamora.editor.sticker.donation.model.OrganizationResponse
import com.ss.android.ugc.gamora.editor.sticker.donation.model.OrganizationSearchResultModel
import com.ss.android.ugc.gamora.editor.sticker.donation.model.OrganizationSearchResultResponse
import com.ss.android.ugc.gamora.editor.sticker.donation.viewmodel.OrganizationListViewModel

/**
 * Consumer shared by several callbacks, dispatched on [kind]: 0-1 receive the organization
 * list or its error, 2-3 the search results or their error. Each posts the accumulated
 * [OrganizationListViewModel] state to `searchState`.
 */
open class OrganizationListConsumer(

    model: OrganizationListViewModel?,

    /** Passed on as the refresh flag of each posted result. */
    @JvmField var refreshing: Boolean,

    @JvmField val kind: Int,
) : Consumer2<Any?> {

    /** The view model the results are written to. */
    @JvmField
    var viewModel: Any? = model

    /**
     * Kinds other than 0 to 3 are ignored.
     */
    final override fun accept(t: Any?) = when (kind) {
        0 -> acceptOrganizationList(t)
        1 -> acceptOrganizationListError(t)
        2 -> acceptSearchResultList(t)
        3 -> acceptSearchResultError(t)
        else -> Unit
    }

    /**
     * Example: organizationList holds 20 entries and a response arrives with error_code 0, 10
     * organizations and hasMore 1. The posted list then has 30 entries and hasMore is true.
     */
    @Suppress("UNCHECKED_CAST")
    fun acceptOrganizationList(t: Any?) {
        TraceLogger.beginSection("OrganizationListViewModel@f8d0.getOrganizationList$1")
        val response = t as OrganizationResponse
        if (response.error_code == 0) {
            with(viewModel as OrganizationListViewModel) {
                cursor = response.cursor
                hasMore = response.hasMore
                // Entries are appended and nothing here clears the list, even when refreshing is
                // true; a null orgList adds nothing.
                response.orgList?.let { (organizationList as ArrayList<OrganizationModel>).addAll(it) }
                searchState.value = DonationSearchResult(
                    keyword = null,
                    isSearching = false,
                    orgList = organizationList,
                    poweredBy = response.poweredBy,
                    curStickerMatchText = response.matchDonationText,
                    isLoading = false,
                    isSuccess = true,
                    isRefresh = refreshing,
                    hasMore = hasMore == 1,
                )
            }
        } else {
            // With a nonzero error_code, cursor, hasMore and the list keep their previous values,
            // and poweredBy, the match text and isSuccess are left out.
            with(viewModel as OrganizationListViewModel) {
                searchState.value = DonationSearchResult(
                    keyword = null,
                    isSearching = false,
                    orgList = organizationList,
                    isLoading = false,
                    isRefresh = refreshing,
                    hasMore = hasMore == 1,
                )
            }
        }
        TraceLogger.endSection("OrganizationListViewModel@f8d0.getOrganizationList$1")
    }

    fun acceptOrganizationListError(t: Any?) {
        TraceLogger.beginSection("OrganizationListViewModel@f8d0.getOrganizationList$2")
        // t may be null here; it is passed to the logger as the cause.
        ToolsLog.logError(LogTag11.TAG, "getOrganizationList fail", t as Throwable?)
        with(viewModel as OrganizationListViewModel) {
            searchState.value = DonationSearchResult(
                keyword = null,
                isSearching = false,
                orgList = organizationList,
                isLoading = false,
                isRefresh = refreshing,
                hasMore = hasMore == 1,
            )
        }
        TraceLogger.endSection("OrganizationListViewModel@f8d0.getOrganizationList$2")
    }

    /**
     * Unlike the plain list, the search response has nullable paging fields. A null cursor becomes
     * 0, and hasMore becomes 1 only for true, so null and false both give 0.
     */
    @Suppress("UNCHECKED_CAST")
    fun acceptSearchResultList(t: Any?) {
        TraceLogger.beginSection("OrganizationListViewModel@f8d0.getOrganizationSearchResultList$1")
        val response = t as OrganizationSearchResultResponse
        if (response.error_code == 0) {
            with(viewModel as OrganizationListViewModel) {
                cursor = response.cursor ?: 0
                hasMore = if (response.hasMore == true) 1 else 0
                response.orgList?.let {
                    (searchResultList as ArrayList<OrganizationSearchResultModel>).addAll(it)
                }
                // The keyword comes from the view model's searchKeyword, not from the response.
                // isSearching true marks this as a search result rather than the plain list.
                searchState.value = DonationSearchResult(
                    keyword = searchKeyword,
                    isSearching = true,
                    orgSearchList = searchResultList,
                    isLoading = false,
                    isSuccess = true,
                    isRefresh = refreshing,
                    hasMore = hasMore == 1,
                )
            }
        } else {
            // A failing code posts the existing search list and keyword, with paging left
            // unchanged.
            with(viewModel as OrganizationListViewModel) {
                searchState.value = DonationSearchResult(
                    keyword = searchKeyword,
                    isSearching = true,
                    orgSearchList = searchResultList,
                    isLoading = false,
                    isRefresh = refreshing,
                    hasMore = hasMore == 1,
                )
            }
        }
        TraceLogger.endSection("OrganizationListViewModel@f8d0.getOrganizationSearchResultList$1")
    }

    fun acceptSearchResultError(t: Any?) {
        TraceLogger.beginSection("OrganizationListViewModel@f8d0.getOrganizationSearchResultList$2")
        ToolsLog.logError(
            LogTag11.TAG,
            "getOrganizationSearchResultList fail",
            t as Throwable?,
        )
        // Posts the same state as a failing search code, after logging the error.
        with(viewModel as OrganizationListViewModel) {
            searchState.value = DonationSearchResult(
                keyword = searchKeyword,
                isSearching = true,
                orgSearchList = searchResultList,
                isLoading = false,
                isRefresh = refreshing,
                hasMore = hasMore == 1,
            )
        }
        TraceLogger.endSection("OrganizationListViewModel@f8d0.getOrganizationSearchResultList$2")
    }
}

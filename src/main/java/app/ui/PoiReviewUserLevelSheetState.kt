/*
 * Holds the load state of the user-level perks panel response for the sheet, starting at
 * InitialLoadState.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

internal data class PoiReviewUserLevelSheetState(
    internal val response: LoadState3<PoiReviewsApi.PoiReviewUserLevelPerksPanelResponse> = InitialLoadState,
) : ViewState {

    /**
     * Replaces the generated data-class text with a fixed label wrapped around the response's own
     * string form.
     */
    override fun toString(): String =
        buildString {
            append("PoiReviewsUserLevelSheetViewModelState(response=")
            append(response)
            append(')')
        }
}

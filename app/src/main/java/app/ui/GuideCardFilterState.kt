/*
 * View state for guide-card filtering; all three fields are mutable vars.
 */
package app.ui

data class GuideCardFilterState(
        var commonStoryReadInfo: Pair<String,String>?,
        var cardSelected: String?,
        var cardUnselected: Pair<Boolean,String>
): ViewState

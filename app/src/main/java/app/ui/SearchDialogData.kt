/*
 * Search dialog state kept on the view model: query text, whether results come from a search, the
 * listed effects, and the current and clicked stickers.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

data class SearchDialogData(
    var searchText: String,
    var isSearchData: Boolean,
    var effectList: MutableList<LiveEffect>,
    var currentSticker: LiveEffect?,
    var clickedSticker: LiveEffect?
) {
    /**
     * Starts with empty text, no search flag and no stickers.
     */
    constructor(effectList: MutableList<LiveEffect>) : this(
        searchText = "",
        isSearchData = false,
        effectList = effectList,
        currentSticker = null,
        clickedSticker = null
    )
}

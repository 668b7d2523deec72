/*
 * Registers the profile search result header cell and suggest header cell in onCreate; lazyValue
 * always yields null.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.search.result.viewholder.cell.ProfileSearchResultHeaderCell
import com.ss.android.ugc.profile.business.profile.search.result.viewholder.cell.ProfileSearchSuggestHeaderCell

class ProfileSearchCellRegistry : BaseCellRegistry() {

    val lazyValue: Lazy<Any?> = lazy { null }

    override fun onCreate() {
        bindCells(ProfileSearchResultHeaderCell::class.java)
        bindCells(ProfileSearchSuggestHeaderCell::class.java)
    }

}

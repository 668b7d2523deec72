/*
 * Exposes the store-page detail entries as a lazy setting whose default is an empty array, so
 * lookups then find no match.
 */
package app.ui

import com.ss.android.ugc.aweme.lemon.Lemon8GooglePlayDetail

object GooglePlayDetails {

    val EMPTY_DETAILS = emptyArray<Lemon8GooglePlayDetail>()

    val detailsLazy = lazy(
        "googlePlayDetails",
        defaultValue = { EMPTY_DETAILS },
        isFileBacked = false,
        notifyServer = true
    )
}

/*
 * Carries a QueryCorrectHelper as an extra parameter, compared through the helper by data-class
 * equality.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.correct.core.viewmodel.QueryCorrectHelper
import java.util.UUID

data class QueryCorrectHelperSource(val queryCorrectHelper: QueryCorrectHelper) : ExtraParamMarker {
    init {
        UUID.randomUUID().toString()
    }
}

/*
 * Waits for the description view's line count, then reports the given description text with that
 * count to the scope's adjust ability, traced from start to end.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.IAdjustAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.SearchLemon8CardBottomAssem

suspend fun SearchLemon8CardBottomAssem.awaitAndReportLemon8Description(
    description: String
) {
    TraceLogger.begin("SearchLemon8CardBottomAssem@638b.bindDescription\$1")
    val descView = descView
    // With no description view there is nothing to measure, so the trace is closed and nothing is
    // reported.
    if (descView == null) {
        TraceLogger.end("SearchLemon8CardBottomAssem@638b.bindDescription\$1")
        return
    }
    val lineCount = awaitLineCount(descView)
    // The text reported is the argument passed in, not what the view displays.
    getAbility(
        getScope(this),
        IAdjustAbility::class.java,
        null
    )?.adjust(
        AdjustTarget.DESC,
        DescInfo(
            description,
            lineCount
        )
    )
    TraceLogger.end("SearchLemon8CardBottomAssem@638b.bindDescription\$1")
}

/*
 * Once the text view's line count is available, reports the view's current text and that count to
 * the scope's adjust ability inside a trace section.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.IAdjustAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCardBottomAssem

suspend fun SearchLiveCardBottomAssem.awaitAndReportLiveDescription(
    tuxTextView: TuxTextView
) {
    TraceLogger.begin("SearchLiveCardBottomAssem@c94f.bindDescription\$1\$setText\$1\$1")
    val lineCount = awaitLineCount(tuxTextView)
    getAbility(
        getScope(this),
        IAdjustAbility::class.java,
        null
    )?.adjust(
        AdjustTarget.DESC,
        DescInfo(
            tuxTextView.text.toString(),
            lineCount
        )
    )
    TraceLogger.end("SearchLiveCardBottomAssem@c94f.bindDescription\$1\$setText\$1\$1")
}

/*
 * Suspends until the bottom bar's text view reports its line count, then sends the description
 * text and that count to the scope's adjust ability, all inside one trace section.
 */
package app.ui

import android.text.SpannableString
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardBottomBarAssem
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.IAdjustAbility

suspend fun SearchCardBottomBarAssem.awaitAndReportBottomBarDescription(
    tuxTextView: TuxTextView,
    spannedDesc: SpannableString
) {
    TraceLogger.begin("SearchCardBottomBarAssem@dea7.bindDescription\$1\$2")
    val lineCount = awaitLineCount(tuxTextView)
    // If no adjust ability is registered in the scope, nothing is reported, but the trace section
    // still closes.
    getAbility(
        getScope(this),
        IAdjustAbility::class.java,
        null
    )?.adjust(
        AdjustTarget.DESC,
        DescInfo(
            spannedDesc.toString(),
            lineCount
        )
    )
    TraceLogger.end("SearchCardBottomBarAssem@dea7.bindDescription\$1\$2")
}

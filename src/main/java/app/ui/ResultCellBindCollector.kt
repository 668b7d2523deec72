/*
 * Calls updateSpamStatus on the cell's v2View for each status the item's flow emits, for as long
 * as the caller keeps collecting.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells.ResultV2Cell

internal suspend fun resultCellBindcollect(item: ResultItem, cell: ResultV2Cell) {
    TraceLogger.begin("ResultV2Cell@899f.onBindItemView\$2")
    item.flow.collect { status ->
        cell.v2View.updateSpamStatus(status)
    }
    TraceLogger.end("ResultV2Cell@899f.onBindItemView\$2")
}

/*
 * Records a long press on a draft cell as a tracking event, wrapped in matching trace begin and
 * end marks named after the fragment's click handler.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.DraftFragment

class DraftLongPressTrackJob(private val fragment: DraftFragment, private val draft: NewDraftDetails, private val action: String) {

    suspend fun execute() {
        TraceLogger.begin("DraftFragment@975a.onLongClick$1")
        val newDraftId = fragment.prepareDraftForEdit(draft)
        val enterFrom = fragment.enterFrom
        val pageName = fragment.pageName
        val map = LinkedHashMap<String, Any>()
        // Runs before the two puts below, so new_draft_id and action overwrite any entry with the
        // same key that it adds.
        ReportParams3.fillParams(enterFrom, pageName, map)
        map.put("new_draft_id", newDraftId)
        map.put("action", action)
        EventTracker43.trackEventAll("long_press_draft_cell", map)
        TraceLogger.end("DraftFragment@975a.onLongClick$1")
    }
}

/*
 * Handles a join click on a loading text control. It clears the confirmed flag and starts loading,
 * asks the profile view model to run with the board name when a board id exists, and always
 * reports the click.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageInteractionAssem
import kotlin.jvm.internal.AwS212S0300000_1

class BulletinJoinClickAction(val pageAssem: BulletinPageInteractionAssem, val enterFrom: String, val pageId: String, val sourceType: String, val reportParams: Map<String, String>, val sheetRef: ValueBox<TuxSheet>) : Function1<LoadingTextState, Unit> {
    override fun invoke(state: LoadingTextState) {
        state.confirmed = false
        state.setLoading(true)
        val boardParam = pageAssem.getBoardParam()
        // Without a board id, this method leaves loading on and only sends the report.
        if (boardParam?.bulletinBoardId != null) {
            val assem = pageAssem
            val sheetBox = sheetRef
            assem.getProfileViewModel().runWithCallback(
                assem.getContext(),
                "bulletin_board_page",
                assem.getBoardParam()?.boardName ?: "",
                AwS212S0300000_1(sheetBox, assem, state, 4)
            )
        }
        BulletinEventReporter3.reportGuideToJoinPopup(enterFrom, pageId, sourceType, "click", "join", reportParams)
    }
}

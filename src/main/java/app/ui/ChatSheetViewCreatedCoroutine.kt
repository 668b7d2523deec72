package app.ui

import com.ss.android.ugc.aweme.ui.sheet.ChatCustomizeBottomSheet

/**
 * Inside a trace section, collects the valid entries from the sheet's view model and binds the
 * entries it receives to the sheet's view pager.
 */
internal class ChatSheetViewCreatedCoroutine(
    private val sheet: ChatCustomizeBottomSheet
) {
    operator fun invoke() {
        MethodTrace.begin("ChatCustomizeBottomSheet@89ee.onViewCreated\$1")
        sheet.collectIn(sheet.customizeScreenViewModel4, CustomizeState::validEntries) { entries ->
            sheet.bindToViewPager(entries)
        }
        MethodTrace.end("ChatCustomizeBottomSheet@89ee.onViewCreated\$1")
    }
}

/*
 * Waits for the notice control's configured duration, then dismisses the assem's floating notice.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.page.main.functions.guide.MinisAddShortCutFloatingNoticeAssem

class AutoDismissToastAction(
    private val assem: MinisAddShortCutFloatingNoticeAssem
) {

    suspend operator fun invoke() {
        val floatingNoticeDuration = assem.noticeControl.value.floatingNoticeDuration
        DelayHelper2.delay(floatingNoticeDuration)
        assem.floatingNotice?.dismiss()
        // Both the flag and the reference are reset, so the assem no longer reports a notice or
        // holds the dismissed one.
        assem.isNoticeShowing = false
        assem.floatingNotice = null
    }
}

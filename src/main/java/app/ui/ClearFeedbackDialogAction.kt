/*
 * A callback that, when invoked, clears the service's current dialog only while it still equals
 * the captured feedback dialog, so any dialog shown later is left alone.
 */
package app.ui

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookFeedbackDialog

internal class ClearFeedbackDialogAction(
  service: PlaybookAnchorServiceV2,
  dialog: PlaybookFeedbackDialog
) : Function0<Unit> {
  val service = service
  /**
   * Held as the LiveSheetFragment supertype, so the check in invoke is a plain equality test
   * against currentDialog.
   */
  val dialog: LiveSheetFragment = dialog

  override fun invoke() {
    if (service.currentDialog == dialog) {
      service.currentDialog = null
    }
  }

}

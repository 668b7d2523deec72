/*
 * A callback that, when invoked, sets the service's current dialog to null only if it still equals
 * the dialog captured here, so any newer dialog stays.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2

internal class ClearAnchorDetailDialogAction(
  dialog: PlaybookAnchorDetailDialog,
  service: PlaybookAnchorServiceV2
) : Function0<Unit> {
  val dialog = dialog
  val service = service

  override fun invoke() {
    if (dialog == service.currentDialog) {
      service.currentDialog = null
    }
  }

}

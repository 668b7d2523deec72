/*
 * Routes the follower dialog's button clicks, and every branch dismisses the dialog before
 * returning.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerViewModel
import com.ss.android.ugc.aweme.profile.model.User

class FollowerDialogClickListener(
  val onConfirm: Function0<Unit>,
  val onResult: Function1<Boolean, Unit>,
  val viewModel: FollowerViewModel,
  val user: User?
) : DialogInterface.OnClickListener { 

  override fun onClick(dialog: DialogInterface, which: Int) {
    // The negative button runs onConfirm and the positive button reports false through onResult.
    if (which != DialogInterface.BUTTON_NEGATIVE) {
      if (which != DialogInterface.BUTTON_POSITIVE) {
        // Any other button, such as neutral, logs a cancel action with the user's uid, or an empty
        // uid when the user is null.
        val uid: String = user?.uid ?: ""
        FollowerViewModel.logDialogAction(viewModel, "cancel", uid)
        dialog.dismiss()
        return
      }
      onResult.invoke(false)
      dialog.dismiss()
      return
    }
    onConfirm.invoke()
    dialog.dismiss()
  }
}

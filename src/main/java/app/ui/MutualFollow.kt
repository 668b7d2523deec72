/*
 * Describes the mutual-follow variant of the streak invite dialog, where the caller supplies the
 * title and target user details and the two other base strings come from resources.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

internal data class MutualFollow(
  val conversationId: String,
  override val title: String,
  val userName: String,
  val targetUid: String,
  val targetSecUid: String,
  val avatarUrl: String?,
  val eggUrl: String?,
  val onDialogButtonClick: ((CommonDialog, DialogButtonType) -> Unit)?,
) : StreakInviteDialogType(
  title,
  run {
    AppResources.ensureInitialized()
    AppContextProvider.get().resources.getString(R.string.gzh)
  },
  run {
    AppResources.ensureInitialized()
    AppContextProvider.get().resources.getString(R.string.gzi)
  }
)

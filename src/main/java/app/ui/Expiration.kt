/*
 * Describes the expiration variant of the streak invite dialog, whose three base-class strings are
 * read from app resources at construction.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

internal data class Expiration(
  val conversationId: String? = "",
  val onDialogButtonClick: ((CommonDialog, DialogButtonType) -> Unit)? = { _, _ -> }
) : StreakInviteDialogType(
  run {
    // Resources are set up before each lookup because these blocks run inside the superclass
    // constructor call, on every construction.
    AppResources.ensureInitialized()
    AppContextProvider.get().resources.getString(R.string.gzn)
  },
  run {
    AppResources.ensureInitialized()
    AppContextProvider.get().resources.getString(R.string.gzl)
  },
  run {
    AppResources.ensureInitialized()
    AppContextProvider.get().resources.getString(R.string.gzm)
  }
)

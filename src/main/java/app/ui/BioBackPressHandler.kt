/*
 * Handles closing the bio edit sheet. When the leave-confirm experiment is on and the edited text
 * differs from the fragment's original bio, it shows a confirm sheet whose action finishes the
 * back press. Otherwise it goes back at once.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * 用于处理简介弹窗返回的回调。
 */
class BioBackPressHandler(private val fragment: ProfileEditBioFragment) : BackPressCallback {
  override fun onComplete() {
    // TextUtils.equals treats two nulls as equal, so a null text with a null original bio counts
    // as unchanged.
    if (OptimizeEditProfileExperiment.isLeaveConfirmEnabled() && !TextUtils.equals(
        ApiCallHooks.invokeHooked(
          fragment.getEditText(),
          EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpNwK1I4aU4XA==", null)
        ),
        fragment.originalBio
      )
    ) {
      val context = fragment.getContext()
      // Without a context the sheet can't be built, so the back press is dropped.
      if (context != null) {
        if (OptimizeEditProfileExperiment.isLeaveConfirmTrackEnabled()) {
          trackEventAll(
            "leave_edit_page_confirm_prompt_show",
            ParamsBuilder().apply {
              putSanitized("entrance", AiMeConfig.BIO.value)
              putSanitized("previous_page", fragment.previousPage)
            }.params
          )
        }

        val builder = TextSheetBuilder(context)
        builder.setTitle(fragment.getString(R.string.m3k))
        builder.setMessage(fragment.getString(R.string.m3j))
        SheetActions.setup(builder) {
          fragment.onBackPressed()
        }
        builder.cancelable = false
        TextSheet(builder).show()
      }
      return
    }
    fragment.onBackPressed()
  }
}

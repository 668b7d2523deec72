/*
 * Applies a pronoun edit result. It stores a new UserPronounsInfo in state, shows a toast, posts
 * BooleanEvent(false) and passes the info to applyPronounState. It then sets enableEditPronouns to
 * false for an empty result and to true otherwise.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.profile.model.UserPronounsInfo
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfilePronounViewModel
import com.ss.android.ugc.tiktok.lite.R

class PronounsCallback(private val viewModel: EditProfilePronounViewModel) : PronounsResultListener {

    override fun onEvent(resultInfo: String?) {
        val tempInfo = UserPronounsInfo()
        tempInfo.setPronouns(resultInfo)
        tempInfo.setEnableEditPronouns(true)
        viewModel.setState {
            copy(pronounInfo = tempInfo)
        }
        val toast = ToastBuilder(AppContextHolder.getContext())
        toast.setTextRes(R.string.yjq)
        toast.show()
        EventBus2.post(BooleanEvent(false))

        viewModel.applyPronounState(tempInfo)

        if (TextUtils.isEmpty(resultInfo)) {
          // The flag is written only when it differs from the target, and an
          // UnsupportedOperationException from reading or setting state is ignored.
          try {
            if (viewModel.state.enableEditPronouns) {
              viewModel.setState {
                copy(enableEditPronouns = false)
              }
            }
          } catch(e: UnsupportedOperationException) {
          }
        } else {
          try {
            if (!viewModel.state.enableEditPronouns) {
              viewModel.setState {
                copy(enableEditPronouns = true)
              }
            }
          } catch(e: UnsupportedOperationException) {
          }
        }
    }
}

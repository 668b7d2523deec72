/*
 * When a paste exceeds the limit, stores the pair (maxSize, curSize) into the bio view model's
 * lastValidCursorPosition; any other state change is ignored.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioViewModel

class ProfileEditBioCallback(
    private val viewModel: ProfileEditBioViewModel,
) : ProgressCallback {

    override fun onStateChanged(
        maxSize: Int,
        curSize: Int,
        pasteExceed: Boolean,
    ) {
        if (pasteExceed) {
            viewModel.setStateImmediate { copy(lastValidCursorPosition = Pair(maxSize, curSize)) }
        }
    }
}

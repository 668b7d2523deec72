/*
 * Passes an invitation action's outcome to GroupInvitationVM: on success it sets a state built
 * from the view and then schedules a refresh.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS576S0100000_14

/**
 * Updates the invitation view model with the result of an invitation action.
 */
class GroupInvitationCallback(val viewModel: GroupInvitationVM, val view: View) : InvitationResultCallback {

    override fun onSuccess() {
        viewModel.setState(AwS576S0100000_14(view, 408))

        GroupInvitationVM.scheduleRefresh(viewModel)
    }

    override fun onError(exc: Exception) {
        // On failure it sets the verify state to false with a localized message taken from the
        // application context.
        viewModel.updateVerifyState(AppContextHolder.getAppContext().getString(R.string.jaf), false)
    }
}

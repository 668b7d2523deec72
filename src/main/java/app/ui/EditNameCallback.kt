/*
 * Handles results of nickname and username update requests for the edit-names view model; request
 * type 0 is nickname and 116 is username. Each outcome is tracked and appended as a NameSyncItem
 * to the state's nameItems list. The edit is dismissed once that list holds two entries; otherwise
 * sync is cleared or an email update may be requested. When pendingCheck is null, only a tracking
 * event is sent and nameItems is not touched. Error messages and submit results show toasts.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileNamesViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ExecutionException

class EditNameCallback(private val viewModel: EditProfileNamesViewModel) : EditNameListener {

    override fun onSuccess(requestType: Int, user: User?) {
        if (requestType == 0) { // nickname success
            user?.let {
                viewModel.onNameChanged(it.nickname)
            }
            viewModel.syncViewModel!!.resetState()
        } else if (requestType == 116) { // username success
            // successful is the list held in state; it is mutated in place, then set back into
            // state through copy.
            val check = (viewModel.state as EditProfileNamesState).pendingCheck
            val successful = (viewModel.state as EditProfileNamesState).nameItems!!
            var isAmeTracked = false
            if (check == null) {
                isAmeTracked = true
                AiMeTracker.trackCheckFailed(1, viewModel.mPageName, null)
            } else {
                // An item already in the list selects the nickname page tag with true; an empty
                // list selects the username page tag with false.
                if (successful.isNotEmpty()) {
                    AiMeTracker.trackEditPage(
                        1, "edit_nickname_page",
                        null, true
                    )
                } else {
                    AiMeTracker.trackEditPage(
                        1, "edit_username_page",
                        null, false
                    )
                }
                successful.add(NameSyncItem(NameType.USERNAME))
                viewModel.setState {
                    copy(nameItems = successful)
                }
                // Two items means both names have a result, for example an earlier nickname item
                // plus this username item, so the edit closes; with one item, an email update is
                // requested only if the check asks for it.
                if (successful.size == 2) {
                    viewModel.dismissEdit()
                } else {
                    if (check.needsEmail) {
                        viewModel.emailRequestLazy.value.requestUpdate(check.email)
                    }
                }
            }
            // isAmeTracked is set only on the null-check path, so the sync view model is reset
            // only there before sync becomes SyncName.
            if (isAmeTracked) {
                viewModel.syncViewModel!!.resetState()
            }
            viewModel.syncViewModel!!.setState {
                copy(sync = SyncName)
            }
        }
    }

    override fun onError(requestType: Int, exception: Exception?) {
        UserLogger.log(exception?.message, "user")
        viewModel.syncViewModel!!.resetState()
        if (requestType == 116) { // username error
            val cause: Throwable? = exception?.cause
            var nameChangeException: Throwable? = exception
            // Unwraps a server error wrapped in an ExecutionException so that its code and message
            // can be reported.
            if (exception is ExecutionException && cause is ApiServerException) {
                nameChangeException = cause
            }
            var errorCode: String? = null
            if (nameChangeException is ApiServerException) {
                errorCode = nameChangeException.errorCode.toString()
                val errorMsg = nameChangeException.errorMsg
                val currentName = (viewModel.state as EditProfileNamesState).currentName
                NicknameChecker.reportNicknameError(
                    errorCode, errorMsg, currentName,
                    AppContextHolder.getContext()
                )
                viewModel.syncViewModel!!.resetState()
            }
            val check = (viewModel.state as EditProfileNamesState).pendingCheck
            val successful = (viewModel.state as EditProfileNamesState).nameItems!!
            // With no pending check, only the failure and its code are tracked; the item list and
            // sync state stay as they are.
            if (check == null) {
                AiMeTracker.trackCheckFailed(0, viewModel.mPageName, errorCode)
                return
            }
            if (successful.isNotEmpty()) {
                AiMeTracker.trackEditPage(
                    0, "edit_nickname_page",
                    errorCode, true
                )
            } else {
                AiMeTracker.trackEditPage(
                    0, "edit_username_page",
                    errorCode, false
                )
            }
            // nameChangeException is non-null whenever exception was, so a failure item carrying
            // the view model's error text is added.
            if (nameChangeException != null) {
                successful.add(
                    NameSyncItem(
                        false, NameType.USERNAME,
                        viewModel.getErrorMessage(nameChangeException as Exception, NameType.USERNAME)
                    )
                )
                viewModel.setState {
                    copy(nameItems = successful)
                }
            }
            // With any count other than two, sync is cleared and the edit stays open; exactly two
            // dismisses it.
            if (successful.size != 2) {
                viewModel.setState {
                    copy(sync = null)
                }
                return
            }
            viewModel.dismissEdit()
        } else if (requestType == 0) { // nickname error
            val check = (viewModel.state as EditProfileNamesState).pendingCheck
            val successful = (viewModel.state as EditProfileNamesState).nameItems!!
            // Nickname errors are not unwrapped, so a server error inside an ExecutionException
            // gives a null code.
            val errorCode: Int? = if (exception is ApiServerException) exception.errorCode else null
            if (check != null) {
                if (successful.isNotEmpty()) {
                    AiMeTracker.trackEditPageError(
                        errorCode, "edit_username_page",
                        0, true
                    )
                } else {
                    AiMeTracker.trackEditPageError(
                        errorCode,
                        "edit_nickname_page", 0, false
                    )
                }
                if (exception != null) {
                    successful.add(NameSyncItem(false, NameType.NICKNAME, viewModel.getErrorMessage(exception, NameType.NICKNAME)))
                    viewModel.setState {
                        copy(nameItems = successful)
                    }
                }
                if (successful.size == 2) {
                    viewModel.dismissEdit()
                    return
                }
                viewModel.setState {
                    copy(sync = null)
                }
                return
            }
            // Without a pending check, only the error is tracked, under the nickname page.
            AiMeTracker.trackEditPageError(
                errorCode, "edit_nickname_page",
                0, false
            )
        }
    }

    override fun onErrorMessage(exception: String?, flag: Boolean) {
        viewModel.syncViewModel!!.resetState()
        // A null or empty message still resets sync but shows no toast.
        if (TextUtils.isEmpty(exception)) {
            return
        }
        val toast = ToastBuilder(AppContextHolder.getContext())
        toast.setText(exception)
        toast.show()
    }

    override fun onSubmit(isboolean: Boolean) {
        if (isboolean) {
            // A true submit with no pending check shows the string toast; every true submit posts
            // BooleanEvent(false).
            if ((viewModel.state as EditProfileNamesState).pendingCheck == null) {
                val toast = ToastBuilder(AppContextHolder.getContext())
                toast.setTextRes(R.string.yjq)
                toast.show()
            }
            EventBus2.post(BooleanEvent(false))
        }
    }
}

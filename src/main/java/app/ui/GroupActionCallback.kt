/*
 * Handles the result of changing a group member's role. Both outcomes first clear the loading
 * state of the main button and report the change with a status code. On success it shows a toast
 * naming the member, moves the panel's navigator to the success state with 6666 and runs the
 * optional callback. On failure it passes the error to the IM error handler when one is present.
 */
package app.ui

import android.app.Activity

import com.ss.android.ugc.tiktok.lite.R

class GroupActionCallback(
    val host: RemoveMemberPresenter,
    val activity: Activity,
    val memberName: String,
    val callback: Function0<Unit>?
) : ResultCallback36<ConversationMember2> {
   
    
    override fun onSuccess(result: SuccessResult16<ConversationMember2>) {
        host.panel.navigator?.submitItems<ButtonStateUpdateEvent>(
            ButtonStateUpdateEvent(
                type = ButtonStyle7.MAIN,
                isLoading = false
            ),
            false
        )
     
        // Success is reported with status code 0.
        GroupRoleChangeTracker.reportChangeRole(host.sessionId, result.requestInfo, 0)
        ToastBuilder6(activity).also {
            it.setAutoDismiss(true)
            val context = ServiceLocator15.getAppEnv().getContext()
            it.setText(context.getString(R.string.eny, memberName))
            it.show()
        }

        host.panel.navigator?.navigateTo<Int?>(
            SuccessSheetState,
           
            6666
        )
        callback?.invoke()
       
    }

    override fun onFailure(failure: FailureResult2) {
        host.panel.navigator?.submitItems<ButtonStateUpdateEvent>(
            ButtonStateUpdateEvent(
                type = ButtonStyle7.MAIN,
                isLoading = false
            ),
            false
        )
        // The failure status comes from resolveStatusCode applied to the error.
        GroupRoleChangeTracker.reportChangeRole(host.sessionId, failure.requestInfo, ErrorCodeUtils.resolveStatusCode(failure.error))
        IMErrorUtilsHolder2.errorUtils?.let {
            val context = ServiceLocator15.getAppEnv().getContext()
            it.handleError(context, failure.error)
        }
       
    }
}

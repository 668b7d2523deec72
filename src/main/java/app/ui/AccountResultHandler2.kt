/*
 * Reacts to an account result in one of two ways, fixed by routeIndex. Route 0 casts target to
 * PortraitInputKeyboard and, only on success, passes a state action to its keyboard view model.
 * Route 1 casts target to SelectionListener9, pushes any non-null user into
 * ShareDependServiceImpl, then forwards index and success.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import kotlin.jvm.internal.AwS586S0100000_24

public class AccountResultHandler2(
    public var target: Any?,
    public val routeIndex: Int
) : AccountListener2 {
    
    public fun refreshKeyboardState(l: AccountResultHandler2, index: Int, success: Boolean, resultCode: Int, user: User?) {
        if (success) {
            // The cast happens only on success, so a failed result never touches target.
            val viewModel: KeyboardVMV2 = (l.target as PortraitInputKeyboard).keyboardViewModel
            viewModel.withState(AwS586S0100000_24(viewModel, 347))
        }
    }
    
    public fun updateShareUser(l: AccountResultHandler2, index: Int, success: Boolean, resultCode: Int, user: User?) {
        val callback = l.target as SelectionListener9
        
        if (user != null) {
            ShareDependServiceImpl.getInstance().updateUser(user)
        }
        
        // This runs after the user update, and it runs even when user is null.
        callback.onSelectionChanged(index, success)
    }
    
    // Dispatches to the handler selected by routeIndex.
    public override fun onAccountResult(index: Int, success: Boolean, resultCode: Int, user: User?) {
        when (routeIndex) {
            0 -> refreshKeyboardState(this, index, success, resultCode, user)
            1 -> updateShareUser(this, index, success, resultCode, user)
        }
    }
}

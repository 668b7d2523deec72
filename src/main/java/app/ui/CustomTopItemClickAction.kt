/*
 * Wraps a ContactSelectViewModel's onCustomTopItemClick as a no-argument function that calls the
 * receiver's MaskCallbacks.
 */
package app.ui

import com.ss.android.ugc.aweme.contactselect.ContactSelectViewModel

class CustomTopItemClickAction(receiver: Any) :
    FunctionReferenceBase(0, receiver, ContactSelectViewModel::class.java, "onCustomTopItemClick", "onCustomTopItemClick()V", 0),
    Function0<Unit> {
    override fun invoke() {
        // Throws ClassCastException if the bound receiver is not a ContactSelectViewModel.
        val contactSelectViewModel = this.receiver as ContactSelectViewModel
        // Does nothing when MaskCallbacks is null.
        contactSelectViewModel.MaskCallbacks?.invoke()
    }
}

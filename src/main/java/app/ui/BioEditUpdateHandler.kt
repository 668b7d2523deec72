/*
 * Handles a bio text update that arrives with an edit kind, the old text, the replacement text and
 * a selection pair, and picks a branch by comparing the kind by identity. Both overflow kinds
 * write the replacement into the bio input, pass the before and after editable text to the view
 * model when the feature is enabled, restore the cursor and show a toast. Normal and mentioning
 * edits leave the text alone and refresh the counter; mentioning also hides the bottom view and
 * tracks the mention list display. Any other kind changes nothing, and the method returns Unit in
 * every case.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioAssem
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioViewModel
import com.ss.android.ugc.profile.business.ur.ui.profileEditBioSaveFilter
import com.ss.android.ugc.tiktok.lite.R

/**
 * Invoked when the profile edit bio text updates
 */
class BioEditUpdateHandler(
    private val assem: ProfileEditBioAssem,
    private val view: View,
) : ArityLambda(5), FiveArgCallback {

    /**
     * The arguments arrive untyped, and the casts below run before the op is checked. A non-String
     * text or newText, or a non-Pair selection, therefore throws ClassCastException for every op,
     * including ops that no branch handles.
     */
    override fun invoke(ecViewModel: Any?, text: Any?, op: Any?, newText: Any?, selection: Any?): Any {
        val oldText = text as String
        val newTextValue = newText as String
        val selectionPair = selection as Pair<*, *>
        if (op === BioEditOp.OVERFLOW) {
            assem.pendingFocus = false
            if (assem.isFeatureEnabled()) {
                if (assem.keyboardHelper?.isLoading() == true) {
                    assem.resetTranslation()
                }
            }
            // This is read before setText so that the view model gets the text as it stood before
            // the replacement, followed by the text after it.
            val beforeEdit = BioTextUtils.getBioEditableText(assem.bioInput,
                CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpKwb9K4Q==", null))
            assem.bioInput!!.setText(newTextValue)
            if (assem.isFeatureEnabled()) {
                assem.getBioViewModel()
                ProfileEditBioViewModel.updateBioText(beforeEdit,
                    BioTextUtils.getBioEditableText(assem.bioInput,
                        CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpKwb9K4Q==", null)))
            }
            // The cursor is clamped to the new text. With first at 20 and a 15-character
            // replacement it lands at 15; with first at 10 it stays at 10.
            if ((selectionPair.first as Number).toInt() <= newTextValue.length) {
                assem.bioInput!!.setSelection((selectionPair.first as Number).toInt())
            } else {
                assem.bioInput!!.setSelection(newTextValue.length)
            }
            ToastBuilder(view).apply {
                setText(R.string.dvn)
                show()
            }
            // The counter gets the old text's length, not the replacement's, and this is the only
            // branch that passes true.
            assem.updateCounter(oldText.length, true)
        } else if (op === BioEditOp.OVERFLOW_NEWLINES) {
            assem.pendingFocus = false
            if (assem.isFeatureEnabled()) {
                if (assem.keyboardHelper?.isLoading() == true) {
                    assem.resetTranslation()
                }
            }
            val beforeEdit = BioTextUtils.getBioEditableText(assem.bioInput,
                CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpKwb9K4Q==", null))
            assem.bioInput!!.setText(newTextValue)
            if (assem.isFeatureEnabled()) {
                assem.getBioViewModel()
                ProfileEditBioViewModel.updateBioText(beforeEdit,
                    BioTextUtils.getBioEditableText(assem.bioInput,
                        CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpKwb9K4Q==", null)))
            }
            // Unlike the plain overflow branch, this position is used as given and is not compared
            // with the new text's length.
            assem.bioInput!!.setSelection((selectionPair.first as Number).toInt())
            ToastBuilder(view).apply {
                setText(R.string.hz3)
                show()
            }
        } else if (op === BioEditOp.NORMAL) {
            assem.pendingFocus = false
            if (assem.isFeatureEnabled()) {
                if (assem.keyboardHelper?.isLoading() == true) {
                    assem.resetTranslation()
                }
            }
            assem.updateCounter(oldText.length, false)
            if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
                assem.contentLayout?.setBackgroundResource(R.drawable.cu3)
            }
        } else if (assem.isFeatureEnabled() && op === BioEditOp.MENTIONING) {
            if (assem.isFeatureEnabled()) {
                ViewUtils.setViewVisibility(assem.bottomView, View.GONE)
                assem.keyboardHelper?.onCountChanged(View.VISIBLE, false)
                // pendingFocus is still untouched at this point, because only the other branches
                // clear it. If it is set, the event records click_mention_button; otherwise it
                // records type_in.
                val enterMethod = if (assem.pendingFocus) "click_mention_button" else "type_in"
                val trackParams = EventParams()
                trackParams.appendParam("enter_method", enterMethod)
                trackParams.appendParam("action_type", "show")
                AiMeTracker.trackEvent("show_mention_list", trackParams.params)
            }
            assem.updateCounter(oldText.length, false)
            if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
                assem.contentLayout?.setBackgroundResource(R.drawable.cu3)
                // When the flag is on, the nav bar is also passed the bio save filter together
                // with the save tag.
                assem.navBar!!.LJJ(profileEditBioSaveFilter, "save")
            }
        }
        return Unit
    }
}

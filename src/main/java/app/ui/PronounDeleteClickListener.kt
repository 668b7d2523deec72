/*
 * Removes a selected pronoun when its span is clicked. positionMap maps each pronoun key to its
 * index among the selected entries. Deletion shifts every later index down, removes the entry from
 * pronounList and selectedPronouns, marks the key -1 and refreshes the selection from state.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.viewmodel.ProfileEditPronounsSearchAndDisplayViewModel

class PronounDeleteClickListener(
    val viewModel: ProfileEditPronounsSearchAndDisplayViewModel,
    val position: Int
) : BaseClickableSpan() {
    override fun onClick(view: View) {
        val itemPosition = viewModel.positionMap[position]
        // A value of -1 marks an entry that is already deleted, so repeated clicks do nothing.
        if (itemPosition != null && itemPosition != -1) {
            for (key in viewModel.positionMap.keys) {
                // Example: deleting index 1 turns indices 2 and 3 into 1 and 2.
                if ((viewModel.positionMap[key] ?: -1) > itemPosition) {
                    val currItemPos = viewModel.positionMap[key] ?: -1
                    viewModel.positionMap[key] = currItemPos - 1
                }
            }
            viewModel.pronounList.delete(
                itemPosition,
                itemPosition + 1
            )
            ListProtector.remove(viewModel.selectedPronouns, itemPosition)
            viewModel.positionMap[position] = -1
            viewModel.withState { state -> viewModel.refreshSelectedPronouns(state) }
        }
    }
}

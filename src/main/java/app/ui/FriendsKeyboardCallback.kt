/*
 * Routes keyboard popup events into the friends text publish view model, so softKeyBoardHeight
 * follows the keyboard. A hide is skipped while the fragment is paused, and offset and height
 * changes both write the same field.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.input.FriendsTextPublishKeyboardFragment

class FriendsKeyboardCallback(
    private val fragment: FriendsTextPublishKeyboardFragment
) : AnimationCallback {
    override fun onKeyboardHidden() {
        if (!fragment.isPaused) {
            fragment.friendsTextPublishViewModel.setState {
                copy(
                    softKeyBoardHeight = 0
                )
            }
        }
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int) {
        fragment.friendsTextPublishViewModel.setState {
            copy(
                softKeyBoardHeight = keyboardHeight
            )
        }
    }

    override fun onOffset(oriHeight: Int) {
        fragment.friendsTextPublishViewModel.setState { copy(softKeyBoardHeight =oriHeight) }
    }
}

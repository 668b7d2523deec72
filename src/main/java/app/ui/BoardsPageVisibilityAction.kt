/*
 * Shows or hides a dialog fragment's boards page root according to a one-shot visibility value.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment

class BoardsPageVisibilityAction(
    val fragment: LiveBoardsPageDialogFragment,
) : ArityFunction(2), Function2<Any?, Any?, Unit> {

    override fun invoke(event: Any?, visible: Any?) {
        // Only a consumed value of exactly true shows the root. Anything else, including null,
        // hides it, and a missing root is skipped.
        if ((visible as OneShot<*>).consume() == true) {
            fragment.boardsPageRoot?.let { root ->
                ViewVisibility4.setVisibility(0, root)
            }
        } else {
            fragment.boardsPageRoot?.let { root ->
                ViewHider.hide(root)
            }
        }
    }
}

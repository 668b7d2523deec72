/*
 * Implements a dialog callback that, on clear, resets the fragment view model's search text to
 * empty.
 */
package app.ui

import com.bytedance.android.livesdk.game.gamelist.GameCategoryListFragmentV2

class GameCategoryLoadingAction(
    private val fragment: GameCategoryListFragmentV2
) : DialogCallback {
    override fun onClear() {
        fragment.viewModel.value.setState { copy(searchText = "") }
    }
}

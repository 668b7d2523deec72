/*
 * Reports whether the repository's result list has entries, except that a visible content state
 * always yields false.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository

internal class MixStudioHasContentCheck(
    private val repository: MixStudioStatusRepository
) {
    suspend operator fun invoke(
        latestContentState: UiState3,
        second: Any?,
        third: Any?
    ): Boolean {
        val hasContent =
            if (latestContentState == UiStateVisible) {
                false
            } else {
                // Reads the current value once, so later changes are not seen.
                repository.resultList.value.isNotEmpty()
            }

        return hasContent
    }
}

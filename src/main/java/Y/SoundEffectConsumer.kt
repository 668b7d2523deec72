/*
 * Callback that, by kind, either applies a recommended-challenge search result to a HashTagPanel
 * or dispatches one of two string resources to the sound effect panel's fragment, depending on
 * isFavorite. The isFavorite flag also decides, in the challenge path, whether an empty result
 * triggers a reload instead of showing an empty status.
 */
package Y

import common.Consumer
import app.ui.EditorReport
import app.ui.HashTagPanel
import app.ui.SoundEffectPanelPresenter
import app.ui.StatusModel
import app.ui.TraceLogger
import app.ui.ViewUtils5
import com.ss.android.ugc.gamora.editor.recommendhashtag.SearchRecommendChallengeList
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS41S0001000_32

class SoundEffectConsumer(
    val panel: Any?,
    private val isFavorite: Boolean,
    private val kind: Int
) : Consumer {
    private fun onRecommendChallengesLoaded(o: Any?) {
        val listener = panel as HashTagPanel
        val result = o as SearchRecommendChallengeList?
        if (result != null) {
            val items = result.items
            // A result counts only with at least one item; it is stored in EditorReport, converted
            // and handed to the panel, and the panel's subscription is disposed if still active.
            if (items != null && items.size > 0) {
                EditorReport.recommendedChallenges = result
                listener.onSuccess(
                    EditorReport.toSearchResult(result)
                )
                listener.disposable?.takeIf { !it.isDisposed }?.dispose()
                return
            }
        }
        EditorReport.pendingChallenges = null
        // The reload path returns before the disposal at the end, so the panel's current
        // subscription is left open.
        if (isFavorite) {
            listener.loadChallenges(true)
            return
        }
        listener.setStatusVisibility(0)
        val builder = StatusModel()
        listener.statusView.context
        builder.text = "  "
        listener.statusView.setStatus(builder)
        ViewUtils5.setVisibility(listener.hintView, 8)
        listener.disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    private fun showFavoriteToast(o: Any?) {
        TraceLogger.begin("SoundEffectPanelComponent${'$'}SoundEffectActionImpl@1cfa.addItemToFavorite${'$'}dp${'$'}1")
        val panel = panel as SoundEffectPanelPresenter
        // isFavorite selects between R.string.i59 and R.string.i5a.
        if (isFavorite) {
            panel.fragment.dispatchUpdate(
                AwS41S0001000_32(R.string.i59, 28)
            )
        } else {
            panel.fragment.dispatchUpdate(
                AwS41S0001000_32(R.string.i5a, 28)
            )
        }
        TraceLogger.end("SoundEffectPanelComponent${'$'}SoundEffectActionImpl@1cfa.addItemToFavorite${'$'}dp${'$'}1")
    }

    override fun accept(o: Any?) {
        when (kind) {
            0 -> onRecommendChallengesLoaded(o)
            1 -> showFavoriteToast(o)
        }
    }
}

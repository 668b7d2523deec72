/*
 * Fetches the poster effect and writes it into a shared ValueBox so that another coroutine can
 * read it, inside a named trace section.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.effectmanager.effect.model.Effect

class PosterResJobContinuation(
    private val newResult: ValueBox<Effect?>,
    private val celebrationPosterView: CelebrationPosterView,
    private val context: Context
) {
    suspend operator fun invoke() {
        TraceSection.begin("CelebrationPosterComponent@e211.createPoster$1$resJob$1")
        try {
            // If the fetch throws, the box keeps its previous value and the exception propagates
            // once the section has ended.
            newResult.element = celebrationPosterView.fetchPosterEffect(context)
        } finally {
            TraceSection.end("CelebrationPosterComponent@e211.createPoster$1$resJob$1")
        }
    }
}

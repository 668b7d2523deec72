/*
 * Keeps a title text view and a view stub in step with the title held in the view model's music
 * list state, reacting only when the title changes, inside a named trace section.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.ss.android.ugc.aweme.commercialize.media.impl.viewmodel.RecommendMusicV2ViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class RecommendMusicViewInflater(
    val viewModel: RecommendMusicV2ViewModel,
    val textView: TextView,
    val view: ViewStub
) {
    suspend fun inflate() {
        SectionTracer.beginSection("CommerceRecommendMusicViewDelegate@f949.inflateRecommendViewV2\$1\$2\$1")
        viewModel.musicListState.asStateFlow().map { it.title }.distinctUntilChanged().collect { title ->
            textView.text = title
            // A null or empty title hides the stub and any other title shows it; making a ViewStub
            // visible inflates its layout the first time.
            view.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        SectionTracer.endSection("CommerceRecommendMusicViewDelegate@f949.inflateRecommendViewV2\$1\$2\$1")
    }
}

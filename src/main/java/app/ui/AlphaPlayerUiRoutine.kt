/*
 * Prepares a greeting card's alpha player and starts playback. run resolves the JSON and video
 * resource paths through the view model, loads the model's data sources for the card key into the
 * view, and picks the one for this card source. It then launches playback on the main dispatcher
 * inside the fragment's lifecycle scope.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Resolves the alpha player media paths, then starts playback on the card.
 */
class AlphaPlayerUiRoutine(
    private val model: GreetingCardViewModel,
    private val cardView: GreetingCardView,
    private val cardSource: CardSource,
    private val fragment: Fragment,
    private val onPlayStart: () -> Unit,
    private val onPlayEnd: () -> Unit,
    private val configs: List<TransitionConfig2>,
    private val clearChatBoxOnComplete: Boolean,
) {

    suspend fun run() {
        TraceSection.begin("GreetingCardPopupView@4419.setAlphaPlayerPlayingUI\$1")
        model.resolveResourcePath(cardView.cardKey, cardSource.getJsonPath())
        model.resolveResourcePath(cardView.cardKey, cardSource.getVideoPath())
        cardView.loadDataSources(model.getDataSources(cardView.cardKey))
        val dataSource: DataSource? = cardView.dataSources[cardSource]
        // run returns right after launching and does not wait for playback; the launched job is
        // cancelled with the fragment's lifecycle, and a null data source is passed on as is.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            playAlphaPlayer(dataSource, cardView, onPlayStart, onPlayEnd, configs, clearChatBoxOnComplete)
        }
        TraceSection.end("GreetingCardPopupView@4419.setAlphaPlayerPlayingUI\$1")
    }
}

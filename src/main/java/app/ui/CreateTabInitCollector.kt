/*
 * Pairs the entry visibility with the create-tab flag and hands each pair, together with the pair
 * before it, to the model's dispatch.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.mvvm.CreateTabBottomBtnViewModel
import kotlinx.coroutines.flow.combine

class CreateTabInitCollector(private val model: CreateTabBottomBtnViewModel) {
    suspend fun start() {
        // State seen by the previous emission, shared across collector calls
        var lastState: Any? = null
        val baseButtons = combine(
            model.rvAmeEntryState,
            model.isInCreateTab,
        ) { rvEntry, isInCreate ->
            rvEntry to isInCreate
        }
        baseButtons.collect {
            // On the first pair the previous state is still null.
            model.dispatch(it, lastState)
            lastState = it
        }
    }


}

/*
 * Maps the show flag to SHOW or HIDE and writes the result to the model's entry visibility state.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.mvvm.CreateTabBottomBtnViewModel

class CreateTabRvAmeEntryUpdater(private val isShow: Boolean, private val model: CreateTabBottomBtnViewModel) {
    suspend fun start() {
        model.rvAmeEntryState.value = if (isShow) EntryVisibility.SHOW else EntryVisibility.HIDE
    }
}

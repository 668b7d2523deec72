/*
 * Stores the list-load listener and map gesture state for the quiz view model; each synchronized
 * setter saves its value, then forces an immediate view-model state update.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.quiz.vm.PoiQuizPageVM

class PoiQuizPresenter(val viewModel: PoiQuizPageVM) {
    var listLoadState: ListLoadState? = null

    var gestureState: MapGestureState? = null

    @Synchronized
    fun updateGestureState(mapGestureState: MapGestureState?) {
        gestureState = mapGestureState
        viewModel.setStateImmediate { miniApp }
    }

    @Synchronized
    fun attachListener(mapGestureState: ListLoadState, str: String) {
        listLoadState = mapGestureState
        // Only a different poi id replaces targetPoi, so repeating the current id keeps the
        // existing target.
        if (str != viewModel.targetPoi?.poiId) {
            viewModel.targetPoi = TargetPoiData(poiId = str, fromIntent = true)
        }
        viewModel.setStateImmediate { miniApp }
    }

}

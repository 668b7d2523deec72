/*
 * Slot component that owns the bottom toolbar state and also acts as the media picker API.
 * Selection, loading and enable calls each dispatch a copy of the current BottomToolbarStates with
 * one field changed. UI actions publish their event into stateLiveData, which eventFlow exposes
 * read-only as LiveData.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import ui.slot.UISlotComponent

class CreateViewModel(
    sceneHost: SceneHost3,
    val mentionEditConfig: InputBoxConfigBuilder,
    override val diContainer: DiContainer
) : UISlotComponent<
        MediaPickerApi,
        GroupInfoFragment,
        BottomToolbarStates,
        UiAction
>(sceneHost), ApiComponentOwner, MediaPickerApi {

    val stateLiveData = MutableLiveData<BottomBarEvent>()

    override val eventFlow: LiveData<BottomBarEvent>
        get() = stateLiveData

    override fun createToolbarStates(): () -> BottomToolbarStates = { BottomToolbarStates() }

    // Each created UiAction writes through value, so it must be invoked on the main thread, as
    // MutableLiveData.setValue requires.
    override fun createUiAction(): () -> UiAction = {
        UiAction { stateLiveData.value = it }
    }

    override fun onMediaSelected(model: MediaModel) {
        dispatch {
            copy(mediaModel = model)
        }
    }

    override fun setLoading(loading: Boolean) {
        dispatch {
            copy(isShow = loading)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        dispatch {
            copy(isNextButtonEnable = enabled)
        }
    }

}

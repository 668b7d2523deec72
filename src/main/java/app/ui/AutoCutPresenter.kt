/*
 * Drives this slot component's visibility from the auto-cut view model's visible LiveData and
 * hides it whenever the preview API emits an event. Both services come lazily from the DI
 * container through delegates and may be null, in which case onCreate skips that part of the
 * wiring. The observers are bound to this component as lifecycle owner, so they stop with it. The
 * show and hide actions handed to the slot framework are empty lambdas.
 */
package app.ui

import androidx.lifecycle.Observer
import ui.slot.UISlotComponent

class AutoCutPresenter(diContainer: DiContainer, host: SceneHost) : UISlotComponent<EditCallbackMarker, AutoCutPresenterState, Unit, Unit>(host), EditCallbackMarker {

    private val showAction: Function0<Unit> = {}
    private val hideAction: Function0<Unit> = {}

    private val autoCutViewModelDelegate = ServiceDelegate(diContainer.getProvider(null, AutoCutViewModel::class.java), AutoCutViewModel::class.java)
    val asyncRenderService: AutoCutViewModel? by autoCutViewModelDelegate

    private val editPreviewApiDelegate = ServiceDelegate(diContainer.getProvider(null, EditPreviewApi2::class.java), EditPreviewApi2::class.java)
    private val editPreviewApi: EditPreviewApi2? by editPreviewApiDelegate

    override fun getHideAction(): Function0<Unit> = hideAction

    override fun getShowAction(): Function0<Unit> = showAction

    override fun onCreate() {
        super.onCreate()
        val viewModel = asyncRenderService
        if (viewModel != null) {
            val visibleLiveData = viewModel.visibleLiveData
            if (visibleLiveData != null) {
                // Acts on the value already held at creation, showing the component before the
                // observer below is attached.
                if (visibleLiveData.value == false) {
                    show()
                }
            }
        }
        val viewModel2 = asyncRenderService
        if (viewModel2 != null) {
            val visibleLiveData2 = viewModel2.visibleLiveData
            if (visibleLiveData2 != null) {
                // Only an explicit false shows the component; true and a null value both hide it.
                visibleLiveData2.observe(this, Observer { visible ->
                    if (visible == false) show() else hide()
                })
            }
        }
        val previewApi = editPreviewApi
        if (previewApi != null) {
            val previewEvent = previewApi.getPreviewEventLiveData()
            if (previewEvent != null) {
                // The event payload is ignored: any preview event hides the component.
                previewEvent.observe(this, Observer { hide() })
            }
        }
    }
}

/*
 * Drives the ABROLL shoot mode, which the registry builds with a callback that registers it as a
 * bottom tab when onCreate runs. addTab and removeTab each receive a CameraShootModeSwitchState
 * and flip the same shared pieces in opposite directions: the dot presenter, the edit menu and a
 * camera-view observer. While the observer is attached, from removeTab until the next addTab,
 * every camera state change reapplies the shared switchConfig visibility.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.social.creation.record.viewmodel.component.CameraViewControlBridgeApi

class AbrollShootModeComponent(
    override val shootMode: TabType,
    override val diContainer: DiContainer,
    override val onModeAction: (tabService: IBottomTabsController, tabApi: TabPanel) -> Unit
) : ShootModeComponentBase<TabEventSinkB>(onModeAction), TabEventSinkB {

    private val shortVideoContext: ShortVideoContext by inject(diContainer, ShortVideoContext::class.java, null)

    /**
     * There is one instance per component, so removeCameraViewObserver detaches exactly the object
     * that observeCameraView attached.
     */
    private val cameraStateObserver = object : StateObserver<CameraViewState> {
        override fun onChanged(value: CameraViewState) {
            // The lookup can yield null, and then the visibility call is skipped for that change.
            findReadyComponent(this@AbrollShootModeComponent, CameraViewControlBridgeApi::class.java)
                ?.setVisibility(switchConfig)
        }
    }

    override fun addTab(fromTo: CameraShootModeSwitchState) {

        whenReady(this, SwipeInterceptor::class.java) { switcherApi ->
            switcherApi.setupDirection(DirectionRight)
        }

        findReadyComponent(this, ShootModeDotPresenter::class.java)?.setEnabled(true)

        whenReady(this, PublishStateView::class.java) { publishStateApi ->
            publishStateApi.setEditMenuState(false)
            publishStateApi.removeCameraViewObserver(cameraStateObserver)
        }
    }

    override fun removeTab(fromTo: CameraShootModeSwitchState) {
        shortVideoContext.shootMode = 25

        findReadyComponent(this, CameraViewControlBridgeApi::class.java)?.setVisibility(switchConfig)
        findReadyComponent(this, ShootModeDotPresenter::class.java)?.setEnabled(false)

        whenReady(this, PublishStateView::class.java) { publishStateApi ->
            publishStateApi.setEditMenuState(fromTo.from == null)
            publishStateApi.observeCameraView(this, cameraStateObserver)
        }
    }

    override fun getApiComponent(): TabEventSinkB = this

    companion object {
        /**
         * All instances share this one value, and both removeTab and the observer apply it.
         */
        private val switchConfig = CameraViewVisibilityState(true, true, 4)
    }

}

/*
 * Drives the REVEAL shoot mode, which registers itself as a bottom tab through the base onCreate
 * callback. addTab hides the optional fake dual camera and passes 0 to the dock bar's
 * effect-container and upload visibility setters. removeTab writes its mode code into
 * ShortVideoContext, hides the camera view controls, shows the fake dual camera, enables the dock
 * and ends by handing the dock pulse setup to LIZIZ.
 */
package app.ui

import com.bytedance.als.extensions.LIZIZ
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.social.creation.record.biz.reveal.camera.RevealFakeDualCameraShootApi
import com.ss.android.ugc.aweme.social.creation.record.viewmodel.component.CameraViewControlBridgeApi
import com.ss.android.ugc.gamora.recorder.control.DockBarApiComponent

class RevealShootModeComponent(
    override val shootMode: TabType,
    override val diContainer: DiContainer,
    override val onModeAction: (tabService: IBottomTabsController, tabApi: TabPanel) -> Unit
) : ShootModeComponentBase<TabEventSinkC>(onModeAction), TabEventSinkC {

    private val shortVideoContext: ShortVideoContext by inject(diContainer, ShortVideoContext::class.java, null)

    /**
     * This injection is optional, so the value is null when the container lacks it, and every call
     * on it is then skipped.
     */
    private val fakeDualCameraApi: RevealFakeDualCameraShootApi? by injectOptional(diContainer, RevealFakeDualCameraShootApi::class.java, null)

    val dockBarApi: DockBarApiComponent by inject(diContainer, DockBarApiComponent::class.java, null)

    override fun addTab(fromTo: CameraShootModeSwitchState) {
        fakeDualCameraApi?.setVisible(false)
        dockBarApi.setEffectContainerVisibility(0)
        dockBarApi.setUploadVisibility(0)
    }

    override fun removeTab(fromTo: CameraShootModeSwitchState) {
        shortVideoContext.shootMode = 30

        // Checking hasComponent first keeps whenReadyOrThrowInternal from being reached for an
        // unregistered component; the edit menu state is true only when the switch has no from
        // tab.
        if (diContainer.hasComponent(PublishStateView::class.java)) {
            whenReadyOrThrowInternal(diContainer, PublishStateView::class.java) { api ->
                api.setEditMenuState(fromTo.from == null)
            }
        }

        val swipeApi = findReadyComponent(this, CameraViewControlBridgeApi::class.java)
        swipeApi?.setVisibility(CameraViewVisibilityState(false, false, 15))

        fakeDualCameraApi?.setVisible(true)

        if (diContainer.hasComponent(RecordPageComponents::class.java)) {
            whenReadyOrThrowInternal(diContainer, RecordPageComponents::class.java) { pageComponents ->
                pageComponents.setDockEnabled(true)
            }
        }

        LIZIZ(1L, Runnable {
            dockBarApi.setupPulse(true, 1)
        })
    }

    override fun getApiComponent(): TabEventSinkC = this

}

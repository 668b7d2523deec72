/*
 * Reconfigures the shared record screen, through the owning PhotoSwapTabComponent's services, when
 * the photo-swap tab is entered or left. Selecting sets up square 1:1 video, stops recording,
 * detaches the capture-button touch listener and sticker filter, and stores a per-account flag.
 * Unselecting reverses most of these steps: it restores screen-height video and the 9:16 aspect,
 * reattaches the listener and filter, and clears the flag. Both handlers change component fields
 * (photoSwapScene, shootMode) that persist between calls, and both return true.
 */
package app.ui

import app.account.AccountService
import app.record.RecordEnvironment
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent

class PhotoSwapTabListener(
    val component: PhotoSwapTabComponent,
    val linkHelper: RecordEnvironment,
) : TabListener {

    override fun onTabChanged(old: Any?, new: Any?, dataLayer: ShippingNoteController?) {
    }

    override fun onTabSelected(tab: BottomTabItem, data: TabSelectionEvent): Boolean {
        // A scene already set on the model wins and is remembered on the component. Otherwise the
        // component's last value is written back, which matters because unselecting clears the
        // model's field.
        val photoSwapScene = component.shortVideoContext.creativeModel.initialModel.dmCameraModel.photoSwapScene
        if (photoSwapScene != null) {
            component.photoSwapScene = photoSwapScene
        } else {
            component.shortVideoContext.creativeModel.initialModel.dmCameraModel.photoSwapScene = component.photoSwapScene
        }

        val context = linkHelper.shortVideoContext
        // The click is only reported once the counter has reached 2.
        if (component.shootMode < 2) {
            component.shootMode = component.shootMode + 1
        } else {
            EventReporter.report(
                "click_dm_camera_tab",
                EventParams().apply {
                    put("tab_name", "photoswap")
                    context.creativeModel.initialModel.dmCameraModel.apply {
                        put("enter_dm", enterDM)
                        // With no entry method type, the value is built as "photoswap_" followed
                        // by enterDM. A null enterDM is appended as the text null.
                        put("enter_dm_type", enterMethodType
                            ?: buildString {
                                append("photoswap_")
                                append(enterDM)
                            }
                        )
                    }
                }.paramMap
            )
        }
        // Set to the fixed value 26 on every selection.
        component.shortVideoContext.shootMode = 26

        val captureConfigService = component.changeCameraSpecApiComponent
        // Checked against a square 1:1 video aspect. A tab index that is not a String is passed as
        // null.
        captureConfigService?.checkCanPublish(
            AspectRatioUtils.computeAspectMode(
                RecordMode.VIDEO_MODE,
                AspectRatio.RATIO_1_1,
                false,
            ),
            data.tabState?.index as? String,
            data.tag,
            RecordParams.TAB_CHANGED,
        )
        // The preview gets 12dp converted to pixels; unselecting applies 0.
        ImageScaleApplier.apply(component.cameraApiComponent.previewView, DisplayUtils.dpToPxSystem(12f))
        val shortVideoComponent: ShortVideoComponent? = component.recordAdapterApi.shortVideoComponentRef().getOrNull()
        shortVideoComponent?.setDetailMode(true)

        // If lazy loading is allowed, the mode change waits on the event bus subscription for the
        // component type. Otherwise the resolved component is updated only if it is a
        // ModeControlProgressComponent.
        if (isLazyLoadAllowed(component.lazyControlProgressConfig)) {
            component.diContainer.resolve(CameraEventBus::class.java, null).subscribe(
                ModeControlProgressComponent::class.java
            ) {
                it.setControlMode(ControlMode.DEFAULT)
                Unit
            }
        } else {
            val controlProgress = component.diContainer.resolve(ControlProgressApiComponent::class.java, null)
            if (controlProgress is ModeControlProgressComponent) {
                controlProgress.setControlMode(ControlMode.DEFAULT)
            }
        }

        component.recordAdapterApi.recordingControllerRef().getOrNull()?.stopRecording()
        component.recordAdapterApi.refreshComponentRef().getOrNull()?.refresh()

        component.bottomTabApiComponent.configSwitchDuration(
            SwitchDurationEvent(true).apply {
                this.reverse = data.reverse
                this.durationType = 2
            }
        )
        component.shortVideoContext.cameraComponentModel.apply {
            // Making the height equal to the width gives square video; unselecting restores the
            // real screen height.
            mVideoHeight = mVideoWidth
        }

        component.recordAdapterApi.uploadComponentRef().getOrNull()?.setUploadDisable(false)

        if (!component.shortVideoContext.creativeModel.initialModel.dmCameraModel.shouldDisplayRestrictSharingNoticeShooting) {
            component.tnsNoticeComponent?.hide()
        }
        // Paired with addTouchListener in onTabUnselected, so the shared listener is detached only
        // while this tab is shown.
        component.tabProvider.value.removeTouchListener(component.tabListener)
        if (isLazyLoadable(component.lazyBeautyFilterLogic)) {
            component.recordAdapterApi.filterApiRef().getOrNull()?.onPanelHidden()
        } else {
            component.filterApiComponent.onPanelHidden()
        }

        component.stickerApiComponent?.removeItem(component.photoSwapCallbacks)
        component.stickerApiComponent?.reset()
        component.stickerApiComponent?.hideLoading()

        // Without account scope the bottom tab and its dot are hidden. With it, true is stored
        // under "account" plus the user's secUid, which gives "accountnull" when there is no
        // current user.
        if (!component.accountScoped) {
            component.bottomTabApiComponent.showBottomTab(false)
            component.bottomTabApiComponent.updateDotVisibility(false)
        } else {
            val uid = buildString {
                append("account")
                append(locator().accountService.currentUser?.secUid)
            }
            component.keva.value.storeBoolean(uid, true)
        }
        return true
    }

    override fun onTabUnselected(tab: BottomTabItem, data: TabSelectionEvent): Boolean {
        ImageScaleApplier.apply(component.cameraApiComponent.previewView, DisplayUtils.dpToPxSystem(0f))
        // Cleared so that the next selection falls back to the component's remembered scene.
        component.shortVideoContext.creativeModel.initialModel.dmCameraModel.photoSwapScene = null
        val screenInfo = AccountService.screenInfo
        screenInfo.ensureLoaded()
        component.shortVideoContext.cameraComponentModel.apply {
            mVideoHeight = screenInfo.realScreenHeight
        }

        if (isLazyLoadAllowed(component.lazyControlProgressConfig)) {
            component.diContainer.resolve(CameraEventBus::class.java, null).subscribe(
                ControlProgressApiComponent::class.java
            ) {
                it.setCountdownVisible(true)
                Unit
            }
        } else {
            // Unlike the select path, this uses the injected optional component directly, with no
            // type check.
            component.controlProgressApiComponent?.setCountdownVisible(true)
        }

        // Switching to the group-shot tab skips the 9:16 aspect check.
        if (data.tag != RecordTabType.DM_GROUP_SHOT.tag) {
            component.changeCameraSpecApiComponent?.checkCanPublish(
                AspectRatioUtils.computeAspectMode(
                    RecordMode.VIDEO_MODE,
                    AspectRatio.RATIO_9_16,
                    false,
                ),
                data.tabState?.index as? String,
                data.tag,
                RecordParams.TAB_CHANGED,
            )
        }

        component.tabProvider.value.addTouchListener(component.tabListener)
        component.stickerApiComponent?.setFilter(component.photoSwapCallbacks)
        component.stickerApiComponent?.notifyChanged()
        component.stickerApiComponent?.hideLoading()
        // Recording restarts only when the destination is one of these three tabs.
        if (data.tag == RecordTabType.NEW_BOTTOM_DM_CAMERA.tag || data.tag == RecordTabType.RECORD_LIGHTENING_DM_PHOTO.tag || data.tag == RecordTabType.RECORD_LIGHTENING_DM_VIDEO.tag) {
            component.recordAdapterApi.recordingControllerRef().getOrNull()?.startRecording()
        }

        if (component.accountScoped) {
            val uid = buildString {
                append("account")
                append(locator().accountService.currentUser?.secUid)
            }
            component.keva.value.storeBoolean(uid, false)
        }
        // Resets the counter so that the next selection reports its click.
        component.shootMode = 2
        return true
    }
}

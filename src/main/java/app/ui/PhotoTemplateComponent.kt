/*
 * Opens and closes a photo-template editing panel inside a host scene container, and sends an
 * analytics event each time the panel is shown. The panel and the scene that wraps it are built
 * lazily on first use; the scene holds a reference to the panel, and its close callback sends a
 * back press to the panel only while the scene is visible. Setting `isEditing` initializes the
 * panel, adds the scene to `containerId` the first time, toggles panel visibility and, when
 * showing, fills event parameters from the edit model. `onDismiss` performs a deferred hide that
 * the scene has flagged with `pendingReset`.
 */
package app.ui

import com.bytedance.als.g0
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class PhotoTemplateComponent(
    override val diContainer: DiContainer,
    private val host: SceneHost6,
    private val containerId: Int,
    private val needs: Boolean
): BaseComponent3(), TextImageViewContract, DiContainerOwner {

    private val completeEvent = g0<Unit>(null)
    override val mCompleteEvent: ViewStateEvent<Unit> = completeEvent

    val panel: PhotoTemplateEditView by lazyCommon {
        PhotoTemplateEditView(diContainer, 2, this)
    }

    private val config = PhotoTemplateRepo()

    /**
     * The scene receives a reference to the lazy `panel` property, not the panel instance. Its
     * close callback does nothing unless the scene is currently visible.
     */
    private val scene: PhotoTemplateScene by lazyCommon {
        PhotoTemplateSceneContainer9(
            host,
            ::panel,
            onClose = {
                if (isEditing) {
                    panel._backPressed()
                }
            }
        )
    }

    val editModel: VideoPublishEditModel by diContainer(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * The preview API is optional. When it cannot be resolved, `onCreate` skips its observer
     * registration.
     */
    private val editPreviewApi: ImageEditPreviewApi? by diContainerDelegate(diContainer, ImageEditPreviewApi::class.java, null)

    override val apiComponent: TextImageViewContract
        get() = this
    override val mPanelFactory: Function0<PanelFactory3> = { PanelFactory3() }
    /**
     * Calling this factory reads the lazy `scene` property, so the first call creates the scene.
     */
    override val mSceneFactory: Function0<PhotoTemplateSceneAction> = ::scene

    override fun onCreate() {
        super.onCreate()

        // The observer is registered only when `needs` and the feature check are both true and the
        // preview API has edit-enabled data. It only logs each value.
        if (needs && PhotoTemplateFetchOpt.isEnabled()) {
            editPreviewApi?.getEditEnabled()?.let { data ->
                data.bindObserver(this) {
                    LogHelper2.logVerbose("PhotoTemplateComponent", "onCreate editEnabled: $it")
                }
            }
        }
    }

    override fun onDismiss() {
        // `isVisible` is nullable, so null counts as hidden. The flag is cleared before hiding, so
        // repeated dismisses hide the scene once.
        if (scene.pendingReset && scene.isVisible == true && host.isAdded(scene)) {
            scene.pendingReset = false
            LogHelper2.logVerbose("PhotoTemplateComponent", "PhotoTemplateComponent delayHideScene")
            host.hide(scene)
        }
    }

    /**
     * Reading this property forces the lazy scene to be created.
     */
    override var isEditing: Boolean
        get() = scene.isVisible == true
        set(visible) {
            LogHelper2.logVerbose("PhotoTemplateComponent", "showPhotoTemplatePanel $visible")
            
            // If panel initialization fails, a toast is shown when an activity exists, and the
            // requested visibility is not applied at all.
            if (!panel.init()) {
                host.mActivity?.let {
                    val toast = ToastBuilder6(it)
                    toast.setMessage(R.string.fus)
                    toast.show()
                }
                return
            }

            // The scene is added to the container only once and is reused for every later show or
            // hide.
            if (!host.isAdded(scene)) {
                host.add(containerId, scene, "PhotoTemplateComponent")
            }

            scene.setPanelVisible(null, visible)

            if (visible) {
                val editModel = editModel

                val params = EventParams7()
                PhotoTemplateReporter.addBaseParams(editModel, params)

                // The event always carries `is_draft` as 1 or 0.
                params.putInt(if (editModel.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
                // For example, a single-picture edit yields `is_pic_frame_single_pic_edit`=1,
                // `pic_cnt`=1 and `content_type`="multi_photo". Any other edit yields only the 0
                // flag.
                params.putInt(if (DeviceCapabilityUtils.isSinglePicEdit(editModel) || DeviceCapabilityUtils.isMultiPhotoEdit(editModel)) 1 else 0, "is_pic_frame_single_pic_edit")
                if (DeviceCapabilityUtils.isSinglePicEdit(editModel) || DeviceCapabilityUtils.isMultiPhotoEdit(editModel)) {
                    params.putInt(1, "pic_cnt")
                    params.putString("content_type", "multi_photo")
                }

                // A live-picture count of 0 is left out of the event, while a count of 3 is sent
                // as `live_pic_cnt`=3.
                editModel.creativeModel.imageEditModel.livePicCnt.takeIf { it > 0 }?.let {
                    params.putInt(it, "live_pic_cnt")
                }

                LivePhotoUtils.reportShootTab(editModel, params)
                LivePhotoUtils.reportLivePhotoParams(editModel, params)
                LivePhotoUtils.reportAlbumParams(editModel, params)
                LivePhotoUtils.reportCollageParam(editModel, params)

                PublishEventUtils.putEditPostFlag(
                    editModel,
                    params,
                    "click_photo_template_entrance"
                )
                TextImageEvents.addTextTransPicParam(editModel, params)
                params.putInt(
                    if (editModel.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage) 1 else 0,
                    "is_from_multi_photo_special_page"
                )

                // The event is sent only when the panel is shown, never when it is hidden.
                EventTracker6.eventV3("click_photo_template_entrance", params.map)
            }
        }
    
}

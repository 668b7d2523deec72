/*
 * Hosts ImageSwitchModeScene2 inside a parent scene host and turns calls on this component into
 * events. onCreate must run first: it stores the root scene's arguments, adds the image scene
 * under sceneId and, through visibilityEvent, makes show and hide post values that end in
 * parentScene.show or parentScene.hide. switchMode posts switchingEvent, hands the switch to the
 * image scene, either directly or in a coroutine, and then posts switchModeEvent. updateArguments
 * keeps the root scene's arguments and the stored arguments in step.
 */
package app.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.image.switchmode.payload.SwitchModePayload
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import kotlinx.coroutines.launch

/**
 * Scene to host image Edit page.
 */
class ImageSwitchModeScene(
    override val diContainer: DiContainer,
    val parentScene: BaseSceneHost,
    private val sceneId: Int,
    private val show: Boolean,
) : BaseComponent(), DiContainerOwner, ImageSwitchModeComponent {

    private val rootScene by inject<BaseScene>()

    /**
     * Created on first access, which onCreate triggers when it adds the scene to the parent.
     */
    val imageScene by lazy {
        ImageSwitchModeScene2(diContainer)
    }

    private val _visibilityEvent = MutableEvent<Boolean>()
    override val visibilityEvent: LiveEvent<Boolean> = _visibilityEvent

    override val apiComponent: ImageSwitchModeComponent
        get() = this

    private val _switchModeEvent = MutableEvent<SwitchModePayload>()
    override val switchModeEvent: LiveEvent<SwitchModePayload> = _switchModeEvent

    private val _switchingEvent = MutableEvent<Boolean>()
    override val switchingEvent: LiveEvent<Boolean> = _switchingEvent

    private val _backPressEvent = MutableEvent<Unit>()
    override val backPressEvent: LiveEvent<Unit> = _backPressEvent

    override val showingState: MutableLiveData<Boolean> = MutableLiveData()

    private var sceneArguments: Bundle? = null
    override val arguments: Bundle? get() = sceneArguments

    override fun getLayoutParams(): ViewGroup.MarginLayoutParams? {
        // Null when the view's layout params are not margin params.
        return imageScene.mView.layoutParams as? ViewGroup.MarginLayoutParams
    }

    override fun hide() {
        _visibilityEvent.post(false)
    }

    override fun show() {
        _visibilityEvent.post(true)
    }

    override fun requestBack() {
        _backPressEvent.post(Unit)
    }

    override fun updateArguments(bundle: Bundle, handler: (Bundle) -> Unit) {
        handler(bundle)
        rootScene.mArguments = bundle

        // Null before onCreate, so in that case only the passed bundle is changed.
        arguments?.let(handler)
    }

    override fun onCreate() {
        super.onCreate()
        sceneArguments = rootScene.mArguments.copy()

        parentScene.add(sceneId, imageScene, "ImageSwitchModeScene")
        visibilityEvent.LJII(this, Lifecycle.State.CREATED) {
            if (it) parentScene.show(imageScene)
            else parentScene.hide(imageScene)
        }

        // When show is false the scene is hidden right after it is added.
        if (!show) {
            parentScene.hide(imageScene)
        }

        if (ReduceUiShakeSetting.isEnabled()) {
            imageScene.updateBottomMargin()
        }
    }

    override fun switchMode(payload: SwitchModePayload, bundle: Bundle) {
        _switchingEvent.post(true)

        imageScene.let {
            AppEnv.serviceProvider().editEventReporter().report(it.editModel, "video_photo_switch")
            // Only when all four checks pass are the media, music and text lists gathered in the
            // image scene's lifecycleScope before it navigates to another page; the return skips
            // the direct switch below.
            if (BeautyAllSetting.isEnabled() &&
                MusicImpl2Setting.isEnabled() &&
                PublishEditHelper.isPhotoCreationMode(it.editModel) &&
                MusicPathUtils.isValidMusicPath(it.editModel.mMusicPath)
            ) {
                it.lifecycleScope.launch {
                    val mediaItemList = it.getMediaItemList()
                    val musicList = it.viewModel.getMusicList()
                    val textModelList = it.getTextModelList()
                    it.navToAnotherPage(bundle, payload, musicList, mediaItemList, textModelList)
                }
                // Posted without waiting for the launched coroutine.
                _switchModeEvent.post(payload)
                return
            }
            it.switchMode(bundle) {
                if (payload == SwitchModePayload.FROM_XIGUA) {
                    it.putExtras(Bundle().apply {
                        // Falls back from miniAppId to businessId to an empty string; for this
                        // payload shareModel must be non-null or the !! throws.
                        this.putString("miniapp_id", payload.shareModel!!.miniAppId ?: payload.shareModel!!.businessId ?: "")
                        this.putString("miniapp_path", payload.shareModel!!.path ?: "")
                        this.putString("miniapp_type", payload.shareModel!!.extras)
                    })
                }
            }
        }

        _switchModeEvent.post(payload)
    }

    override fun removeEditScenes() {
        // Every ImageEditRootScene in the navigation scene's list is removed from its own
        // navigation scene; nothing happens if no navigation scene is found.
        imageScene.findNavigationScene()?.let { s ->
            s.sceneList?.forEach {
                if (it is ImageEditRootScene) {
                    it.findNavigationScene()?.remove(it)
                }
            }
        }
    }

    override fun reload() {
        imageScene.updateBottomMargin()
    }
}

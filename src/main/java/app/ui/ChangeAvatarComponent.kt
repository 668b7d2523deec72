/*
 * Drives the change-avatar flow inside the editor, and does nothing unless
 * changeAvatarModel.isFromChangeAvatar is set. Its dependencies are resolved from diContainer
 * through delegates. onCreate sets up the avatar panel and fills in a missing video cover. For
 * fresh or singleton-recovered sessions, it waits for the first preview session data and hands a
 * final creative info to the avatar service. requestAvatarUpdate sets busyListener to true and
 * launches one of the two suspend request extensions on lifecycleScope. Back presses and
 * exitEditor end the root scene.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.editSticker.model.CoverNewItem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.launch

/**
 * busyListener gets true when requestAvatarUpdate starts; the social path sends false when it ends
 * or when no network update is needed.
 */
class ChangeAvatarComponent(
    override val diContainer: DiContainer,
    val parentScene: SceneHost,
    val busyListener: (Boolean) -> Unit,
) : BaseComponent(), ChangeAvatarApi, DiContainerOwner {

    /**
     * Every change-avatar flag this component reads lives under
     * editModel.creativeModel.changeAvatarModel.
     */
    val editModel: VideoPublishEditModel
            by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * When this helper is absent, exitEditor finishes the root scene directly.
     */
    private val editExitHelper: EditExitHelper?
            by DiProvider.injectOptional(diContainer, EditExitHelper::class.java, null)

    val activity: Activity
            by DiProvider.inject(diContainer, Activity::class.java, null)

    val rootScene: RootGroupScene
            by DiProvider.inject(diContainer, RootGroupScene::class.java, null)

    /**
     * With a helper, finishing waits for the callback passed to requestExit, and
     * ChangeAvatarHolder.pending is left as is; without one, pending is cleared before the scene
     * finishes.
     */
    override fun exitEditor() {
        val exitHelper = editExitHelper
        if (exitHelper != null) {
            exitHelper.requestExit { rootScene.finish() }
            return
        }
        ChangeAvatarHolder.pending = null
        rootScene.finish()
    }

    fun asApiComponent(): ChangeAvatarApi = this

    override fun getApiComponent(): ComponentMarker = this

    /**
     * Back is consumed only when handleSingletonRecover has already exited the editor.
     */
    override fun shouldInterceptBack(): Boolean {
        return handleSingletonRecover()
    }

    /**
     * Fetched from diContainer on first use, which happens in applyStickers.
     */
    private val stickerApi: StickerApi by lazy { diContainer.get(StickerApi::class.java, null) }

    /**
     * Exits only for a change-avatar session that is a singleton recovery or was not opened from a
     * draft; a draft-opened session that is not recovered returns false, so normal back handling
     * runs.
     */
    private fun handleSingletonRecover(): Boolean {
        if (editModel.creativeModel.changeAvatarModel.isFromChangeAvatar) {
            if ((editModel.creativeModel.changeAvatarModel.isSingletonRecover || !editModel.mIsFromDraft)) {
                exitEditor()
                return true
            }
        }
        return false
    }

    val editPreviewApi: EditPreviewApi
            by DiProvider.inject(diContainer, EditPreviewApi::class.java, null)

    override fun onCreate() {
        super.onCreate()
        if (editModel.creativeModel.changeAvatarModel.isFromChangeAvatar) {
            // With EditSettings enabled, or in canvas mode, a new AvatarPanelApiImpl is
            // registered; otherwise an already registered panel, if any, gets setBusy with the
            // social-avatar flag.
            if (EditSettings.isEnabled()) {
                diContainer.get(ComponentRegistry::class.java, null).register(
                    AvatarPanelApi::class.java
                ) { AvatarPanelApiImpl(editModel.creativeModel.changeAvatarModel.isFromSocialAvatar) }
            } else {
                if (CanvasHelper.isCanvasMode(editModel)) {
                    diContainer.get(ComponentRegistry::class.java, null).register(
                        AvatarPanelApi::class.java
                    ) { AvatarPanelApiImpl(editModel.creativeModel.changeAvatarModel.isFromSocialAvatar) }
                } else {
                    diContainer.getOrNull(null, AvatarPanelApi::class.java)
                        ?.setBusy(editModel.creativeModel.changeAvatarModel.isFromSocialAvatar)
                }

            }
            // When the current cover file is missing, the change-avatar cover path replaces it,
            // and a non-empty path is also saved as a cover item.
            if (!FileHelper.exists(editModel.videoCoverPath)) {
                editModel.videoCoverPath = editModel.creativeModel.changeAvatarModel.coverPath
                if (StringHelper.isNotEmpty(editModel.creativeModel.changeAvatarModel.coverPath)) {
                    CoverSaver.save(
                        editModel,
                        CoverNewItem(
                            1000,
                            editModel.creativeModel.changeAvatarModel.coverPath,
                            1,
                            "",
                            System.currentTimeMillis(),
                            false,
                            null
                        ), false
                    )
                }
            }

            // Same condition as handleSingletonRecover: only fresh or singleton-recovered sessions
            // send extra data to the avatar service.
            if (!editModel.mIsFromDraft || editModel.creativeModel.changeAvatarModel.isSingletonRecover) {
                val appConfig =
                    ServiceLocator.current().appContext()

                val projectPath = appConfig.pathAdapter.resolvePath(editModel.creativeInfo)

                // Computed up front; the observer may refresh it later.
                var coverInfo: Triple<String?, Int, Int>? =
                    PublishEditHelper.getCoverPathAndTime(editModel, true, null, true)
                editPreviewApi.sessionData()
                    .observe(this, object : CreativeObserver {
                        override fun onChanged(t: SessionData?) {
                            // The lookup repeats only if the first one returned null; a non-null
                            // result is reused.
                            if (coverInfo == null)
                                coverInfo = PublishEditHelper.getCoverPathAndTime(
                                    editModel, true, null, true
                                )
                            // The project is null when the observed value is null, and a missing
                            // cover time falls back to 0f.
                            val creativeInfo = PublishEditHelper.getFinalCreativeInfo(
                                editModel.creativeModel.creativeInfo,
                                editModel, project = t?.asProject(),
                                isAudioMode = true,
                                cacheDir = projectPath, coverPath = coverInfo?.first, Int.MAX_VALUE,
                                coverTime = coverInfo?.second?.toFloat() ?: 0f
                            )

                            val service =
                                ServiceManager.get().getService(IExternalService::class.java)
                                    .avatarService()
                            val avatarModel =
                                editModel.creativeModel.changeAvatarModel
                            service.extraData(
                                creativeInfo,
                                avatarModel,
                                emptyList()
                            )
                            // Removing itself after the first change means extraData is sent at
                            // most once per onCreate.
                            editPreviewApi.sessionData().removeObserver(this)
                        }
                    })

            }

        }
    }

    /**
     * Applies each stored sticker id in list order with the same rotation; an empty list does
     * nothing.
     */
    override fun applyStickers(degrees: Int) {
        editModel.creativeModel.changeAvatarModel.stickerIds.forEach {
            stickerApi.applySticker(
                it, degrees
            )
        }
    }

    /**
     * Busy is set before either branch, so every path must clear it later.
     */
    override fun requestAvatarUpdate(sucCallBack: () -> Unit, errCallBack: (Exception?) -> Unit) {
        busyListener.invoke(true)
        if (editModel.creativeModel.changeAvatarModel.isFromSocialAvatar) {
            val socialAvatarUpdateInfoStruct = editModel.creativeModel.changeAvatarModel
                .socialAvatarUpdateInfoStruct
            // needUpdate is nullable; only an explicit true launches the network update, while
            // null or false clears busy and reports success at once.
            if (socialAvatarUpdateInfoStruct.needUpdate == true) {
                lifecycleScope.launch {
                    requestSocialAvatar(socialAvatarUpdateInfoStruct, sucCallBack, errCallBack)
                }
            } else {
                busyListener.invoke(false)
                sucCallBack()
            }
        } else {
            // isFromAiVatar selects avatar type "2"; every other non-social update sends "1".
            val avatarType = if (editModel.creativeModel.changeAvatarModel.isFromAiVatar) {
                "2"
            } else {
                "1"
            }
            // Launched in lifecycleScope, so the request is cancelled along with this component's
            // lifecycle.
            lifecycleScope.launch {
                request(avatarType, sucCallBack, errCallBack)
            }
        }

    }

    /**
     * Pending holder state is cleared here only for editors restored after a crash.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (editModel.isFromCrash) {
            ChangeAvatarHolder.pending = null
        }
    }
}

package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AwS366S0200000_7
import kotlin.jvm.internal.AwS569S0100000_7

/**
 * Encapsulates component registration logic for ai_alive and image_ai_alive registries.
 *
 */
object AiLiveComponentRegistrar {

    val aiLiveProvider =
        LazyHelper.createLazy(AFwS181S0000000_7.`get$arr$`(192))

    /**
     * Register components for the ai_alive registry.
     */
    fun registerComponents(
        registry: AttachedComponent,
        model: VideoPublishEditModel,
        fragment: BaseEditFragment,
        slotType: SlotVisibility,
        registerMode: RegisterMode,
        navigator: StateHolder,
    ) {
        val componentRegistrar = ComponentRegistrar(registry.factory, "ai_alive")
        ComponentLogger.log("register component " + AILiveRootApiImpl::class.java.name + " api " + AILivePhotoApi::class.java.name)
        registry.factory.createFeatureLogic("ai_alive", RegisterMode.LAZY, null, AILivePhotoApi::class.java, AILiveRootApiImpl::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 322))
        ComponentLogger.log("register slotUIComponent " + AILivePhotoInnerRootComponent::class.java.name + " api " + AILiveEditViewModel::class.java.name)
        registry.factory.createFeatureLogicWithSlot("ai_alive", registerMode, navigator, AILiveEditViewModel::class.java, AILivePhotoInnerRootComponent::class.java, AiLivePhotoScene::class.java, R.id.lpb, slotType, AwS366S0200000_7(ComponentInstanceHolder(), componentRegistrar, fragment, 58))
        ComponentLogger.log("register component " + AiLiveToolbarFeature::class.java.name + " api " + AILiveActionDispatcher::class.java.name)
        registry.factory.createFeatureLogic("ai_alive", RegisterMode.IMMEDIATE, null, AILiveActionDispatcher::class.java, AiLiveToolbarFeature::class.java, AwS366S0200000_7(ComponentInstanceHolder(), componentRegistrar, fragment, 56))
        if (AbSettingsManager.getPrimaryProvider().getInt(31744, 1, "studio_ai_alive_show_prompt_list", true) == 1) {
            ComponentLogger.log("register component " + AILivePromptComponent::class.java.name + " api " + AILivePromptContract::class.java.name)
            registry.factory.createFeatureLogic("ai_alive", RegisterMode.LAZY, null, AILivePromptContract::class.java, AILivePromptComponent::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 327))
        }
        ComponentLogger.log("register component " + AiLivePhotoEditComponent::class.java.name + " api " + AILiveMenuCallbacks::class.java.name)
        registry.factory.createFeatureLogic("ai_alive", RegisterMode.LAZY, null, AILiveMenuCallbacks::class.java, AiLivePhotoEditComponent::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 328))
        ComponentLogger.log("register component " + AILiveEditActions::class.java.name + " api " + AILiveDialogCallbacks::class.java.name)
        registry.factory.createFeatureLogic("ai_alive", RegisterMode.LAZY, null, AILiveDialogCallbacks::class.java, AILiveEditActions::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 329))
        ComponentLogger.log("register component " + AiLiveAutoSaveComponent::class.java.name + " api " + AILiveToastCallbacks::class.java.name)
        registry.factory.createFeatureLogic("ai_alive", RegisterMode.LAZY, null, AILiveToastCallbacks::class.java, AiLiveAutoSaveComponent::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 330))
        if (AiLiveEntryChecks.canShowAiLive(model) && AiLiveFeatureGate.isEnabled()) {
            ComponentLogger.log("register component " + AiGcQuotaPresenter::class.java.name + " api " + AILiveQuotaService::class.java.name)
            registry.factory.createFeatureLogic("ai_alive", RegisterMode.LAZY, null, AILiveQuotaService::class.java, AiGcQuotaPresenter::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 332))
        }
        ComponentLogger.log("register component " + AiLiveDataManager::class.java.name + " api " + AILiveTaskHost::class.java.name)
        registry.factory.createFeatureLogic("ai_alive", RegisterMode.LAZY, null, AILiveTaskHost::class.java, AiLiveDataManager::class.java, AwS366S0200000_7(ComponentInstanceHolder(), componentRegistrar, model, 57))
        if (AbSettingsManager.getPrimaryProvider().getInt(31744, 0, "studio_ai_alive_error_handle_method", true) > 0) {
            ComponentLogger.log("register component " + AiLiveFailureHandler::class.java.name + " api " + AILiveWritingListener::class.java.name)
            registry.factory.createFeatureLogic("ai_alive", RegisterMode.LAZY, null, AILiveWritingListener::class.java, AiLiveFailureHandler::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 338))
            ComponentLogger.log("register component " + AiLiveDismissComponent::class.java.name + " api " + AILiveDismissListener::class.java.name)
            registry.factory.createFeatureLogic("ai_alive", RegisterMode.LAZY, null, AILiveDismissListener::class.java, AiLiveDismissComponent::class.java, AwS366S0200000_7(ComponentInstanceHolder(), componentRegistrar, fragment, 55))
        } else {
            ComponentLogger.log("register component " + AiLiveResultTipComponent::class.java.name + " api " + AILiveWritingListener::class.java.name)
            registry.factory.createFeatureLogic("ai_alive", RegisterMode.LAZY, null, AILiveWritingListener::class.java, AiLiveResultTipComponent::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 317))
        }
        ComponentLogger.log("register component " + AiLiveTaskHandler::class.java.name + " api " + AILiveEditCallbacks::class.java.name)
        registry.factory.createFeatureLogic("ai_alive", RegisterMode.LAZY, null, AILiveEditCallbacks::class.java, AiLiveTaskHandler::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 319))
        if (MixEditingConditions.isMixEditingEnabled(model)) {
            ComponentLogger.log("register component " + MixEditingAiAliveComponent::class.java.name + " api " + AiLiveSaveApi::class.java.name)
            registry.factory.createFeatureLogic(registry.registryName, RegisterMode.LAZY, null, AiLiveSaveApi::class.java, MixEditingAiAliveComponent::class.java, AwS569S0100000_7(ComponentInstanceHolder(), registry, 381))
        }
        if (!AILivePhotoStore.isFreqCacheEmpty()) {
            ComponentLogger.log("register component " + AILivePhotoEditPresenter::class.java.name + " api " + PublishFlagProvider::class.java.name)
            registry.factory.createFeatureLogic(registry.registryName, RegisterMode.LAZY, null, PublishFlagProvider::class.java, AILivePhotoEditPresenter::class.java, AwS366S0200000_7(ComponentInstanceHolder(), registry, fragment, 66))
        }
        if (AiLiveSupportCheck.isSupported()) {
            ComponentLogger.log("register component " + AiLivePhotoEditPresenter::class.java.name + " api " + UnitLiveSource::class.java.name)
            registry.factory.createFeatureLogic(registry.registryName, RegisterMode.LAZY, null, UnitLiveSource::class.java, AiLivePhotoEditPresenter::class.java, AwS366S0200000_7(ComponentInstanceHolder(), registry, fragment, 67))
        }
        ComponentLogger.log("register component " + AiLiveRootComponent::class.java.name + " api " + EvaluationService::class.java.name)
        registry.factory.createFeatureLogic(
            registry.registryName,
            RegisterMode.IMMEDIATE,
            null,
            EvaluationService::class.java,
            AiLiveRootComponent::class.java,
            AwS569S0100000_7(ComponentInstanceHolder(), registry, 394),
        )
    }

    /**
     * Register components for the image_ai_alive registry.
     */
    fun registerImageComponents(registry: AttachedComponent, imageEditRootScene: ImageEditRootScene) {
        val componentRegistrar = ComponentRegistrar(registry.factory, "image_ai_alive")
        ComponentLogger.log("register component " + AILiveSwitchApi::class.java.name + " api " + AILiveNavigator::class.java.name)
        registry.factory.createFeatureLogic(
            "image_ai_alive",
            RegisterMode.IMMEDIATE,
            null,
            AILiveNavigator::class.java,
            AILiveSwitchApi::class.java,
            AwS366S0200000_7(ComponentInstanceHolder(), componentRegistrar, imageEditRootScene as EditSceneHost, 62),
        )
        ComponentLogger.log("register component " + ImageEditAiLiveScene::class.java.name + " api " + ImageEditAiLiveSceneApi::class.java.name)
        registry.factory.createFeatureLogic(
            "image_ai_alive",
            RegisterMode.IMMEDIATE,
            null,
            ImageEditAiLiveSceneApi::class.java,
            ImageEditAiLiveScene::class.java,
            AwS366S0200000_7(ComponentInstanceHolder(), componentRegistrar, imageEditRootScene as EditSceneHost, 63),
        )
        if (AbSettingsManager.getPrimaryProvider().getInt(31744, 1, "studio_ai_alive_show_prompt_list", true) == 1) {
            ComponentLogger.log("register component " + ImageAlbumToastPresenter::class.java.name + " api " + AILivePromptContract::class.java.name)
            registry.factory.createFeatureLogic("image_ai_alive", RegisterMode.LAZY, null, AILivePromptContract::class.java, ImageAlbumToastPresenter::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 363))
        }
        ComponentLogger.log("register component " + ImageAiLiveActionComponent::class.java.name + " api " + AILiveActionHandler::class.java.name)
        registry.factory.createFeatureLogic("image_ai_alive", RegisterMode.IMMEDIATE, null, AILiveActionHandler::class.java, ImageAiLiveActionComponent::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 364))
        if (AiLiveFeatureGate.isEnabled()) {
            ComponentLogger.log("register component " + AiGcQuotaPresenter::class.java.name + " api " + AILiveQuotaService::class.java.name)
            registry.factory.createFeatureLogic("image_ai_alive", RegisterMode.LAZY, null, AILiveQuotaService::class.java, AiGcQuotaPresenter::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 366))
        }
        ComponentLogger.log("register component " + AiLiveFailureHandler::class.java.name + " api " + AILiveWritingListener::class.java.name)
        registry.factory.createFeatureLogic("image_ai_alive", RegisterMode.LAZY, null, AILiveWritingListener::class.java, AiLiveFailureHandler::class.java, AwS569S0100000_7(ComponentInstanceHolder(), componentRegistrar, 368))
        if (!AILivePhotoStore.isFreqCacheEmpty()) {
            ComponentLogger.log("register component " + AILivePhotoEditPresenter::class.java.name + " api " + PublishFlagProvider::class.java.name)
            registry.factory.createFeatureLogic(registry.registryName, RegisterMode.LAZY, null, PublishFlagProvider::class.java, AILivePhotoEditPresenter::class.java, AwS366S0200000_7(ComponentInstanceHolder(), registry, imageEditRootScene as EditSceneHost, 59))
        }
        if (AiLiveSupportCheck.isSupported()) {
            ComponentLogger.log("register component " + PhotoModeEditViewModel::class.java.name + " api " + AiLiveImageSubmitApi::class.java.name)
            registry.factory.createFeatureLogic(registry.registryName, RegisterMode.LAZY, null, AiLiveImageSubmitApi::class.java, PhotoModeEditViewModel::class.java, AwS366S0200000_7(ComponentInstanceHolder(), registry, imageEditRootScene as EditSceneHost, 60))
        }
    }

    /**
     * Show toast when AI Alive feature is already applied.
     */
    fun showSuccessAppliedToast(model: AILivePhotoModel, activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        if (model.isSuccessApplied()) {
            ToastFactory.createToast(activity, 6018, CreativeToastBuilder().apply { messageRes(R.string.cj9) }).show()
            return true
        }
        return false
    }

    /**
     * Show toast when AI Alive feature is already applied or still loading.
     */
    fun showInFlightToast(model: AILivePhotoModel, activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        if (model.isSuccessApplied() || model.isLoading()) {
            ToastFactory.createToast(activity, 6018, CreativeToastBuilder().apply { messageRes(R.string.cj9) }).show()
            return true
        }
        return false
    }

    /**
     * Show a non-cancelable confirmation dialog whose message depends on whether the effect type is a filter.
     *
     */
    fun showFilterConfirmDialog(context: Context?, effectType: String, onConfirm: () -> Unit) {
        if (context == null) {
            return
        }
        val message = if (effectType == "filter") R.string.cjd else R.string.cjc
        val dialogBuilder = TextSheetBuilder(context)
        dialogBuilder.setMessageRes(message)
        dialogBuilder.cancelable = false
        DialogHelper.bindConfirmAction(dialogBuilder, AwS569S0100000_7(onConfirm, 377))
        CoinTaskDialog(dialogBuilder).show()
    }
}

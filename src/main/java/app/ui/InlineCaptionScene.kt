package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.experiment.LanguageDetail
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS59S0210000_8
import ui.slot.UISlotComponent

class InlineCaptionScene(
        val parentScene: SceneHost,
        private val diContainer: DiContainer
) : UISlotComponent<PanelCallbacks, InlineCaptionPanel, LoadResult, CaptionLoadingActions>(parentScene),
        DiContainerOwner, PanelCallbacks {

    companion object

    private var shouldAddDefaultLanguage = false

    private var selectedLanguage: String? = null

    private val consoleBarApi by DiProvider.provide(getDiContainer(), ConsoleBarApi::class.java, null)

    private val epLoaderApi by
        DiProvider.provide(getDiContainer(), EditorProLoaderApi::class.java, null)

    private val captionRecognizeApi by
        DiProvider.provide(getDiContainer(), CaptionRecognizeProviderApi::class.java, null)

    private val captionApi by
        DiProvider.provide(getDiContainer(), CaptionApiComponent::class.java, null)

    private val editPreviewApi by
        DiProvider.provide(getDiContainer(), EditPreviewApi::class.java, null)

    private val publishEditModel by
        DiProvider.provide(getDiContainer(), VideoPublishEditModel::class.java, null)

    private fun getEditModel(): VideoPublishEditModel {
        if (EditModelRegistry.isEditModelProviderEnabled()) {
            val provider = EditModelHolder.getEditModelProvider()
            return provider.getEditModel() ?: VideoPublishEditModel()
        }
        return VideoPublishEditModel()
    }

    override fun createCloseAction(): Function0<CaptionLoadingActions> = AwS535S0100000_8(this, 584)

    override fun createInitialState(): Function0<LoadResult> =
            AFwS182S0000000_8.`get$arr$`(279)

    override fun onRetry() {
        hide()
    }

    override  fun getDiContainer(): DiContainer = diContainer

    override fun showSheet(config: PanelConfig) {
        if (FeatureGate.isEnabled()) {
            consoleBarApi?.let { api ->
                TrackGenerateHelper.generate(
                            consoleBar = api,
                            initialItems = arrayOf(
                                        ToolbarAction.UNDO,
                                        ToolbarAction.REDO,
                                        ToolbarAction.FULL_SCREEN,
                                        ToolbarAction.KEY_FRAME
                            ),
                            callback = null
                )
            }
        }

        shouldAddDefaultLanguage = config.addDefaultLanguage
        selectedLanguage = config.language

        val progress = if (TemplateFlagGate.isEnabled(getEditModel())) {
            captionApi?.publish(null, true)
                    ?.progress?.value
        } else {
            captionRecognizeApi?.publishCaption(
                    null,
                    true
            )
                    ?.progress?.value
        }
        postLoad(AwS59S0210000_8(
                    config,
                    publishEditModel?.creativeModel?.stickerModel?.textStickerModels?.any {
                        StickerUtils.isValid(it)
                    } ?: false,
                    progress,
                    2
        ))
        show()
    }

    fun resolveDefaultLanguage(): String {
        val activityContext = parentScene.requireSceneContext()
        val addDefaultLanguage = shouldAddDefaultLanguage
        var languages = CaptionLanguageHelper.getLanguageDetails()?.let {
            ArrayUtils.asList(it)
        }

        if (languages != null && languages.isNotEmpty()) {
            languages = languages as ArrayList<LanguageDetail>
            CaptionLanguageHelper.sortLanguages(languages)

            if (addDefaultLanguage) {
                val defaultLocale = CaptionLanguageHelper.defaultLanguage(activityContext)
                ListProtector.add(languages, 0, defaultLocale)
            }
        } else {
            ToolsLog.debug("InlineCaptionFragment -> obtain language list failed")
            languages = null
        }

        var currentLanguage = ServiceLocator.get().appLanguage
        val language = if (selectedLanguage.isNullOrBlank().not()) {
            selectedLanguage ?: ""
        } else if (addDefaultLanguage && !SupportedLanguages.get().contains(currentLanguage)) {
            val activity = ActivityResolver.getActivity(this)
            CaptionLanguageHelper.defaultLanguage(activity).localName
        } else {
            LanguageResolver().resolve(null)
        }
        if (language.isNotEmpty() && getLanguageCode(language).isNotEmpty()) {
            return language
        }

        if (currentLanguage == "bn") {
            currentLanguage = "Bengali"
        }

        languages?.let {
            if (it.any { language -> language.localName == currentLanguage }) {
                return currentLanguage
            }

            val first = ListProtector.get(it, 0) as LanguageDetail?
            first?.localName?.let { name -> return name }
        }

        return ServiceLocator.get().appLanguage
    }

    override fun onTap() = Unit

    private fun getLanguageCode(localName: String): String {
        val context = parentScene.requireSceneContext()
        val languages = CaptionLanguageHelper.languagesFor(context, epLoaderApi?.getEditModel())
        return languages?.firstOrNull {
            it.localName == localName
        }?.code ?: ""
    }
}

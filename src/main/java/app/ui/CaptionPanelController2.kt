/*
 * Decides, once a lifecycle owner is ready, whether the editor's enter intent asks for the retouch
 * panel or the caption panel. The retouch panel is launched directly. For both intents a
 * CaptionIntentObserver is registered on the legacy intent stream, and it later calls
 * openCaptionPanel. openCaptionPanel derives a panel mode and an upgrade flag from the edit model,
 * then attaches the caption fragment to the activity.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.FeatureAlsLogicContainer
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editorpro.bottom.panel.NavInlineCaptionFragment
import com.ss.android.ugc.tiktok.lite.R

class CaptionPanelController2(
    private val host: SceneHost6,
    private val activity: HostActivity?,
    override val diContainer: DiContainer,
    private val editorSession: EditorContext2?,
) : PlayerLifecycleCallback, DiContainerOwner {
    private val epLoaderApi: EditorContract by diProvider()
    private val textNewApi: TextStickerEditorApi? by diProviderLite()
    val stickerApi: StickerPanelManager? by diProviderLite()
    private val epLegacyApi: EpLegacyApi? by diProviderLite()
    private val epEnterApi: PanelCallbacks? by diProviderLite()
    val model: VideoPublishEditModel by diProvider()

    /**
     * Only these two intents are acted on; any other intent leaves the controller idle.
     */
    private val initIntents = arrayListOf(
        InitIntent.OPEN_EDITOR_PRO_CAPTION,
        InitIntent.OPEN_EDITOR_PRO_RETOUCH_PANEL
    )

    override fun onLifecycleOwnerReady(owner: LifecycleOwner) {
        val editProOwner = epLoaderApi.cl2().value ?: return
        val enterParam = editProOwner.enterParams
        // A handled state means the caption panel was already opened for this entry, so nothing is
        // registered again.
        if (editProOwner.handled) {
            return
        }

        val initIntent = enterParam.initIntent ?: return

        if (initIntent !in initIntents) {
            return
        }

        // The retouch panel needs an editor session and the feature container's DI container. If
        // either is missing, the panel is skipped silently, while the intent observer below is
        // still registered.
        if (initIntent == InitIntent.OPEN_EDITOR_PRO_RETOUCH_PANEL) {
            editorSession?.let {
                val container = host.findLogicContainer<FeatureAlsLogicContainer>()
                container.diContainer?.let { diContainer ->
                    PanelLauncher.openPanel(host, it, EditorProPanelScene::class.java, RetouchPanel(false, host, it, diContainer), 16)

                    RetouchMobHelper.mobRetouchPanelShow(model, it, RetouchEntrySource.EDIT_PAGE)
                }
            }
        }

        epLegacyApi?.let { editorIntent ->
            editorIntent.intentLiveData()?.observe(owner, CaptionIntentObserver(initIntent, this, editProOwner, owner))
        }
    }

    fun openCaptionPanel(captionOptions: Effect?) {
        // Opening needs the text edit state, an activity and a session; if any of them is missing,
        // the call does nothing.
        val textEditState = textNewApi?.editState ?: return
        val activity = this.activity ?: return
        val session = this.editorSession ?: return

        val subTitles =
            TextStickerSlotUtils.getSubtitleSlots(EditorUtils.getNleModel(session))

        val nleModel = EditorUtils.getNleModel(session)
        val tempCaptionText = CaptionTextUtil.getCaptionText(nleModel)
        val isCaptionOnly = NleModelCheck.isValid(nleModel) &&
            TextStickerSlotUtils.isAllCaptionValid(nleModel) &&
            !CaptionEligibility.isEligible(model, nleModel)
        val textSelected = textNewApi?.selectedText?.takeIf { !it.isNullOrBlank() }
            ?: tempCaptionText

        // This parses as (text differs and not caption-only) or gate disabled. With the gate off
        // it is therefore always true, and isUpgraded is always false.
        val isUserEdited = tempCaptionText != textSelected && !isCaptionOnly || !TemplateFlagGate.isEnabled(model)

        val isUpgraded = !isUserEdited

        // Example: with the gate on, a user edit gives caption and no edit gives bulk_editing.
        // With the gate off, bulk_editing is chosen only when subtitle slots exist.
        val mode = when {
            isUserEdited && TemplateFlagGate.isEnabled(model) -> {
                "caption"
            }
            subTitles.isNotEmpty() || TemplateFlagGate.isEnabled(model) -> {
                "bulk_editing"
            }

            else -> {
                "caption"
            }
        }

        ToolsLog.debugLog(
            LogTag2.inlineCaption,
            "inline-captions",
            "openCaptionPanel size = ${textEditState.items().size}"
        )
        val captionPanelDependency =
            NavInlineCaptionFragment(
                diContainer,
                textEditState,
                mode,
                textNewApi,
                captionOptions,
                isUpgraded
            ).apply {
                bidViewModel = ModelHolder2(this@CaptionPanelController2)
            }

        val panelSite = PanelSite(R.id.g05)
        panelSite.activity = activity
        panelSite.attach(captionPanelDependency)
    }

    override fun shouldInterceptBack() = false
}

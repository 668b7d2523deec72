package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.social.creation.api.SocialCameraEditorService
import com.ss.android.ugc.gamora.editorpro.EditorProGuideStore
import com.ss.android.ugc.gamora.editorpro.guide.EditorProGuide
import compliance.ComplianceConfig
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS226S0300000_15
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS47S0001000_4
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS65S0210000_15
import kotlin.text.a0

class GuideController(
    @JvmField val host: HostActivity,
    @JvmField val model: VideoPublishEditModel,
    @JvmField val editorProvider: Function0<DiContainer?>
) : AuthorizeSheet, Function0<DiContainer?> {

    @JvmField
    val editorProAPI: DeferredValue2<CreativeViewModel?> =
        LazyFactory2.create(AwS542S0100000_15(this, 739))
    @JvmField
    val privacySettingApi: DeferredValue2<Any> =
        LazyFactory2.create(AwS542S0100000_15(this, 741))
    @JvmField
    val cachedProvider = LazyDependencyDelegate(this, 0)
    @JvmField
    var guideShown = false

    init {
        LazyDependencyDelegate(this, 1)
    }

    companion object

    override fun showGuide(function: Function1<Boolean, Unit>) {
        checkCanShowGuide(AwS374S0200000_15(function, this, 139))
    }

    override fun invoke(): DiContainer? {
        return this.editorProvider.invoke()
    }

    fun editorProApi(): CreativeViewModel? {
        return this.editorProAPI.getValue()
    }

    fun obtainGuide(): EditorProGuide? {
        var guide: EditorProGuide? = EditorProGuideStore.cachedGuide
        if (guide == null || guide.host != this.host) {
            val activity = this.host
            if (activity is HostActivity) {
                EditorProGuideStore.cachedGuide =
                    EditorProGuide(this.host, this.model, AwS542S0100000_15(this, 740))
            }
        }

        val uid = ServiceLocator30.instance().accountService.currentUserID
        if (uid != null) {
            guide = EditorProGuideStore.cachedGuide
            if (guide != null) {
                guide.cachedResult = null
                guide.isFirstTimeUser = !EditorProPrefs.hasShownForUser(uid)
            }
        }
        return EditorProGuideStore.cachedGuide
    }

    fun checkCanShowGuide(function: Function1<Boolean, Unit>) {
        if (MixEditingFeatureSwitch.isMixMaterialEnabled(this.model, false)) {
            function.invoke(false)
            return
        }
        if (ServiceLocator30.instance().accountService.isRestricted()) {
            function.invoke(false)
            return
        }
        val z = "editor_pro_h5" == (this.model.mShootWay) && !EditorProPrefs.prefs.getBoolean("guideShownH5", false)
        if (!this.model.isEnterFromDM() && !PublishEditHelper3.isRestrictedScene(this.model)) {
            if (PublishEditUtils2.blocksEditorProGuide(this.model)) {
                function.invoke(false)
                return
            }
            if (BackwardCutChecker.isBackwardAutoCut(this.model.creativeModel)) {
                function.invoke(false)
                return
            }
            if (VideoEditPageUtils.isEditorProEligible(this.model) && z) {
                this.guideShown = true
                function.invoke(true)
                return
            }
            if (VideoEditPageUtils.isEditorProEligible(this.model)) {
                val guide: EditorProGuide? = obtainGuide()
                if (guide != null) {
                    val resultCallback = AwS575S0100000_13(function, 520)
                    val uid = ServiceLocator30.instance().accountService.currentUserID
                    var z2 = EditorProPrefs.isGuideSuppressed()
                    if (z2) {
                        if ((GuideStateFlow.enabled.getValue() as Boolean)) {
                            z2 = false
                        }
                    }
                    val settingsVal = SettingsManager2.getPrimaryProvider()
                        .getIntValue(31744, 0,
                            "creative_tool_offline_editor_guidance_popup", true)
                    if (settingsVal == 1 || (StudioEditorProTargetedFlag.isEnabled() && (a0.LJJJ(uid) || uid == "0")) || z2) {
                        resultCallback.invoke(false)
                        return
                    }
                    if (guide.isDismissed) {
                        resultCallback.invoke(false)
                        return
                    }
                    if (guide.isReady) {
                        resultCallback.invoke(true)
                        return
                    }
                    if (guide.isLoading || guide.isPending) {
                        val b: Boolean? = guide.cachedResult
                        if (b != null) {
                            resultCallback.invoke(b)
                            return
                        } else {
                            guide.requestResult(AwS374S0200000_15(guide, resultCallback, 300))
                            return
                        }
                    }
                }
                return
            }
            function.invoke(false)
            return
        }
        function.invoke(false)
    }

    fun shouldShowGuide(): Boolean {
        return TrendingEffectsSwitch.isMoreTrendingEffectsEnabled()
                && !GuidePrefs.prefs.getBoolean("guide_shown", false)
                && !PublishEditHelper3.isRestrictedScene(this.model)
    }

    fun showStickerGuideIfNeeded(): Boolean {
        MusicServiceHolder.instance.commerceService
        val mode: Int = ConfigInit.getMode()
        val s = AwS47S0001000_4(mode, 3)
        val arrayGetterRef = AFwS191S0000000_15.`get$arr$`(293)
        val settingsVal = SettingsManager2.getPrimaryProvider()
            .getIntValue(31744, 0,
                "creative_tool_offline_editor_guidance_sticker", true)
        if (settingsVal != 1 && (s.invoke() as Boolean)) {
            if (!(arrayGetterRef.invoke() as Boolean)) {
                if (!MixEditingFeatureSwitch.isMixMaterialEnabled(this.model, false)) {
                    if (!this.guideShown) {
                        this.guideShown = true
                        val u: DiContainer? = this.editorProvider.invoke()
                        if (u != null) {
                            val slideHost: SlideHost? = u.resolve(
                                ComponentRegistry4::class.java, null
                            ).findExtension(SlideHost::class.java)
                            slideHost?.setGuideEnabled(false)
                        }
                        EditorProPrefs.setFlagShown("has_show_slide_guide_v2")
                    }
                    return true
                }
            }
        }
        return false
    }

    fun tryShowEditorGuide(model: VideoPublishEditModel?, hw: BooleanListener2?) {
        var z = false
        val service: SocialCameraEditorService? = pluggableSpi(SocialCameraEditorService::class.java)
        if (service != null && service.handleEditorGuide(this.host, model)) {
            hw?.onResult(true)
            return
        }
        val currentModel = this.model
        if (currentModel != null && !PublishEditUtils2.blocksTemplateGuide(currentModel) && TemplateGuideSwitch.isEnabled()
            && (currentModel.creativeModel.ugcTemplateData.isUgcTemplateFromAnchor || PublishEditHelper3.isTemplateScene(currentModel))
        ) {
            if (model != null) {
                val creativeModel: CreativeModel? = model.creativeModel
                if (creativeModel != null && creativeModel.nowsShootModel != null) {
                    z = true
                }
            }
            val resultHolder = AwS374S0200000_15(this, hw, 138)
            checkCanShowGuide(AwS65S0210000_15(this, z, resultHolder, 3))
            return
        }
        var state = 0
        // states: 0 = undetermined, 1 = handled by another guide, 2 = check with the model, 3 = check without a model
        if (model == null || !PublishEditHelper3.isRestrictedScene(model)) {
            if (ComplianceCheck.isEnabled() && ComplianceConfig.isFirstGuideEnabled()) {
                if (ComplianceConfig.getFirstGuideState() != 0) {
                    editorProApi()?.openPanel(17, false, null)
                    state = 1
                } else {
                    ComplianceConfig.markFirstGuideChecked()
                }
            }
        } else {
            state = 2
        }
        if (state == 0) {
            if (ComplianceCheck.isEnabled()
                && ComplianceConfig.isSecondGuideEnabled()
            ) {
                val guideState: Int = ComplianceConfig.getSecondGuideState()
                if (guideState == 1 || guideState == 2) {
                    editorProApi()?.openPanel(17, false, null)
                    state = 1
                } else {
                    ComplianceConfig.markSecondGuideChecked()
                }
            }
            if (state == 0) {
                state = if (model != null) 2 else 3
            }
        }
        when (state) {
            1 -> {
                hw?.onResult(true)
                return
            }
            2 -> {
                val creativeModel: CreativeModel? = model!!.creativeModel
                if (creativeModel != null && creativeModel.nowsShootModel != null) {
                    z = true
                }
            }
        }
        val modelHolder = AwS226S0300000_15(this, model, hw, 25)
        checkCanShowGuide(AwS65S0210000_15(this, z, modelHolder, 3))
    }
}

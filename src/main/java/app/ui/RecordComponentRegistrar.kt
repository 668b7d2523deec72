/*
 * Registers the record scene's components on one host, then links and submits a small preload task
 * tree. The binder passes an instance to attachToScene; invoke runs later with the attached host
 * jk and reads only the values captured in the constructor. Each registration pairs an API class
 * with an implementation class, a RegisterMode2 (IMMEDIATE or LAZY) and a factory reference, and
 * goes through the registry and feature name of jk. isV2Page, the preview-downgrade policy,
 * isLazyLoadable(firstFrameConfig) and CachedBoolSwitchK choose which components are added and
 * how. Built-in registrations come first, then every RecordComponentService, then the tag
 * resolver's nodes are chained and handed to PreloadTaskRegister.
 */
package app.ui

import android.os.BaseBundle
import app.beauty.BeautyPanelContract
import app.camera.TikTokCameraApiComponent
import app.effect.panel.EffectPanelView
import com.bytedance.als.StateHolder
import com.bytedance.creativex.recorder.beauty.BeautyPanelPresenter
import com.ss.android.ugc.aweme.commerce.tools.common.record.ICommerceToolsRecordApiComponent
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.componentservices.RecordComponentService
import com.ss.android.ugc.aweme.shortvideo.filter.FilterComponent
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.UgcTemplateComponent
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.UgcTemplateHelper
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.PdpSectionBinder
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.optimizeRefresh
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraPageComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordPageScene
import com.ss.android.ugc.aweme.shortvideo.ui.component.ShortVideoComponentHelper
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent
import kotlin.Unit
import kotlin.jvm.internal.AwS110S0400000_21
import kotlin.jvm.internal.AwS232S0300000_21
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS380S0200000_21
import kotlin.jvm.internal.AwS386S0200000_27
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS583S0100000_21

/**
 * Registers the components of the video record scene on the given [jk] host
 * component, then links the preload task nodes of [tagResolver].
 */
class RecordComponentRegistrar(
    val shortVideoContext: ShortVideoContext,
    val extraPreloadTypes: List<String>,
    val isV2Page: Boolean,
    val firstFrameConfig: BeautyFilterConfig2,
    val scene: TikTokCameraBaseGroupScene,
    val stageEvents: EditEventSource<ActivityStage>,
    val tagResolver: RecordTagResolver,
    val timing: TaskTiming?,
    val effect: Effect?,
) : LambdaBase(1), Function1<AttachedComponent, Unit> {
    /**
     * Returns nothing; all work is calls on jk's registry, the service list and the tag resolver.
     * Registrations are issued top to bottom in the order written. No flag records that invoke has
     * run, so a second call on the same host repeats every registration and the node linking
     * below.
     */
    override fun invoke(jk: AttachedComponent) {

        // Logs the downgrade decision before any registration. The value comes from its own
        // needsDowngrade call; the branch further down makes a second call with the same two
        // arguments.
        val value: String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("downgrade_sticker_preview_resolution_tag -> needDowngradeResolutionBeforeInit = ").append(PreviewResolutionPolicy.needsDowngrade(shortVideoContext, extraPreloadTypes)))
        Logger6.debug(value)
        // isV2Page is true only when the binder's scene is a VideoRecordContainerScene. Only that
        // page gets RecordPageScene and ToolbarComponent, and they are the first two
        // registrations.
        if (isV2Page) {
            // Every registration block has this shape: pick a mode, name the API class and the
            // implementation class, and log "register component <impl> api <api>" using fully
            // qualified names. For example, "register component
            // com.ss.android.ugc.aweme.shortvideo.ui.component.RecordPageScene api
            // app.ui.DiContainerOwner2". Then create a NoOpPlaceholder, read registry and
            // featureName from jk, build a factory reference and call createFeatureLogic.
            val scope: RegisterMode2 = RegisterMode2.IMMEDIATE
            val clzApi: Class<DiContainerOwner2> = DiContainerOwner2::class.java
            val clzAlias: Class<RecordPageScene> = RecordPageScene::class.java
            val value2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias.name).append(" api ").append(clzApi.name))
            Logger27.log(value2)
            val hhu: NoOpPlaceholder = NoOpPlaceholder()
            // jk2 is the same reference as jk. The registry and feature name are read again in
            // each block, so each call uses whatever jk holds at that moment.
            val jk2: AttachedComponent = jk
            val ksa: FeatureRegistry = jk2.registry
            val featureName2: String = jk2.featureName
            // The factory gets the placeholder, jk and an integer. The same factory class
            // AwS583S0100000_21 is used by most blocks below, and they differ only in that
            // integer.
            val functionReference: AwS583S0100000_21 = AwS583S0100000_21(hhu, jk, 127)
            // The null third argument means no StateHolder gate. Only the lazy enter-animation
            // branch further down passes a non-null one.
            ksa.createFeatureLogic(featureName2, scope, null, clzApi, clzAlias, functionReference)
            val scope2: RegisterMode2 = RegisterMode2.IMMEDIATE
            val clzApi2: Class<ComponentMarker> = ComponentMarker::class.java
            // ComponentMarker is the API class for three implementations here: ToolbarComponent,
            // RecordPreloadComponent and RecordFlowComponent. Only the first of these depends on
            // isV2Page.
            val clzAlias2: Class<ToolbarComponent> = ToolbarComponent::class.java
            val value3 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias2.name).append(" api ").append(clzApi2.name))
            Logger27.log(value3)
            val hhu2: NoOpPlaceholder = NoOpPlaceholder()
            val jk3: AttachedComponent = jk
            val ksa2: FeatureRegistry = jk3.registry
            val featureName3: String = jk3.featureName
            val functionReference2: AwS583S0100000_21 = AwS583S0100000_21(hhu2, jk, 139)
            ksa2.createFeatureLogic(featureName3, scope2, null, clzApi2, clzAlias2, functionReference2)
        }
        // RatioComponent, under the RatioStateHolder API, is added only when needsDowngrade
        // returns true for this context and the binder's extraPreloadTypes list. When it returns
        // false, no ratio component is registered at all.
        if (PreviewResolutionPolicy.needsDowngrade(shortVideoContext, extraPreloadTypes)) {
            val scope3: RegisterMode2 = RegisterMode2.IMMEDIATE
            val clzApi3: Class<RatioStateHolder> = RatioStateHolder::class.java
            val clzAlias3: Class<RatioComponent> = RatioComponent::class.java
            val value5 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias3.name).append(" api ").append(clzApi3.name))
            Logger27.log(value5)
            val hhu3: NoOpPlaceholder = NoOpPlaceholder()
            val jk4: AttachedComponent = jk
            val ksa3: FeatureRegistry = jk4.registry
            val context: ShortVideoContext = shortVideoContext
            val value6 = jk4.featureName
            // This factory takes shortVideoContext as well as the placeholder and jk. That makes
            // it one of the few registrations whose creation depends on the captured context.
            val functionReference3: AwS374S0200000_15 = AwS374S0200000_15(hhu3, jk, context, 52)
            ksa3.createFeatureLogic(value6, scope3, null, clzApi3, clzAlias3, functionReference3)
        }
        // Every path registers the camera page component, with no condition.
        val scope4: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApi4: Class<TikTokCameraApiComponent> = TikTokCameraApiComponent::class.java
        val clzAlias4: Class<CameraPageComponent> = CameraPageComponent::class.java
        val value7 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias4.name).append(" api ").append(clzApi4.name))
        Logger27.log(value7)
        val hhu4: NoOpPlaceholder = NoOpPlaceholder()
        val jk5: AttachedComponent = jk
        val ksa4: FeatureRegistry = jk5.registry
        val value8 = jk5.featureName
        // timing and effect are passed through exactly as received from bindComponents, and either
        // may be null. The effect is the binder's raw argument; getValidEffect is not applied on
        // this path.
        val functionReference4: AwS110S0400000_21 = AwS110S0400000_21(hhu4, jk, shortVideoContext, timing, effect, 6)
        ksa4.createFeatureLogic(value8, scope4, null, clzApi4, clzAlias4, functionReference4)
        // RecordPreloadComponent is always registered IMMEDIATE with no gate.
        val scope5: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApi5: Class<ComponentMarker> = ComponentMarker::class.java
        val clzAlias5: Class<RecordPreloadComponent> = RecordPreloadComponent::class.java
        val value9 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias5.name).append(" api ").append(clzApi5.name))
        Logger27.log(value9)
        val hhu5: NoOpPlaceholder = NoOpPlaceholder()
        val jk6: AttachedComponent = jk
        val ksa5: FeatureRegistry = jk6.registry
        val featureName4: String = jk6.featureName
        val functionReference5: AwS583S0100000_21 = AwS583S0100000_21(hhu5, jk, 140)
        ksa5.createFeatureLogic(featureName4, scope5, null, clzApi5, clzAlias5, functionReference5)
        // The effect panel is registered under EffectApiComponent, IMMEDIATE, on every path.
        val scope6: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApiEffect: Class<EffectApiComponent> = EffectApiComponent::class.java
        val clzAlias6: Class<EffectPanelComponent> = EffectPanelComponent::class.java
        val value10 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias6.name).append(" api ").append(clzApiEffect.name))
        Logger27.log(value10)
        val hhu6: NoOpPlaceholder = NoOpPlaceholder()
        val jk7: AttachedComponent = jk
        val ksa6: FeatureRegistry = jk7.registry
        val featureName5: String = jk7.featureName
        val functionReference6: AwS583S0100000_21 = AwS583S0100000_21(hhu6, jk, 141)
        ksa6.createFeatureLogic(featureName5, scope6, null, clzApiEffect, clzAlias6, functionReference6)
        // Record control pairs the PdpSectionBinder API with the optimizeRefresh class. It is
        // always IMMEDIATE.
        val scope7: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApiRecordControl: Class<PdpSectionBinder> = PdpSectionBinder::class.java
        val clzAlias7: Class<optimizeRefresh> = optimizeRefresh::class.java
        val value11 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias7.name).append(" api ").append(clzApiRecordControl.name))
        Logger27.log(value11)
        val hhu7: NoOpPlaceholder = NoOpPlaceholder()
        val jk8: AttachedComponent = jk
        val ksa7: FeatureRegistry = jk8.registry
        val featureName6: String = jk8.featureName
        val functionReference7: AwS583S0100000_21 = AwS583S0100000_21(hhu7, jk, 142)
        ksa7.createFeatureLogic(featureName6, scope7, null, clzApiRecordControl, clzAlias7, functionReference7)
        // RecordFlowComponent is the last of the three ComponentMarker registrations.
        val scope8: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApi6: Class<ComponentMarker> = ComponentMarker::class.java
        val clzAlias8: Class<RecordFlowComponent> = RecordFlowComponent::class.java
        val value12 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias8.name).append(" api ").append(clzApi6.name))
        Logger27.log(value12)
        val hhu8: NoOpPlaceholder = NoOpPlaceholder()
        val jk9: AttachedComponent = jk
        val ksa8: FeatureRegistry = jk9.registry
        val featureName7: String = jk9.featureName
        val functionReference8: AwS583S0100000_21 = AwS583S0100000_21(hhu8, jk, 145)
        ksa8.createFeatureLogic(featureName7, scope8, null, clzApi6, clzAlias8, functionReference8)
        // isLazyLoadable(firstFrameConfig) is checked three times with the same config. When it is
        // true, FilterComponent and BeautyPanelPresenter are LAZY and
        // BeautyFilterDelegateComponent is added as well. When it is false, both are IMMEDIATE and
        // no delegate is registered. The binder builds firstFrameConfig from the recovery-window
        // setting, a prop_page shoot-way check and the chosen FirstFrameType.
        if (isLazyLoadable(firstFrameConfig)) {
            val scope9: RegisterMode2 = RegisterMode2.LAZY
            val clzApi7: Class<FilterApi> = FilterApi::class.java
            val clzAlias9: Class<FilterComponent> = FilterComponent::class.java
            val value13 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias9.name).append(" api ").append(clzApi7.name))
            Logger27.log(value13)
            val hhu9: NoOpPlaceholder = NoOpPlaceholder()
            val jk10: AttachedComponent = jk
            val ksa9: FeatureRegistry = jk10.registry
            val featureName8: String = jk10.featureName
            // The lazy and immediate filter registrations pass different integers (146 and 147),
            // so each mode gets its own factory.
            val functionReference9: AwS583S0100000_21 = AwS583S0100000_21(hhu9, jk, 146)
            ksa9.createFeatureLogic(featureName8, scope9, null, clzApi7, clzAlias9, functionReference9)
        } else {
            // In the immediate case the filter registration has the same API and implementation
            // classes; only the mode and the factory differ.
            val scope10: RegisterMode2 = RegisterMode2.IMMEDIATE
            val clzApi8: Class<FilterApi> = FilterApi::class.java
            val clzAlias10: Class<FilterComponent> = FilterComponent::class.java
            val value14 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias10.name).append(" api ").append(clzApi8.name))
            Logger27.log(value14)
            val hhu10: NoOpPlaceholder = NoOpPlaceholder()
            val jk11: AttachedComponent = jk
            val ksa10: FeatureRegistry = jk11.registry
            val featureName9: String = jk11.featureName
            val functionReference10: AwS583S0100000_21 = AwS583S0100000_21(hhu10, jk, 147)
            ksa10.createFeatureLogic(featureName9, scope10, null, clzApi8, clzAlias10, functionReference10)
        }
        // The filter slide scene, under ZoomScrollApi, is registered IMMEDIATE on every path,
        // after whichever filter variant was chosen.
        val scope11: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApi9: Class<ZoomScrollApi> = ZoomScrollApi::class.java
        val clzAlias11: Class<FilterSlideScene> = FilterSlideScene::class.java
        val value15 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias11.name).append(" api ").append(clzApi9.name))
        Logger27.log(value15)
        val hhu11: NoOpPlaceholder = NoOpPlaceholder()
        val jk12: AttachedComponent = jk
        val ksa11: FeatureRegistry = jk12.registry
        val featureName10: String = jk12.featureName
        val functionReference11: AwS583S0100000_21 = AwS583S0100000_21(hhu11, jk, 148)
        ksa11.createFeatureLogic(featureName10, scope11, null, clzApi9, clzAlias11, functionReference11)
        // mArguments may be null, and then startRecordTime stays null.
        val arguments: BaseBundle? = scene.mArguments
        var startRecordTime: Long? = null
        if (arguments != null) {
            // getLong returns 0L when the key is missing, so a stored 0 is treated the same as no
            // value. For example, 1234 becomes startRecordTime = 1234, while 0 leaves it null.
            // Negative values pass through unchanged.
            val time: Long = arguments.getLong("extra_start_record_time", 0L)
            if (time != 0L) {
                startRecordTime = time
            }
        }
        // Both beauty-panel branches get startRecordTime, which may be null. Only the lazy branch
        // also gives firstFrameConfig to its factory, through a different factory class than the
        // immediate branch.
        if (isLazyLoadable(firstFrameConfig)) {
            val scope12: RegisterMode2 = RegisterMode2.LAZY
            val clzApi10: Class<BeautyPanelContract> = BeautyPanelContract::class.java
            val clzAlias12: Class<BeautyPanelPresenter> = BeautyPanelPresenter::class.java
            val value16 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias12.name).append(" api ").append(clzApi10.name))
            Logger27.log(value16)
            val hhu12: NoOpPlaceholder = NoOpPlaceholder()
            val jk13: AttachedComponent = jk
            val ksa12: FeatureRegistry = jk13.registry
            val featureName11: String = jk13.featureName
            val functionReference12: AwS232S0300000_21 = AwS232S0300000_21(hhu12, jk, firstFrameConfig, startRecordTime, 7)
            ksa12.createFeatureLogic(featureName11, scope12, null, clzApi10, clzAlias12, functionReference12)
        } else {
            val scope13: RegisterMode2 = RegisterMode2.IMMEDIATE
            val clzApi11: Class<BeautyPanelContract> = BeautyPanelContract::class.java
            val clzAlias13: Class<BeautyPanelPresenter> = BeautyPanelPresenter::class.java
            // This message is built with plain concatenation instead of StringBuilderUtils, but it
            // has the same "register component <impl> api <api>" format.
            val value17: String = "register component " + clzAlias13.name + " api " + clzApi11.name
            Logger27.log(value17)
            val hhu13: NoOpPlaceholder = NoOpPlaceholder()
            val jk14: AttachedComponent = jk
            val ksa13: FeatureRegistry = jk14.registry
            val featureName12: String = jk14.featureName
            val functionReference13: AwS380S0200000_21 = AwS380S0200000_21(hhu13, jk, startRecordTime, 52)
            ksa13.createFeatureLogic(featureName12, scope13, null, clzApi11, clzAlias13, functionReference13)
        }
        // This is the third check of the same condition. The delegate is added only in the lazy
        // case, and it is registered IMMEDIATE even though the filter and beauty panel above were
        // LAZY.
        if (isLazyLoadable(firstFrameConfig)) {
            val config: BeautyFilterConfig2 = firstFrameConfig
            val context: ShortVideoContext = shortVideoContext
            val scope14: RegisterMode2 = RegisterMode2.IMMEDIATE
            val clzApi12: Class<BeautyFilterDelegateApi> = BeautyFilterDelegateApi::class.java
            val clzAlias14: Class<BeautyFilterDelegateComponent> = BeautyFilterDelegateComponent::class.java
            val value18 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias14.name).append(" api ").append(clzApi12.name))
            Logger27.log(value18)
            val hhu14: NoOpPlaceholder = NoOpPlaceholder()
            val jk15: AttachedComponent = jk
            val ksa14: FeatureRegistry = jk15.registry
            val featureName13: String = jk15.featureName
            // The delegate's factory receives both the first-frame config and the context.
            val functionReference14: AwS232S0300000_21 = AwS232S0300000_21(hhu14, jk, config, context, 8)
            ksa14.createFeatureLogic(featureName13, scope14, null, clzApi12, clzAlias14, functionReference14)
        }
        // RecordStickerLogicComponent is exposed through the EffectPanelView API, and its factory
        // gets the context.
        val scope15: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApi13: Class<EffectPanelView> = EffectPanelView::class.java
        val clzAlias15: Class<RecordStickerLogicComponent> = RecordStickerLogicComponent::class.java
        val value19 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias15.name).append(" api ").append(clzApi13.name))
        Logger27.log(value19)
        val hhu15: NoOpPlaceholder = NoOpPlaceholder()
        val jk16: AttachedComponent = jk
        val ksa15: FeatureRegistry = jk16.registry
        val stickerContext: ShortVideoContext = shortVideoContext
        val value20 = jk16.featureName
        val functionReference15: AwS380S0200000_21 = AwS380S0200000_21(hhu15, jk, stickerContext, 53)
        ksa15.createFeatureLogic(value20, scope15, null, clzApi13, clzAlias15, functionReference15)
        // ShortVideoComponentHelper, under ShortVideoComponentApi, is registered IMMEDIATE with no
        // condition.
        val scope16: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApiHelper: Class<ShortVideoComponentApi> = ShortVideoComponentApi::class.java
        val clzAlias16: Class<ShortVideoComponentHelper> = ShortVideoComponentHelper::class.java
        val value21 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias16.name).append(" api ").append(clzApiHelper.name))
        Logger27.log(value21)
        val hhu16: NoOpPlaceholder = NoOpPlaceholder()
        val jk17: AttachedComponent = jk
        val ksa16: FeatureRegistry = jk17.registry
        val featureName14: String = jk17.featureName
        val functionReference16: AwS583S0100000_21 = AwS583S0100000_21(hhu16, jk, 150)
        ksa16.createFeatureLogic(featureName14, scope16, null, clzApiHelper, clzAlias16, functionReference16)
        // RecordSceneComponent is registered under RecordApiComponent.
        val scope17: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApi14: Class<RecordApiComponent> = RecordApiComponent::class.java
        val clzAlias17: Class<RecordSceneComponent> = RecordSceneComponent::class.java
        val value22 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias17.name).append(" api ").append(clzApi14.name))
        Logger27.log(value22)
        val hhu17: NoOpPlaceholder = NoOpPlaceholder()
        val jk18: AttachedComponent = jk
        val ksa17: FeatureRegistry = jk18.registry
        val featureName15: String = jk18.featureName
        val functionReference17: AwS583S0100000_21 = AwS583S0100000_21(hhu17, jk, 151)
        ksa17.createFeatureLogic(featureName15, scope17, null, clzApi14, clzAlias17, functionReference17)
        // EffectRemover is registered under RecordApiComponent2, a different API class from the
        // one just above.
        val scope18: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApiRemover: Class<RecordApiComponent2> = RecordApiComponent2::class.java
        val clzAlias18: Class<EffectRemover> = EffectRemover::class.java
        val value23 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias18.name).append(" api ").append(clzApiRemover.name))
        Logger27.log(value23)
        val hhu18: NoOpPlaceholder = NoOpPlaceholder()
        val jk19: AttachedComponent = jk
        val ksa18: FeatureRegistry = jk19.registry
        val featureName16: String = jk19.featureName
        val functionReference18: AwS583S0100000_21 = AwS583S0100000_21(hhu18, jk, 125)
        ksa18.createFeatureLogic(featureName16, scope18, null, clzApiRemover, clzAlias18, functionReference18)
        // When CachedBoolSwitchK is on, EnterAnimationComponent is LAZY and is given the
        // StateHolder for ACTIVITY_ENTER_ANIMATION_END. When it is off, the component is IMMEDIATE
        // with no gate. Each case uses its own factory integer (126 or 134).
        if (CachedBoolSwitchK.isEnabled()) {
            // stageEvents is the same EditEventSource instance the binder also gives to
            // ConfigSceneLambda, so both share one set of stage states.
            val g: StateHolder = stageEvents.stateFor(ActivityStage.ACTIVITY_ENTER_ANIMATION_END)
            val scope19: RegisterMode2 = RegisterMode2.LAZY
            val clzApi15: Class<EnterAnimationApi> = EnterAnimationApi::class.java
            val clzAlias19: Class<EnterAnimationComponent> = EnterAnimationComponent::class.java
            val value24 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias19.name).append(" api ").append(clzApi15.name))
            Logger27.log(value24)
            val hhu19: NoOpPlaceholder = NoOpPlaceholder()
            val jk20: AttachedComponent = jk
            val ksa19: FeatureRegistry = jk20.registry
            val featureName17: String = jk20.featureName
            val functionReference19: AwS583S0100000_21 = AwS583S0100000_21(hhu19, jk, 126)
            // This is the only createFeatureLogic call in this method that passes a non-null gate.
            ksa19.createFeatureLogic(featureName17, scope19, g, clzApi15, clzAlias19, functionReference19)
        } else {
            val scope20: RegisterMode2 = RegisterMode2.IMMEDIATE
            val clzApi16: Class<EnterAnimationApi> = EnterAnimationApi::class.java
            val clzAlias20: Class<EnterAnimationComponent> = EnterAnimationComponent::class.java
            val value25 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias20.name).append(" api ").append(clzApi16.name))
            Logger27.log(value25)
            val hhu20: NoOpPlaceholder = NoOpPlaceholder()
            val jk21: AttachedComponent = jk
            val ksa20: FeatureRegistry = jk21.registry
            val featureName18: String = jk21.featureName
            val functionReference20: AwS583S0100000_21 = AwS583S0100000_21(hhu20, jk, 134)
            ksa20.createFeatureLogic(featureName18, scope20, null, clzApi16, clzAlias20, functionReference20)
        }
        // BottomTabComponent is registered under BottomTabComponentBase, IMMEDIATE.
        val scope21: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApi17: Class<BottomTabComponentBase> = BottomTabComponentBase::class.java
        val clzAlias21: Class<BottomTabComponent> = BottomTabComponent::class.java
        val value26 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias21.name).append(" api ").append(clzApi17.name))
        Logger27.log(value26)
        val hhu21: NoOpPlaceholder = NoOpPlaceholder()
        val jk22: AttachedComponent = jk
        val ksa21: FeatureRegistry = jk22.registry
        val featureName19: String = jk22.featureName
        val functionReference21: AwS583S0100000_21 = AwS583S0100000_21(hhu21, jk, 135)
        ksa21.createFeatureLogic(featureName19, scope21, null, clzApi17, clzAlias21, functionReference21)
        // The commerce record component is exposed through ICommerceToolsRecordApiComponent.
        val scope22: RegisterMode2 = RegisterMode2.IMMEDIATE
        val controlClazz: Class<ICommerceToolsRecordApiComponent> = ICommerceToolsRecordApiComponent::class.java
        val clzAlias22: Class<CommerceRecordComponent> = CommerceRecordComponent::class.java
        val value27 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias22.name).append(" api ").append(controlClazz.name))
        Logger27.log(value27)
        val hhu22: NoOpPlaceholder = NoOpPlaceholder()
        val jk23: AttachedComponent = jk
        val ksa22: FeatureRegistry = jk23.registry
        val featureName20: String = jk23.featureName
        val functionReference22: AwS583S0100000_21 = AwS583S0100000_21(hhu22, jk, 136)
        ksa22.createFeatureLogic(featureName20, scope22, null, controlClazz, clzAlias22, functionReference22)
        // StickerComponent is registered under StickerApiComponent, IMMEDIATE, with no condition.
        val scope23: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApi18: Class<StickerApiComponent> = StickerApiComponent::class.java
        val clzAlias23: Class<StickerComponent> = StickerComponent::class.java
        val value28 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias23.name).append(" api ").append(clzApi18.name))
        Logger27.log(value28)
        val hhu23: NoOpPlaceholder = NoOpPlaceholder()
        val jk24: AttachedComponent = jk
        val ksa23: FeatureRegistry = jk24.registry
        val featureName21: String = jk24.featureName
        val functionReference23: AwS583S0100000_21 = AwS583S0100000_21(hhu23, jk, 137)
        ksa23.createFeatureLogic(featureName21, scope23, null, clzApi18, clzAlias23, functionReference23)
        // The template slot starts with SlotVisibility.HIDE.
        val value29: SlotVisibility = SlotVisibility.HIDE
        // Unlike the other blocks, which fix their mode directly, the slot's mode comes from
        // resolveLoadStrategy with LAZY as input, so the result may differ from LAZY.
        val loadScope: RegisterMode2 = LazyModeUtils.resolveLoadStrategy(RegisterMode2.LAZY)
        val slotScene: TikTokCameraBaseGroupScene = scene
        val clzSlot: Class<UgcTemplateComponent> = UgcTemplateComponent::class.java
        val clzApi19: Class<EdgeLightView> = EdgeLightView::class.java
        // The log prefix here is "register slotUIComponent", so slot registrations can be told
        // apart from plain ones in the log.
        val value30 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(clzSlot.name).append(" api ").append(clzApi19.name))
        Logger27.log(value30)
        val hhu24: NoOpPlaceholder = NoOpPlaceholder()
        val jk25: AttachedComponent = jk
        val ksa24: FeatureRegistry = jk25.registry
        val featureName22: String = jk25.featureName
        val clzSlotScene: Class<UgcTemplateHelper> = UgcTemplateHelper::class.java
        // This view id from the app's R class is passed to registerSlotComponent together with the
        // UgcTemplateHelper class.
        val clearScene: Int = com.ss.android.ugc.tiktok.lite.R.id.s_z
        val functionReference24: AwS380S0200000_21 = AwS380S0200000_21(hhu24, jk, slotScene, 51)
        // registerSlotComponent takes more arguments than createFeatureLogic: a second scene
        // class, the view id and the initial visibility. Its factory gets the scene.
        ksa24.registerSlotComponent(featureName22, loadScope, null, clzApi19, clzSlot, clzSlotScene, clearScene, value29, functionReference24)
        // RecordAdapterApiKey is registered under RecordAdapterApi, IMMEDIATE.
        val scope25: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApi20: Class<RecordAdapterApi> = RecordAdapterApi::class.java
        val clzAlias24: Class<RecordAdapterApiKey> = RecordAdapterApiKey::class.java
        val value31 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias24.name).append(" api ").append(clzApi20.name))
        Logger27.log(value31)
        val hhu25: NoOpPlaceholder = NoOpPlaceholder()
        val jk26: AttachedComponent = jk
        val ksa25: FeatureRegistry = jk26.registry
        val featureName23: String = jk26.featureName
        val functionReference25: AwS583S0100000_21 = AwS583S0100000_21(hhu25, jk, 138)
        ksa25.createFeatureLogic(featureName23, scope25, null, clzApi20, clzAlias24, functionReference25)
        // AutoPickStateComponent uses its own factory class, AwS569S0100000_7, not the one shared
        // by most blocks.
        val scope26: RegisterMode2 = RegisterMode2.IMMEDIATE
        val clzApi21: Class<CreativeToolView> = CreativeToolView::class.java
        val clzAlias25: Class<AutoPickStateComponent> = AutoPickStateComponent::class.java
        val value32 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(clzAlias25.name).append(" api ").append(clzApi21.name))
        Logger27.log(value32)
        val hhu26: NoOpPlaceholder = NoOpPlaceholder()
        val jk27: AttachedComponent = jk
        val ksa26: FeatureRegistry = jk27.registry
        val featureName24: String = jk27.featureName
        val functionReference26: AwS569S0100000_7 = AwS569S0100000_7(hhu26, jk, 287)
        ksa26.createFeatureLogic(featureName24, scope26, null, clzApi21, clzAlias25, functionReference26)
        // External services run only after every built-in registration above. A null result skips
        // them, and an empty result does nothing.
        val services: Iterable<RecordComponentService>? = ServiceManager.get().getServices(RecordComponentService::class.java, true)
        if (services != null) {
            val abilityKind: AbilityKind = AbilityKind.RECORD_CORE_ABILITY
            val it: Iterator<RecordComponentService> = services.iterator()
            // Equivalent to a for-each loop: it stops at the first hasNext() that returns false.
            while (true) {
                if (it.hasNext()) {
                    val service: RecordComponentService = it.next()
                    val jk28: AttachedComponent = jk
                    val context: ShortVideoContext = shortVideoContext
                    val component: TikTokCameraBaseGroupScene = scene
                    // Each service gets the same host, context, the context's creativeModel, the
                    // scene and RECORD_CORE_ABILITY, in iteration order.
                    service.registerComponents(jk28, context, context.creativeModel, component, abilityKind)
                } else {
                    break
                }
            }
        }
        // Chain the task nodes: register tag -> left node -> right node.
        val resolver: RecordTagResolver = tagResolver
        // The tree is built from the resolver the binder created, so the binder's
        // ConfigSceneLambda holds the same nodes.
        val root: TreeNode = resolver.registerTag
        val left: TreeNode = resolver.leftNode
        (root.children as ArrayList<TreeNode>).add(left)
        // The parent link is set by hand next to the child-list append, so the tree can be walked
        // both down and up.
        left.parent = root
        // middle is leftNode read again, so right becomes a child of left. The result is a chain
        // of depth two: registerTag, then left, then right.
        val middle: TreeNode = resolver.leftNode
        val right: TreeNode = resolver.rightNode
        (middle.children as ArrayList<TreeNode>).add(right)
        // Each invoke appends with ArrayList.add, so a repeated call would list the same child
        // twice.
        right.parent = middle
        // Linking is done before this call, so registerTag already has left and right beneath it
        // when it is handed over. The factory captures the scene and the resolver.
        val functionReference27: AwS386S0200000_27 = AwS386S0200000_27(scene, resolver, 51)
        PreloadTaskRegister.register(jk, resolver.registerTag, functionReference27)
    }
}

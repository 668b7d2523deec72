/*
 * Kotlin lambda that fills a ChoosePhotoPreviewPageConfig from a MvChoosePhotoScene and six
 * boolean flags captured at construction. Its invoke copies scene mode checks and the captured
 * flags straight into the config. It also derives four fields from several conditions: dock
 * visibility, next rule adjustment, hiding the media list, and the editor pro button. No
 * assignment reads the config back, so their order does not change the result, and the scene is
 * queried fresh on each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChoosePhotoPreviewPageConfig;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChoosePhotoPreviewConfigurer extends LambdaBase implements Function1 {
    public final MvChoosePhotoScene scene;
    public final boolean fromCutSame;
    public final boolean supportRepeatSelect;
    public final boolean dockerDisabled;
    public final boolean guideEnabled;
    public final boolean isCreatePUGCTemplateFrom;
    public final boolean enableLivePhotoSwitch;

    public ChoosePhotoPreviewConfigurer(boolean fromCutSame, MvChoosePhotoScene scene, boolean supportRepeatSelect,
            boolean dockerDisabled, boolean guideEnabled, boolean isCreatePUGCTemplateFrom,
            boolean enableLivePhotoSwitch) {
        // The argument 1 gives the lambda base an arity of one, matching Function1.
        super(1);
        this.fromCutSame = fromCutSame;
        this.scene = scene;
        this.supportRepeatSelect = supportRepeatSelect;
        this.dockerDisabled = dockerDisabled;
        this.guideEnabled = guideEnabled;
        this.isCreatePUGCTemplateFrom = isCreatePUGCTemplateFrom;
        this.enableLivePhotoSwitch = enableLivePhotoSwitch;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver must be a ChoosePhotoPreviewPageConfig; it is changed in place and Unit is
        // returned.
        ChoosePhotoPreviewPageConfig config = (ChoosePhotoPreviewPageConfig) receiver;
        config.isFromCutSame = this.fromCutSame;
        config.isSoundSync = this.scene.isSoundSyncMode();
        config.isUgcTemplate = this.scene.isUgcTemplateMode();
        config.isAIGCAvatar = this.scene.isAIGC();
        config.isEditorProReplace = this.scene.isEditorProReplace();
        config.isAutoCutSoundSyncMode = this.scene.isAutoCutAnchorSoundSyncMode();
        config.isAutoCutAnchorMode = this.scene.isAutoCutAnchorMode();
        config.isFromABRoll = this.scene.isFromABRoll();
        config.supportRepeatSelect = this.supportRepeatSelect;
        // The dock shows only when it is not disabled and either the flow is from cut-same or the
        // scene enables its bottom docker; for example, dockerDisabled=false, fromCutSame=false
        // and enableBottomDocker=true give true.
        config.showDockInPreviewPage = !this.dockerDisabled && (this.fromCutSame || this.scene.enableBottomDocker);
        MvChoosePhotoScene scene = this.scene;
        // The scene must ask for rule adjustment and must not be MV mode, editor-pro AIGC or
        // choose scene 64, and it must either not come from photo mode or be able to reuse the
        // image effect template. AI live photo creation turns the adjustment on regardless.
        config.nextRuleAdjustment = (scene.nextRulesAdjustment
                && !scene.isMVMode() && !scene.isEditorProAIGC() && scene.chooseScene != 64
                && (!scene.isFromPhotoMode() || scene.canReuseImageEffectTemplate))
                || scene.isFromAILivePhotoCreation();
        config.stickerMultiPhotosMode = this.scene.stickerSupportMultiPhotos;
        config.showAutoCutBtn = this.scene.canShowAutoCutBtn;
        config.showEditPhotoBtn = DirectShootGate.isDirectShootAllowed(this.scene.chooseScene, this.scene.shortVideoContext);
        // Any one of these four conditions hides the media list; choose scene 64 is among them,
        // and it also blocks nextRuleAdjustment above.
        config.forceHideMediaRecyclerView = this.scene.isFromAILivePhotoCreation()
                || ChooseSceneChecker.isMediaListHiddenScene(this.scene.chooseScene)
                || ChooseSceneChecker.isPreviewOnlyScene(this.scene.chooseScene)
                || this.scene.chooseScene == 64;
        config.showUseEffectBtn = this.scene.canReuseImageEffectTemplate;
        int chooseScene = this.scene.chooseScene;
        boolean guideFlag = this.guideEnabled;
        boolean showBtn = false;
        // The editor pro button needs the entry check to pass and the scene not to come from story
        // head plus; otherwise showBtn stays false.
        if (EpGuideUtils.shouldShowEditorProEntry(chooseScene, guideFlag)) {
            if (!this.scene.fromStoryHeadPlus()) {
                showBtn = true;
            }
        }
        config.showEditorProBtn = showBtn;
        config.chooseSceneMode = this.scene.chooseScene;
        config.minSelectedPhotoCount = this.scene.minPhotoSelectCount;
        config.maxUseEffectPhotoCount = this.scene.maxUseEffectCount;
        config.isCreatePUGCTemplateFrom = this.isCreatePUGCTemplateFrom;
        config.isFromEditorProAnchor = this.scene.isFromEditorProSchemeLaunched();
        config.enableLivePhotoSwitch = this.enableLivePhotoSwitch;
        return Unit.INSTANCE;
    }
}

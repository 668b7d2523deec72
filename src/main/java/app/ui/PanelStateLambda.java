/*
 * A one-argument function that turns an EditorProAIGCGeneratePanelStates into a copy that shows
 * the panel. It uses the creation type, flags and type string captured from the presenter's call.
 * The edit model is read from the presenter at each invocation, not at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;

import X._0mlQ;
import kotlin.jvm.functions.Function1;

public final class PanelStateLambda extends _0mlQ implements Function1 {
    public final boolean $animation;
    public final String $bangTechnologyType;
    public final boolean $canPublishRts;
    public final boolean $hasSceneTransition;
    public final boolean $isFromCleanedVideo;
    public final CreationType $paramData;
    public final boolean $shareWithVisibleEdited;
    public final AigcPanelPresenter this$0;

    public PanelStateLambda(AigcPanelPresenter aigcPanelPresenter, boolean z, CreationType aIGCEffectRegisterModel, boolean z2, boolean z3, boolean z4, boolean z5, String str) {
        super(1);
        this.this$0 = aigcPanelPresenter;
        this.$animation = z;
        this.$paramData = aIGCEffectRegisterModel;
        this.$hasSceneTransition = z2;
        this.$isFromCleanedVideo = z3;
        this.$shareWithVisibleEdited = z4;
        this.$canPublishRts = z5;
        this.$bangTechnologyType = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        EditorProAIGCGeneratePanelStates editorProAIGCGeneratePanelStates = (EditorProAIGCGeneratePanelStates) o;
        VideoPublishEditModel editModel = this.this$0.getEditModel();
        // With no edit model, the create-template flag is false.
        boolean isFromCreateTemplate = editModel != null ? VideoEditPageUtils.isFromCreateTemplate(editModel) : false;
        // The captured animation flag selects SHOW_WITH_ANIMATION or plain SHOW.
        PanelUiState panelUiState = this.$animation ? PanelUiState.SHOW_WITH_ANIMATION : PanelUiState.SHOW;
        // Arguments are positional and followed by two int masks. The masks mark the fields left
        // at null or false to keep their old values, so the order and masks must change together
        // with EditorProAIGCGeneratePanelStates.
        return EditorProAIGCGeneratePanelStates.copy$default(editorProAIGCGeneratePanelStates, this.$paramData, null, panelUiState, this.$hasSceneTransition, this.$isFromCleanedVideo, this.$shareWithVisibleEdited, isFromCreateTemplate, null, null, null, null, null, this.$canPublishRts, null, null, null, null, null, this.$bangTechnologyType, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -532702, 1023);
    }
}

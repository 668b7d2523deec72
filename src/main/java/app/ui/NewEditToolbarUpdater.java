/*
 * A no-argument callback that refreshes the edit toolbar's tabs and items from the scene, the
 * editor state and the flags given to its constructor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewEditToolbarUpdater extends BaseLambda implements Function0<Object> {

    public final boolean isMixEditing;
    public final EditToolbarScene2 scene;
    public final EditorState3 editorState;
    public final boolean forceEnable;
    public final boolean allowEdit;

    public NewEditToolbarUpdater(boolean isMixEditing, EditToolbarScene2 scene, EditorState3 editorState, boolean forceEnable, boolean allowEdit) {
        super(0);
        this.isMixEditing = isMixEditing;
        this.scene = scene;
        this.editorState = editorState;
        this.forceEnable = forceEnable;
        this.allowEdit = allowEdit;
    }

    /**
     * Each call reads the scene's edit model again, so its result follows the model's current
     * state. It always returns Unit.INSTANCE.
     */
    @Override public Object invoke() {
        boolean usingAITemplate=false;
        // Mix editing always counts as using an AI template. Outside mix editing, that depends on
        // whether a template is active.
        if(!isMixEditing){
        if(TemplateUsageKt.isTemplateActive(editorState, scene.getEditModel())){
            usingAITemplate=true;
        }
        }else{
            usingAITemplate=true;
        }

        // Tab 15 is disabled when an AI caption, a meme sound parameter and the A/B flag are all
        // present, or when a template is in use without forceEnable. For example, with no AI
        // caption, a template in use and forceEnable true, the tab is enabled.
        boolean enable = (!scene.getEditModel().creativeModel.stickerModel.isAiCaptionAdded || scene.getEditModel().creativeModel.stickerModel.memeSoundMusicParam == null || !AbTestGate4.isAbEnabled()) && (!usingAITemplate || forceEnable);
        scene.getToolbar().setTabState(15, enable);
        boolean stickPointSwitchOn = scene.isStickPointSwitchOn();
        // Item 21 shows only when mix editing or allowEdit holds and the stick-point switch is
        // off.
        boolean enableToolbarEdit = isMixEditing || allowEdit;
        boolean allowToolbarEdit=enableToolbarEdit && !stickPointSwitchOn;
        scene.getToolbar().setItemVisible(21, allowToolbarEdit);
        // Item 2's visibility follows isSwitchOn only while some template is in use. Otherwise it
        // is left unchanged.
        if(TemplateUsageKt.isUsingAnyTemplate(editorState, scene.getEditModel())){
            if(scene.isSwitchOn()){
                scene.getToolbar().setItemVisible(2, true);
            }else{
                scene.getToolbar().setItemVisible(2, false);
            }
        }
        // Outside mix editing, tab 20 is always selected and tab 11 always enabled.
        if(!isMixEditing){
            scene.getToolbar().setTabSelected(20, true);
            scene.getToolbar().setTabState(11, true);
        }else{
            // With an anchor or CC template, tab 20 is deselected and tab 11 disabled. A mix edit
            // with neither of these nor an AI template leaves both tabs unchanged.
            if(AnchorTitleResolver.isAnchorTemplateActive(editorState, scene.getEditModel())||AnchorTitleResolver.isCcTemplate(editorState, scene.getEditModel())){
                ToolsLog.log(ToolbarScene.LOG_CHANNEL, "NewEditToolbarScene -> usingCCTemplateFromMixEditing");
                scene.getToolbar().setTabSelected(20, false);
                scene.getToolbar().setTabState(11, false);
            }else if(AnchorTitleResolver.isAiTemplate(editorState, scene.getEditModel())){
                ToolsLog.log(ToolbarScene.LOG_CHANNEL, "NewEditToolbarScene -> usingAITemplateFromMixEditing");
                scene.getToolbar().setTabSelected(20, true);
                ToolsLog.log(ToolbarScene.LOG_CHANNEL, "NewEditToolbarScene -> usingAITemplateFromMixEditing musicId = "+scene.getEditModel().getMusicId());
                // With an AI template, item 11 is selected in both branches. Only whether tab 11
                // is enabled follows transcribability.
                if (!TranscribeChecks.isNotTranscribable(scene.getEditModel())){
                    ToolsLog.log(ToolbarScene.LOG_CHANNEL, "NewEditToolbarScene -> usingAITemplateFromMixEditing music can canTranscribe");
                    scene.getToolbar().setTabState(11, true);
                    scene.getToolbar().setItemSelected(11, true);
                }else {
                    ToolsLog.log(ToolbarScene.LOG_CHANNEL, "NewEditToolbarScene -> usingAITemplateFromMixEditing music can't canTranscribe");
                    scene.getToolbar().setTabState(11, false);
                    scene.getToolbar().setItemSelected(11, true);
                }

            }

        }

        return Unit.INSTANCE;
    }
}

/*
 * No-argument task that opens a caption editing scene. It first stops the audio session unless an
 * inline caption model exists or TemplateFlagGate is enabled for the model. It then saves the
 * current control view height, replaces it with a freshly computed one and sets the sync flag.
 * Last, it asks the CaptionEditorView to open the scene with an EditorProEnterMode.
 */
package app.ui;

import android.content.Context;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._0mlQ;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenCaptionEditorTask extends _0mlQ implements Function0 {
    public final VideoPublishEditModel model;
    public final AudioSession audioSession;
    public final EffectPanel panel;
    public final Context context;
    public final CaptionEditorView view;
    public final Scene scene;

    /**
     * The argument order differs from the field order: context, scene, model, audio session,
     * panel, view.
     */
    public OpenCaptionEditorTask(Context context3, Scene scene1, VideoPublishEditModel videoPublishEditModel, AudioSession audioSession1, EffectPanel panel, CaptionEditorView view) {
        super(0);
        this.model = videoPublishEditModel;
        this.audioSession = audioSession1;
        this.context = context3;
        this.view = view;
        this.scene = scene1;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        // Audio stops only when both checks fail: there is no inline caption model and the
        // template flag is disabled.
        if (model.creativeModel.inlineCaptionModel == null && !TemplateFlagGate.isEnabled(model)) {
            this.audioSession.stop();
        }

        ControlHeightCalculator controlHeightCalculator = new ControlHeightCalculator(this.context);
        int controlViewHeight = ExperimentHelper2.getControlViewHeight();
        KeyValueStore4 keyValueStore4 = ExperimentHelper2.prefs;
        // The old height is saved before setControlViewHeight overwrites it, so the earlier value
        // is not lost; these writes happen even when view is null.
        keyValueStore4.putInt("before_caption_control_height", controlViewHeight);
        ExperimentHelper2.setControlViewHeight(controlHeightCalculator.calculate());
        keyValueStore4.putBoolean("sync_control_height_when_enter_ep", true);
        CaptionEditorView captionEditorView = view;
        if (captionEditorView != null) {
            Scene scene2 = scene;
            InitIntent init_intent = InitIntent.OPEN_EDITOR_PRO_CAPTION;
            EffectPanel effectPanel = this.panel;
            // A null panel gives a null current effect in the enter mode instead of an exception.
            Effect currentEffect = effectPanel != null ? effectPanel.getCurrentEffect() : null;
            EditorProEnterMode editorProEnterMode = new EditorProEnterMode(this.audioSession, false, false, false, false, false, false, false, init_intent, true, false, false, currentEffect, false, false, 55806);

            captionEditorView.openScene(scene2, editorProEnterMode);
        }

        return Unit.INSTANCE;
    }
}

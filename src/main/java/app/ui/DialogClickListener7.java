/*
 * Handles dialog clicks for three targets, chosen by kind. Two handlers discard audio recordings
 * in a scene; the third dismisses an edit bar. Both discard paths flag a previously saved
 * recording for deletion and persist it, then persist any unsaved take held by the editor. After
 * that they restore touch and recording controls or the volumes, and prepare recording again from
 * the scene's audio URL.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;

public class DialogClickListener7 implements android.content.DialogInterface.OnClickListener {

    public static final void onClickDiscardEdit(DialogClickListener7 self, DialogInterface dialog, int which) {
        var scene = (EditAudioRecordScene) self.target;
        AudioRecorderParam audioRecorderParam = scene.getEditor().getVeAudioRecorderParam();

        // A non-negative index with a record marks a recording that was already saved. It is
        // flagged for deletion and saved again so the flag is stored.
        if (scene.recordParam.getAudioRecordIndex() >= 0 && scene.recordParam.hasRecord()) {
            scene.recordParam.setNeedDel(true);
            AudioRecordSaver.save(scene.getContext(), scene.recordParam);
        }

        if (audioRecorderParam != null) {
            // A negative index with a record is a take that has not been saved yet, so it is
            // persisted unchanged.
            if (audioRecorderParam.getAudioRecordIndex() < 0 && audioRecorderParam.hasRecord())
                AudioRecordSaver.save(scene.getContext(), audioRecorderParam);
        }

        var toolbar = scene.getToolbar();
        if (toolbar != null) toolbar.setTouchEnabled(true);
        // Touch on the toolbar and recording are re-enabled before recording is prepared again
        // from the scene's own audio URL.
        scene.setRecordingEnabled(true);
        scene.prepareRecording(scene.recordParam.getAudioUrl());
    }

    public static final void onClickDiscardMusic(DialogClickListener7 self, DialogInterface dialog, int which) {
        var scene = (AudioRecordScene) self.target;
        AudioRecorderParam audioRecorderParam = scene.getEditor().getVeAudioRecorderParam();
        if (scene.recordParam.getAudioRecordIndex() >= 0 && scene.recordParam.hasRecord()) {
            scene.recordParam.setNeedDel(true);
            AudioRecordSaver.save(scene.getContext(), scene.recordParam);
        }

        if (audioRecorderParam != null) {
            if (audioRecorderParam.getAudioRecordIndex() < 0 && audioRecorderParam.hasRecord())
                AudioRecordSaver.save(scene.getContext(), audioRecorderParam);
            // With editor parameters present, the voice volume is their own volume when original
            // sound is kept and 0 otherwise. Without them, the scene's parameter volume is used.
            if (audioRecorderParam.getNeedOriginalSound()) scene.getEditor().setVoiceVolume(audioRecorderParam.getVoiceVolume());
            else scene.getEditor().setVoiceVolume(0f);
        } else scene.getEditor().setVoiceVolume(scene.recordParam.getVoiceVolume());

        // The volumes are read back after the setVoiceVolume call above, so the controller gets
        // the new voice level, for example 0 when original sound is off.
        scene.getMusicController().setVolumes(scene.getEditor().getMusicVolume(), scene.getEditor().getVoiceVolume());
        scene.prepareRecording(scene.recordParam.getAudioUrl());
    }

    public static final void onClickDismissEditBar(DialogClickListener7 self, DialogInterface dialog, int which) {
        var presenter = (EditBarPresenter) self.target;
        // The dialog is dismissed before the presenter's state is reset and refreshed. The which
        // argument is never checked, so any button takes this path.
        dialog.dismiss();
        presenter.pendingAction = 1;
        presenter.resetState();
        presenter.refresh();
    }
    public final int kind;
    public Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> onClickDiscardEdit(this, dialog, which);
            case 1 -> onClickDiscardMusic(this, dialog, which);
            case 2 -> onClickDismissEditBar(this, dialog, which);
        }
    }
    public DialogClickListener7(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

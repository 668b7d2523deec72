/*
 * Maps a seek fraction onto the edit scene: it posts a new record state, shows or hides the record
 * button, and posts a duration. The same fraction scales both the posted duration and the editor
 * position used to look up a time.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public final class ClipProgressCallback implements SeekCallback {
    public final EditAudioRecordScene source;

    public ClipProgressCallback(EditAudioRecordScene editAudioRecordScene) {
        this.source = editAudioRecordScene;
    }

    @Override
    public final void onSeek(float fraction, boolean finished) {
        // Example: maxDuration 15000 and fraction 0.5 give 7500. The cast truncates toward zero.
        long progress = (long) (this.source.maxDuration * fraction);
        EditorState lengthSource = this.source.videoModel;
        // With no video model the length counts as 0, so the position is 0 and the time below
        // falls back to 0.
        int currentPosition = (int) ((lengthSource != null ? lengthSource.getLength() : 0) * fraction);
        EditorState timeSource = this.source.videoModel;
        long time = timeSource != null ? timeSource.getTimeAt(currentPosition) : 0L;
        // Each branch posts its own state and then idle. setValue dispatches at once to active
        // observers, so they see both values, while later observers get only idle.
        if (finished) {
            EditAudioRecordScene editAudioRecordScene = this.source;
            editAudioRecordScene.recordPoint = null;
            MutableLiveData liveData = editAudioRecordScene.recordState;
            if (liveData == null) {
                liveData = null;
            }
            liveData.setValue(CollageStateFactory.seekedState(time));
            MutableLiveData idleLiveData = this.source.recordState;
            if (idleLiveData == null) {
                idleLiveData = null;
            }
            idleLiveData.setValue(CollageStateFactory.idleState());
            View view = this.source.recordButton;
            View target = view != null ? view : null;
            // 0 is View.VISIBLE. The other branch passes 4, View.INVISIBLE, which hides the button
            // but keeps its layout space.
            ViewUtils.setVisibility(0, target);
        } else {
            MutableLiveData liveData = this.source.recordState;
            if (liveData == null) {
                liveData = null;
            }
            liveData.setValue(CollageStateFactory.progressState(time));
            MutableLiveData idleLiveData = this.source.recordState;
            if (idleLiveData == null) {
                idleLiveData = null;
            }
            idleLiveData.setValue(CollageStateFactory.idleState());
            View view = this.source.recordButton;
            View target = view != null ? view : null;
            ViewUtils.setVisibility(4, target);
        }
        MutableLiveData durationLiveData = this.source.getDurationLiveData();
        durationLiveData.setValue(progress);
    }
}

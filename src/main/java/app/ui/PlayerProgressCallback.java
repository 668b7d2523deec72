/*
 * Turns a slider fraction into record-scene updates: a new record state, the visibility of the
 * controls and a posted position. SliderLayout.updateProgress reports to whatever ProgressCallback
 * it holds, and sets finished on the final update. The same fraction scales both the posted
 * position and the editor lookup.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public final class PlayerProgressCallback implements ProgressCallback {
    public final AudioRecordScene source;

    public PlayerProgressCallback(AudioRecordScene audioRecordScene) {
        this.source = audioRecordScene;
    }

    @Override
    public final void onProgress(float fraction, boolean finished) {
        // Example: recordScale 60000 and fraction 0.25 give 15000.
        long progress = (long) (this.source.recordScale * fraction);
        EditorState lengthSource = this.source.videoData;
        // Without video data the length counts as 0, so the position and the time both fall back
        // to 0.
        int currentPosition = (int) ((lengthSource != null ? lengthSource.getLength() : 0) * fraction);
        EditorState timeSource = this.source.videoData;
        long time = timeSource != null ? timeSource.getTimeAt(currentPosition) : 0L;
        // The final update clears currentPoint and shows the controls. Both branches post their
        // state and then idle, and active observers receive each setValue in turn.
        if (finished) {
            AudioRecordScene audioRecordScene = this.source;
            audioRecordScene.currentPoint = null;
            MutableLiveData liveData = audioRecordScene.recordStateLiveData;
            if (liveData == null) {
                liveData = null;
            }
            liveData.setValue(CollageStateFactory.seekedState(time));
            MutableLiveData idleLiveData = this.source.recordStateLiveData;
            if (idleLiveData == null) {
                idleLiveData = null;
            }
            idleLiveData.setValue(CollageStateFactory.idleState());
            View view = this.source.controlsView;
            View target = view != null ? view : null;
            ViewUtils.setVisibility(0, target);
        } else {
            MutableLiveData liveData = this.source.recordStateLiveData;
            if (liveData == null) {
                liveData = null;
            }
            liveData.setValue(CollageStateFactory.progressState(time));
            MutableLiveData idleLiveData = this.source.recordStateLiveData;
            if (idleLiveData == null) {
                idleLiveData = null;
            }
            idleLiveData.setValue(CollageStateFactory.idleState());
            View view = this.source.controlsView;
            View target = view != null ? view : null;
            // 4 is View.INVISIBLE. The controls keep their layout space but stay hidden while the
            // fraction is still changing.
            ViewUtils.setVisibility(4, target);
        }
        MutableLiveData positionLiveData = this.source.getPositionLiveData();
        positionLiveData.setValue(progress);
    }
}

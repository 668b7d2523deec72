/*
 * Adapts keyframe callbacks onto a TrackPanelPresenter. Selection queries and changes go to the
 * keyframe handler of the presenter's scroll controller, and seeks go to the presenter's track
 * view.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.ss.ugc.android.editor.track.PlayPositionState;

public final class KeyframeOutListenerAdapter implements KeyframeListener {

    public final TrackPanelPresenter context;

    public KeyframeOutListenerAdapter(TrackPanelPresenter presenter) {
        super();
        context = presenter;
    }

    @Override
    public boolean hasKeyframe() {
        // Each call reads the handler afresh through the presenter, so nothing is cached in this
        // adapter.
        return ((ScrollController) this.context.getScrollController()).keyframeHandler.hasKeyframe();
    }

    @Override
    public NLETimeSpaceNode getSelectedKeyframe() {
        return ((ScrollController) this.context.getScrollController()).keyframeHandler.getSelectedKeyframe();
    }

    @Override
    public void setSelectedKeyframe(NLETimeSpaceNode keyframe) {
        ((ScrollController) this.context.getScrollController()).keyframeHandler.setSelectedKeyframe(keyframe);
    }

    @Override
    public void seekToTime(long timeUs) {
        MainTrackTransitionView positionState;
        // The time is multiplied by 1000 before the state is built, so 2500 becomes 2500000; both
        // flags are passed as false.
        PlayPositionState state = new PlayPositionState(timeUs * 1000, false, false);
        positionState = this.context.trackView;
        // When the presenter has no track view, the seek is dropped without effect.
        if (positionState != null) {
            positionState.updatePlayState(state, true, false);
        }
    }

    /**
     * Releasing a keyframe clears the selection by passing null to the handler.
     */
    @Override
    public void onKeyframeReleased() {
        ((ScrollController) this.context.getScrollController()).keyframeHandler.setSelectedKeyframe(null);
    }
}

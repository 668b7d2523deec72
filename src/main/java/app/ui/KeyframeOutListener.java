/*
 * Forwards keyframe click, move and release events from a FrameSelectListener to the
 * KeyframeListener that the owning MultiTrackLayout reports at the moment of each event. When none
 * is set, the event is dropped.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;

public final class KeyframeOutListener implements FrameSelectListener {
    public final MultiTrackLayout owner;

    public KeyframeOutListener(MultiTrackLayout multiTrackLayout) {
        this.owner = multiTrackLayout;
    }

    @Override // X.FrameSelectListener
    public final void onKeyframeClicked(NLETimeSpaceNode node) {
        // The listener is looked up on every call rather than cached, so replacing it on the
        // layout takes effect from the next event.
        KeyframeListener keyframeOutListener = this.owner.getKeyframeOutListener();
        if (keyframeOutListener != null) {
            keyframeOutListener.onKeyframeClicked(node);
        }
    }

    @Override // X.FrameSelectListener
    public final void onKeyframeMoved(long j) {
        KeyframeListener keyframeOutListener = this.owner.getKeyframeOutListener();
        if (keyframeOutListener != null) {
            keyframeOutListener.onKeyframeMoved(j);
        }
    }

    @Override // X.FrameSelectListener
    public final void onKeyframeReleased() {
        KeyframeListener keyframeOutListener = this.owner.getKeyframeOutListener();
        if (keyframeOutListener != null) {
            keyframeOutListener.onKeyframeReleased();
        }
    }
}

/*
 * Answers frame-view questions for one segment on one track. Keyframe state is read through the
 * track's keyframe listener and the scroll offset through its track listener, with fallback values
 * when either listener is null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;

public final class KeyframeStateProvider implements FrameViewCallback {

    public final SegmentItem segment;
    public final SlotListHolder track;

    public KeyframeStateProvider(SlotListHolder track, SegmentItem segment) {
        super();
        this.track = track;
        this.segment = segment;
    }

    @Override
    public boolean isKeyframeEditable() {
        KeyframeListener keyframeOutListener = this.track.getKeyframeOutListener();
        // True only when a listener exists, it reports keyframes, and the segment style is not
        // NONE.
        return !(keyframeOutListener == null || !keyframeOutListener.hasKeyframe()) && this.segment.getStyle() != SegmentType.NONE;
    }

    @Override
    public NLETimeSpaceNode getSelectedKeyframe() {
        KeyframeListener keyframeOutListener = this.track.getKeyframeOutListener();
        if (keyframeOutListener != null) {
            return keyframeOutListener.getSelectedKeyframe();
        }
        // With no listener there is no selected keyframe.
        return null;
    }

    @Override
    public int getCurrentIndex() {
        // The current index is the track listener's scroll offset; without a listener it is 0.
        TrackEditCallback trackListener = this.track.trackListener;
        if (trackListener != null) {
            return trackListener.getScrollOffset();
        }
        return 0;
    }

    @Override
    public boolean isClipOrLine() {
        // CLIP and LINE are the only styles that return true.
        return this.segment.getStyle() == SegmentType.CLIP || this.segment.getStyle() == SegmentType.LINE;
    }
}

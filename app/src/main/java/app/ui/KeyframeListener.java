/*
 * Queries and fetches a keyframe node, and receives its click, move and release events.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;

public interface KeyframeListener {
    boolean hasKeyframe();

    NLETimeSpaceNode getKeyframe();

    void onKeyframeClicked(NLETimeSpaceNode node);

    void onKeyframeMoved(long j);

    void onKeyframeReleased();
}

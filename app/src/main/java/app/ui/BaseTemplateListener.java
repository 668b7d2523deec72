/*
 * Base TemplateListener whose onStart and onSegmentEvent do nothing, so subclasses must override
 * every other callback they expect to receive.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;

public class BaseTemplateListener implements TemplateListener {
    @Override
    public void onStart() {
    }

    // 未覆盖时抛出 NullPointerException
    @Override
    public void onProgress(int percent) {
        throw null;
    }

    @Override
    public void onNodeReady(NLETimeSpaceNode node) {
        throw null;
    }

    @Override
    public void onError(int code, String message) {
        throw null;
    }

    /**
     * Per-segment hook outside TemplateListener; SegmentLoadListener calls it with ready true
     * after a node and false after an error.
     */
    public void onSegmentEvent(int code, String segmentId, String message, boolean ready) {
    }
}

/*
 * Declares a plugin ability that edits with a model string, an NLEModel and video length, duration
 * and width values, returning an untyped result.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public interface NleEditTask extends EditorPlugin {

    Object edit(String nleModel, NLEModel model, int videoLength, int scSegmentDuration, int originVideoWidth, MultipleExtractTaskContinuation self);
}

/*
 * Receives a task's start, an error, or a ready template together with its result, works id and
 * request id.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel;

public interface AigcTaskCallback {
  void onStart();
  void onError(GenerateResultError error);
  void onTemplateReady(GenerateResult result, String worksId, EditorProAIGCTemplateModel template, String requestId);
}

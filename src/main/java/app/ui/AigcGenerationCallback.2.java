/*
 * Receives the outcome of a generation: either a failure with its error, Source and two JSON
 * strings, or a generated template with its works id and request id.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel;

public interface AigcGenerationCallback {
  void onFailure(GenerateResultError error, Source source, String creativeJson, String taskInputJson);

  void onTemplateGenerated(GenerateResult generateResult, String worksId, EditorProAIGCTemplateModel templateModel, String requestId);
}

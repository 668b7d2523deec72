/*
 * Declares prompt generation from edit text, a task id and a prompt model, returning an
 * asynchronous response.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;

public interface AILivePromptService extends ComponentMarker {
    AILiveDefaults DEFAULT = AILiveDefaults.INSTANCE;

    AsyncSingle<GenerateResponse> generatePrompt(String editText, String taskId, PromptModel promptType);
}

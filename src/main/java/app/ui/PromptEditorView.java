/*
 * UI contract for a loading state, a send toggle, clearing the input, selecting a prompt by id and
 * the prompt list state.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt;

public interface PromptEditorView extends ComponentMarker {
    void showLoading();
    void setSendEnabled(boolean enabled);
    void clearInput();
    void setSelectedPromptId(String promptId);
    ValueState<AIChatGenPrompt> promptListFlow();
}

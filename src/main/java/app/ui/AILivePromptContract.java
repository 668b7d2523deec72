/*
 * Declares control over the prompt. It exposes an observable prompt model, preset and request
 * states, and readiness and loading queries. Its commands start, stop, refresh, reset, show and
 * cancel, and it can clear errors and toggle enabling.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState;

public interface AILivePromptContract extends ComponentMarker {
    void cancelRequest();

    void clearError();

    StateStream<PromptModel> getPromptModel();

    StateStream<PromptRequestState> getPresetState();

    StateStream<PromptRequestState> getRequestState();

    boolean hasPrompt();

    boolean isLoading();

    boolean isPresetReady();

    void onStart();

    void onStop();

    void refreshPrompt();

    void resetPrompt();

    void setEnabled(boolean enabled);

    void showPrompt();
}

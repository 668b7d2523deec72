/*
 * Declares an initializer that exposes its prompt request state and an init call.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState;

public interface AILivePromptInitializer extends ComponentMarker {
    StateStream<PromptRequestState> getRequestState();

    void init();
}

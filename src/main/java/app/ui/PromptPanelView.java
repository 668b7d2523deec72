/*
 * A view contract for a prompt panel: showing, hiding, resetting and refreshing it, editing the
 * prompt, hint and title, submitting, and reporting loading or errors.
 */
package app.ui;

public interface PromptPanelView extends ComponentMarker {
    LiveDataSourceAdapter<String> observeTitle();

    void hidePanel();
    void clearPrompt();
    void setLoading(boolean isLoading);
    void setEditState(GenerateState2 state);
    GenerateState2 getEditState();
    void setHint(String hint);
    void setTitle(String title);
    void showPanel();
    void submitPrompt();
    void refreshPanel();
    void showError(int errorCode, String errorMessage);
    void resetPanel();
}

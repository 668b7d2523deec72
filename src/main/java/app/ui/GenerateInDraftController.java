/*
 * Component contract: two observable Boolean states, a draft-enabled setter and a refresh call.
 */
package app.ui;

public interface GenerateInDraftController extends ApiComponent {
    ObservableState<Boolean> observeGenerateInDraftVisible();

    void refresh();

    ObservableState<Boolean> observeDraftEnabled();

    void setDraftEnabled(boolean enabled);
}

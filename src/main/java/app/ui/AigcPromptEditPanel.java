/*
 * An editor panel registered under the key aigc_prompt_edit_panel. It keeps the initial prompt and
 * uses the given tab as its PromptEditView.
 */
package app.ui;

public final class AigcPromptEditPanel extends EditorPanel {
    public final String initPrompt;
    public final PromptEditView view;

    public AigcPromptEditPanel(EditorContext2 playerComponent, AiTransitionTabFragment tab, String initPrompt) {
        super(playerComponent, "aigc_prompt_edit_panel");
        this.view = tab;
        this.initPrompt = initPrompt;
    }
}

/*
 * Forwards each boolean change to the comment panel as its input-enabled state.
 */
package app.ui;

public final class PanelVisibilityCallback3 implements BooleanCallback13 {
    public final EmoteCommentPanel commentPanel;

    public PanelVisibilityCallback3(EmoteCommentPanel emoteCommentPanel) {
        this.commentPanel = emoteCommentPanel;
    }

    @Override
    public final void onChanged(boolean visible) {
        this.commentPanel.setInputEnabled(visible);
    }
}

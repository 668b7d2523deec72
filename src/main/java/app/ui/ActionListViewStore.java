/*
 * Gives fixed access to a holder's reaction sheet and its shared SuggestionsPanel, creating the
 * panel on first use.
 */
package app.ui;

public final class ActionListViewStore implements ActionListViewAccess<DefaultLongPressViewProtocolState<?>, SheetVisibilityCheck> {
    public final SuggestionsPanel protocol;
    public final AbstractChatSheetContent<SheetVisibilityCheck> sheet;

    public ActionListViewStore(ActionListViewHolder<SheetVisibilityCheck> holder) {
        // Lazily creates the holder's protocol with double-checked locking
        SuggestionsPanel panel = holder.actionListViewProtocol;
        if (panel == null) {
            // Locks on the holder itself, so stores built from the same holder at the same time
            // end up sharing one panel.
            synchronized (holder) {
                // Read again under the lock, because another thread may have set it after the
                // unlocked check.
                panel = holder.actionListViewProtocol;
                if (panel == null) {
                    panel = new SuggestionsPanel();
                    holder.actionListViewProtocol = panel;
                }
            }
        }
        this.protocol = panel;
        this.sheet = holder.reactionList;
    }

    @Override
    public AbstractChatSheetContent<SheetVisibilityCheck> getReactionList() {
        return this.sheet;
    }

    @Override
    public SuggestionsPanel getProtocol() {
        return this.protocol;
    }
}

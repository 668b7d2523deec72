/*
 * Holds a reaction sheet content taken from a DefaultActionBehavior, plus a SuggestionsPanel slot
 * that ActionListViewStore fills lazily.
 */
package app.ui;

public final class ActionListViewHolder<REACTION extends SheetVisibilityCheck> {
    public static final _18oo<Object>[] $$delegatedProperties;
    public final AbstractChatSheetContent<REACTION> reactionList;
    /**
     * Volatile so that the double-checked creation in ActionListViewStore sees a fully built
     * panel. It stays null until the first store is created.
     */
    public volatile SuggestionsPanel actionListViewProtocol;

    static {
        _18oo[] properties = new _18oo[1];
        _18oh property = new _18oh(ActionListViewHolder.class, "actionListViewProtocol", "getActionListViewProtocol()Lcom/ss/android/ugc/aweme/im/longpress/protocol/DefaultActionListViewProtocol;", 0);
        _0zLX.LIZ.getClass();
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public ActionListViewHolder(DefaultActionBehavior behavior) {
        this.reactionList = (AbstractChatSheetContent<REACTION>) (AbstractChatSheetContent) behavior;
    }
}

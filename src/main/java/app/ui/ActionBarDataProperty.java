/*
 * Singleton property reference that returns the actionBarData pair of a BusinessChatActionBarState
 * given as Object; the cast is unchecked.
 */
package app.ui;

public final class ActionBarDataProperty extends PropertyReference3 {

    public static final ActionBarDataProperty INSTANCE = new ActionBarDataProperty();

    public ActionBarDataProperty() {
        super(BusinessChatActionBarState.class, "actionBarData", "getActionBarData()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BusinessChatActionBarState) obj).actionBarData;
    }
}

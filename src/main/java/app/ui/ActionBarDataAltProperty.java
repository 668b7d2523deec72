/*
 * Singleton property reference that reads actionBarData from a BusinessChatActionBarState. Its
 * target class, name and signature are the same as those of ActionBarDataProperty.
 */
package app.ui;

public final class ActionBarDataAltProperty extends PropertyReference3 {

    public static final ActionBarDataAltProperty INSTANCE = new ActionBarDataAltProperty();

    public ActionBarDataAltProperty() {
        super(BusinessChatActionBarState.class, "actionBarData", "getActionBarData()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BusinessChatActionBarState) obj).actionBarData;
    }
}

/*
 * Singleton property reference that reads the enableEntranceShow field of a SearchCartState.
 */
package app.ui;

public final class EnableEntranceShowProperty extends PropertyReference {

    public static final EnableEntranceShowProperty INSTANCE = new EnableEntranceShowProperty();

    @Override
    public final Object get(Object obj) {
        // A non-SearchCartState argument makes the cast throw ClassCastException.
        return ((SearchCartState) obj).enableEntranceShow;
    }

    public EnableEntranceShowProperty() {
        super(SearchCartState.class, "enableEntranceShow", "getEnableEntranceShow()Lkotlin/Pair;", 0);
    }
}

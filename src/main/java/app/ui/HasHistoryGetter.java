/*
 * Shared property reference to the home page state's hasHistory flag. get casts its argument and
 * reads the field directly.
 */
package app.ui;

public final class HasHistoryGetter extends PropertyReference {

    public static final HasHistoryGetter INSTANCE = new HasHistoryGetter();

    public HasHistoryGetter() {
        super(MixStudioHomePageState.class, "hasHistory", "getHasHistory()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MixStudioHomePageState) obj).hasHistory;
    }
}

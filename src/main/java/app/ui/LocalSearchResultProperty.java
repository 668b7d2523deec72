/*
 * Shared property reference for the localSearchResultData field of RelationSearchState. The
 * signature string given to the base class names the getter and its return type.
 */
package app.ui;

public final class LocalSearchResultProperty extends PropertyAccessor {
    public static final LocalSearchResultProperty INSTANCE;

    static {
        LocalSearchResultProperty r0 = new LocalSearchResultProperty();
        INSTANCE = r0;
    }

    public LocalSearchResultProperty() {
        super(RelationSearchState.class, "localSearchResultData", "getLocalSearchResultData()Lcom/ss/android/ugc/profile/business/ur/following/model/LocalSearchResultData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; the cast is unchecked.
        return ((RelationSearchState) obj).localSearchResultData;
    }
}

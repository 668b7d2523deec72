/*
 * Property reference that reads the recommendItems list from a MultiTopLiveDistributeState;
 * INSTANCE is the shared reference.
 */
package app.ui;

public final class RecommendItemsProperty extends PropertyAccessor {
    public static final RecommendItemsProperty INSTANCE = new RecommendItemsProperty();

    public RecommendItemsProperty() {
        super(MultiTopLiveDistributeState.class, "recommendItems", "getRecommendItems()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiTopLiveDistributeState) obj).recommendItems;
    }
}

/*
 * Singleton property reference that reads reviewItemList from a SearchProsConsTabState; any other
 * receiver fails the cast with ClassCastException.
 */
package app.ui;

public final class ReviewItemListProperty extends PropertyReference {
    public static final ReviewItemListProperty INSTANCE = new ReviewItemListProperty();

    @Override
    public final Object get(Object obj) {
        return ((SearchProsConsTabState) obj).reviewItemList;
    }

    public ReviewItemListProperty() {
        super(SearchProsConsTabState.class, "reviewItemList", "getReviewItemList()Ljava/util/List;", 0);
    }
}

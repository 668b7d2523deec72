/*
 * Property reference that returns the collectionList of a StoryHighlightsOtherProfileVMState; get
 * casts its argument, so any other object throws ClassCastException.
 */
package app.ui;

public final class CollectionListProperty extends PropertyReference {
    public static final CollectionListProperty instance = new CollectionListProperty();

    public CollectionListProperty() {
        super(StoryHighlightsOtherProfileVMState.class, "collectionList", "getCollectionList()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((StoryHighlightsOtherProfileVMState) obj).collectionList;
    }
}

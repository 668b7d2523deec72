package app.ui;

public final class ExpandedGetter extends PropertyGetterReference {
    public static final ExpandedGetter INSTANCE = new ExpandedGetter();

    @Override
    public final Object get(Object obj) {
        return ((FeedItemEvent) obj).isExpanded;
    }

    public ExpandedGetter() {
        super(FeedItemEvent.class, "isExpanded", "isExpanded()Z", 0);
    }
}

package app.ui;

public final class AssemVisibleGetter extends PropertyGetterReference {
    public static final AssemVisibleGetter INSTANCE = new AssemVisibleGetter();

    @Override
    public final Object get(Object obj) {
        return ((FeedItemEvent) obj).isAssemVisible;
    }

    public AssemVisibleGetter() {
        super(FeedItemEvent.class, "isAssemVisible", "isAssemVisible()Z", 0);
    }
}

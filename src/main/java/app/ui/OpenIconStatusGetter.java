package app.ui;

public final class OpenIconStatusGetter extends PropertyGetterReference {
    public static final OpenIconStatusGetter INSTANCE = new OpenIconStatusGetter();

    @Override
    public final Object get(Object obj) {
        return ((FeedItemEvent) obj).openIconStatus;
    }

    public OpenIconStatusGetter() {
        super(FeedItemEvent.class, "openIconStatus", "getOpenIconStatus()I", 0);
    }
}

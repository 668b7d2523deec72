package app.ui;

public final class OpenIconStatusReader extends PropertyGetterReference {
    public static final OpenIconStatusReader INSTANCE = new OpenIconStatusReader();

    @Override
    public final Object get(Object obj) {
        return ((FeedItemEvent) obj).openIconStatus;
    }

    public OpenIconStatusReader() {
        super(FeedItemEvent.class, "openIconStatus", "getOpenIconStatus()I", 0);
    }
}

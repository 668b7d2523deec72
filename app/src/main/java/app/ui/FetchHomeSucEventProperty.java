package app.ui;

/**
 * Reference to FeedResponseMapper.eventFetchHomeSuc; its name and getter signature must match that
 * field.
 */
public final class FetchHomeSucEventProperty extends PropertyReference {
    public static final FetchHomeSucEventProperty INSTANCE = new FetchHomeSucEventProperty();

    public FetchHomeSucEventProperty() {
        super(FeedResponseMapper.class, "eventFetchHomeSuc", "getEventFetchHomeSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // app.ui.PropertyReference
    public final Object get(Object obj) {
        return ((FeedResponseMapper) obj).eventFetchHomeSuc;
    }
}

package app.ui;

/**
 * Reference to FeedResponseMapper.eventNoDataFail; its name and getter signature must match that
 * field.
 */
public final class FeedNoDataFailProperty extends PropertyReference {
    public static final FeedNoDataFailProperty INSTANCE = new FeedNoDataFailProperty();

    public FeedNoDataFailProperty() {
        super(FeedResponseMapper.class, "eventNoDataFail", "getEventNoDataFail()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // app.ui.PropertyReference
    public final Object get(Object obj) {
        return ((FeedResponseMapper) obj).eventNoDataFail;
    }
}

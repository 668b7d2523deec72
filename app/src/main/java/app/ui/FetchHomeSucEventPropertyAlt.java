package app.ui;

/**
 * Points at the same field as FetchHomeSucEventProperty; its name and getter signature must match
 * that field.
 */
public final class FetchHomeSucEventPropertyAlt extends PropertyReference {
    public static final FetchHomeSucEventPropertyAlt INSTANCE = new FetchHomeSucEventPropertyAlt();

    public FetchHomeSucEventPropertyAlt() {
        super(FeedResponseMapper.class, "eventFetchHomeSuc", "getEventFetchHomeSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // app.ui.PropertyReference
    public final Object get(Object obj) {
        return ((FeedResponseMapper) obj).eventFetchHomeSuc;
    }
}

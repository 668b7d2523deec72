package app.ui;

public final class PageOnLoadedReducer extends FunctionReferenceBase implements ThreeArgCallback {

    public static final PageOnLoadedReducer INSTANCE = new PageOnLoadedReducer();

    public PageOnLoadedReducer() { super(3, PowerPageEvent.class, "onLoaded","onLoaded(Lcom/bytedance/ies/powerlist/page/PageType;Ljava/lang/Object;)Lcom/bytedance/ies/powerlist/page/PowerPageEvent;", 0); }

    /**
     * Maps an event and a load type to the next event. An event that does not accept the type is
     * returned unchanged.
     */
    @Override
    public final Object invoke(Object event, Object type, Object params) {
        PowerPageEvent pageEvent = (PowerPageEvent)event;
        LoadType loadType = (LoadType)type;

        // Ignore events that don't accept this load type
        if (!pageEvent.accepts(loadType)) {
            return pageEvent;
        }

        // Check if this loaded event should be converted to End event
        if (loadType == LoadType.Refresh && params instanceof PageLoadParams
                && pageEvent.type == LoadType.Prev
                && ((PageLoadParams) params).cursor == null) {

            if (pageEvent.accepts(loadType)) {
                return new PowerPageEndEvent(pageEvent.type, loadType);
            }
            return pageEvent;
        }

        // Normal case: return Loaded event
        return new PowerPageLoadedEvent(pageEvent.type, loadType);
    }
}

/*
 * Three-argument function object that turns a page event into a PowerPageErrorEvent when it
 * accepts the incoming load type, and otherwise returns it unchanged.
 */
package app.ui;

public final class PageOnErrorReducer extends FunctionReferenceBase implements ThreeArgCallback {

    public static final PageOnErrorReducer INSTANCE = new PageOnErrorReducer();

    public PageOnErrorReducer() { super(3, PowerPageEvent.class, "onError","onError(Lcom/bytedance/ies/powerlist/page/PageType;Ljava/lang/Object;)Lcom/bytedance/ies/powerlist/page/PowerPageEvent;", 0); }

    @Override
    public final Object invoke(Object event, Object type, Object error) {
        PowerPageEvent pageEvent = (PowerPageEvent)event;
        LoadType loadType = (LoadType)type;

        // Ignore events that don't accept this load type
        if (!pageEvent.accepts(loadType)) {
            return pageEvent;
        }

        // Create error event - handle error parameter safely
        LoadType eventType = pageEvent.type;
        // A null or non-Exception error, such as an Error, is replaced by a new empty Exception.
        Exception exception = (error instanceof Exception) ? (Exception) error : new Exception();

        // The result keeps the event's own type and records the incoming load type as origin.
        return new PowerPageErrorEvent(eventType, exception, loadType);
    }
}

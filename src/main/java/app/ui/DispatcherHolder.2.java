/*
 * Routes action items, together with a fixed search context, through a dispatcher held in a
 * DeferredValue2.
 */
package app.ui;

public class DispatcherHolder {
    public final ImmutableSearchData dispatchContext;
    public final DeferredValue2 dispatcher;

    public DispatcherHolder(ImmutableSearchData data) {
        this.dispatchContext = data;
        this.dispatcher = LazyFactory2.lazy(new SearchServiceInvoker());
    }

    public final void dispatch(ActionItem item) {
        EventDispatcher4 dispatcher = (EventDispatcher4) this.dispatcher.getValue();
        // When the held dispatcher is null, the item goes straight to
        // SearchSignalRepositoryInitializer with the same context.
        if (dispatcher != null) {
            dispatcher.dispatch(item, this.dispatchContext);
        } else {
            SearchSignalRepositoryInitializer.init(item, this.dispatchContext);
        }
    }
}

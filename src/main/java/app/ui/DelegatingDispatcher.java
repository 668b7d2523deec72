/*
 * Implements ListScrollListener by forwarding every call to a delegate, which the constructor
 * builds as an ItemScrollListener for the owning host. Attach, detach, recycle and reset call the
 * delegate with no check. Only dispose skips a null delegate, so it is the only call that
 * tolerates the delegate field being cleared.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public class DelegatingDispatcher implements ListScrollListener {

    public final ListEventHost owner;
    public final RecyclerView recyclerView;

    public boolean disposed;

    /**
     * Public and reassignable; assigning another listener redirects every later forwarded call to
     * it.
     */
    public ListScrollListener delegate;

    public DelegatingDispatcher(ListEventHost listEventHost, RecyclerView recyclerView) {
        this.owner = listEventHost;
        this.recyclerView = recyclerView;
        this.delegate = new ItemScrollListener(listEventHost);
    }

    @Override // app.ui.ListScrollListener
    public final void attach(ListItemHolder listItemHolder) {
        this.delegate.attach(listItemHolder);
    }

    @Override // app.ui.ListScrollListener
    public final void reset() {
        this.delegate.reset();
    }

    @Override // app.ui.ListScrollListener
    public void detach(ListItemHolder listItemHolder) {
        this.delegate.detach(listItemHolder);
    }

    @Override // app.ui.ListScrollListener
    public final void recycle(ListItemHolder listItemHolder) {
        this.delegate.recycle(listItemHolder);
    }

    @Override // app.ui.ListScrollListener
    public final void dispose() {
        ListScrollListener listScrollListener = this.delegate;
        if (listScrollListener != null) {
            listScrollListener.dispose();
        }
    }
}

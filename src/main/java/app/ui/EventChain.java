package app.ui;

import org.json.JSONException;

/**
 * Immutable chain of handlers. Calling then() never changes this chain.
 */
public final class EventChain<I> implements EventHandler3<I> {
    public final EventHandler3<I> handler;

    public EventChain(EventHandler3<I> base) {
        this.handler = base;
    }

    // Returns a new chain that runs this chain first and then the given step
    public EventChain<I> then(EventHandler3<I> step) {
        // Example: root.then(a).then(b) runs root, then a, then b.
        return new EventChain<I>(new EventChainStep<I>(this, step));
    }

    @Override
    public void handle(I event) throws JSONException {
        this.handler.handle(event);
    }
}

/*
 * Runs an existing chain and then one appended step on the same input, which is how
 * EventChain.then keeps steps in insertion order.
 */
package app.ui;

import org.json.JSONException;

public final class EventChainStep<I> implements EventHandler3<I> {
    public final EventHandler3<I> step;
    public final EventChain<I> chain;

    public EventChainStep(EventChain<I> chain, EventHandler3<I> step) {
        this.chain = chain;
        this.step = step;
    }

    @Override
    public void handle(I input) throws JSONException {
        chain.handle(input);
        step.handle(input);
    }
}

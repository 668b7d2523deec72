/*
 * State reducer that swaps in a new OneShot for the item id and keeps the receiver's list state
 * unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LikeItemStateFactory extends LambdaBase implements Function1 {
    public final long itemId;

    @Override
    public final Object invoke(Object $receiver){
        InteractionViewState receiver = (InteractionViewState)$receiver;
        // Returns a new state object; the receiver itself is never modified.
        return new InteractionViewState(new OneShot(itemId), receiver.listState);
    }

    public LikeItemStateFactory(long itemId) {
        super(1);
        this.itemId = itemId;
    }
}

/*
 * Zero-argument function that returns the owner's current item hash code as a string, or "0" when
 * no item is set. The item is read anew on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CardHashSupplier extends LambdaBase implements Function0 {
    public final ItemViewHolder17 owner;

    public CardHashSupplier(ItemViewHolder17 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ServiceBioItem item = owner.item;
        return String.valueOf(item != null ? item.hashCode() : 0);
    }
}

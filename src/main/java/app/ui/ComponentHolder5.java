/*
 * Pairs a component key with its data and carries two mutable slots: a purchase-event handler and
 * a price-key holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.components.model.ComponentData;
import com.ss.android.ugc.aweme.components.model.ComponentKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentHolder5 {
    public final ComponentData data;
    /**
     * The constructor does not set this, so it is null until something assigns it.
     */
    public Function1<? super PurchaseEvent, Unit> onEvent;
    public PriceKeyHolder priceKeyHolder;
    public final ComponentKey key;

    public ComponentHolder5(ComponentKey key, ComponentData data) {
        this.key = key;
        this.data = data;
        // Each holder starts with its own PriceKeyHolder, built from 0.
        this.priceKeyHolder = new PriceKeyHolder(0);
    }
}

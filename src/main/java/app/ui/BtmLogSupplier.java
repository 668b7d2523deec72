/*
 * Defers building the text "btm = " plus the holder's string form in a pooled builder until invoke
 * runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BtmLogSupplier extends LambdaBase<Object> implements Function0<Object> {
    public final BtmHolder holder;

    @Override
    public final Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("btm = ").append(holder));
    }

    public BtmLogSupplier(BtmHolder holder) {
        super(0);
        this.holder = holder;
    }
}

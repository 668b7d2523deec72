/*
 * Adapts a two-argument callback into a Lambda-based Function2. Each invoke passes both arguments
 * unchanged to the wrapped block and returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickAction3 extends Lambda implements Function2 {

    public final Function2<View, String, Unit> block;

    public ClickAction3(Function2<? super View, ? super String, Unit> function2) {
        super(2);
        this.block = (Function2<View, String, Unit>) function2;
    }

    @Override
    public final Object invoke(Object tuxIconView, Object lynxCardModel) {
        ((Function2) this.block).invoke(tuxIconView, lynxCardModel);
        // The block's own return value is discarded, so callers always receive Unit.
        return Unit.INSTANCE;
    }
}

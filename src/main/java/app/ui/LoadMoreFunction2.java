/*
 * Wraps a bound reference to MixMallSectionViewHolder.loadMoreWhenBind(int, String) as a Kotlin
 * Function2. invoke unboxes the first argument from any Number, casts the second to String, and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadMoreFunction2 extends FunctionReferenceBase implements Function2 {
    public LoadMoreFunction2(MixMallSectionViewHolder viewHolder) {
        super(2, viewHolder, MixMallSectionViewHolder.class, "loadMoreWhenBind", "loadMoreWhenBind(ILjava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((MixMallSectionViewHolder) this.receiver).loadMoreWhenBind(((Number) first).intValue(), (String) second);
        return Unit.INSTANCE;
    }
}

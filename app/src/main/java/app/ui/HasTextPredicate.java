/*
 * A zero-argument function that reports whether the held log bean's card type string is not empty.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HasTextPredicate extends Lambda<Boolean> implements Function0<Boolean> {

    public final AiSummaryActionLogBean holder;

    public HasTextPredicate(AiSummaryActionLogBean holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Boolean invoke() {
        // Any card type of length one or more gives true, and an empty string gives false.
        return this.holder.getCardType().length() > 0;
    }
}

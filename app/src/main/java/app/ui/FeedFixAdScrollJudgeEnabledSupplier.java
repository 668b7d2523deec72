/*
 * Derives a Boolean from FeedFixAdScrollJudgeHolder.value, where any nonzero integer gives true: 2
 * gives true and 0 gives false. It forces that lazy first.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedFixAdScrollJudgeEnabledSupplier extends Lambda implements Function0 {
    public FeedFixAdScrollJudgeEnabledSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((Number) FeedFixAdScrollJudgeHolder.value.getValue()).intValue() != 0);
    }
}

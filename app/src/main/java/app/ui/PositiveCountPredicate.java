/*
 * Kotlin zero-argument function that returns Boolean true only when the count captured at
 * construction is above zero, so zero and negative counts give false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PositiveCountPredicate extends Lambda implements Function0 {
    public final int $imageCount;

    public PositiveCountPredicate(int imageCount) {
        super(0);
        this.$imageCount = imageCount;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.$imageCount > 0);
    }
}

/*
 * Zero-argument function that returns DisplayUtils3.dpToPx(14) cut to an int, so a result of 28.9
 * becomes 28.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultMarginProvider extends Lambda implements Function0 {
    public DefaultMarginProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.valueOf((int) DisplayUtils3.dpToPx(14.0f));
    }
}

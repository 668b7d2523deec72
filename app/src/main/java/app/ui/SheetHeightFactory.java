/*
 * Zero-argument lambda that builds a new CompactSheetHeight on every invoke, so no two calls
 * return the same instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SheetHeightFactory extends Lambda implements Function0 {
    public SheetHeightFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CompactSheetHeight();
    }
}

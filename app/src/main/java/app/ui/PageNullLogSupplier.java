/*
 * A zero-argument Kotlin function that returns the fixed text "page is null" each time it is
 * invoked, so the message is produced only when called.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PageNullLogSupplier extends Lambda<Object> implements Function0<Object> {
    public PageNullLogSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "page is null";
    }
}

/*
 * Zero-argument function object that returns the same fixed message each time it is invoked, for a
 * page btm that is null or empty; it keeps no state.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PageBtmEmptyMessage extends Lambda<Object> implements Function0<Object> {
    public PageBtmEmptyMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "pageBtm is null or empty";
    }
}

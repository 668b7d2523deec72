/*
 * Zero-argument function object that returns the same fixed message each time it is invoked, used
 * for the case where a btm value is empty; it holds no state.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BtmEmptyMessage extends Lambda<Object> implements Function0<Object> {
    public BtmEmptyMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "btm is empty";
    }
}

/*
 * Returns the fixed text "not first show" on each call, with no arguments and no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotFirstShowMessage extends Lambda<Object> implements Function0<Object> {
    public NotFirstShowMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "not first show";
    }
}

/*
 * Wraps a boolean callback for one file path. onResult turns the untyped result into a boolean,
 * treating any non-Boolean or null value as false, stores it in MediaPlayabilityCache.cache under
 * the path, and then invokes the callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResultCallback implements ResultCallback {

    public final String path;

    public final Function1<Boolean, Unit> callback;

    public BooleanResultCallback(String str, Function1<? super Boolean, Unit> function1) {
        this.path = str;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final void onResult(Object result) {
        Boolean bool;
        boolean booleanValue;
        if (!(result instanceof Boolean) || (bool = (Boolean) result) == null) {
            booleanValue = false;
        } else {
            booleanValue = bool.booleanValue();
        }
        // The cache is written before the callback runs, so code run by the callback already sees
        // the stored value.
        MediaPlayabilityCache.cache.put(this.path, Boolean.valueOf(booleanValue));
        this.callback.invoke(Boolean.valueOf(booleanValue));
    }
}

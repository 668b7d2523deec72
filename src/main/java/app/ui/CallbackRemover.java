/*
 * Undoes one callback registration in the owner's shared callbacks map, which is keyed by string.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CallbackRemover implements ProviderRelease {
    public final CallbackRegistry2 owner;
    public final String key;
    public final Function0<Object> callback;

    public CallbackRemover(CallbackRegistry2 owner, String key, Function0<? extends Object> callback) {
        this.owner = owner;
        this.key = key;
        this.callback = (Function0<Object>) callback;
    }

    @Override
    public final void release() {
        // Taking the list out and putting it back only when entries remain means a key whose list
        // becomes empty disappears. A key that is not present makes release() do nothing.
        List<Function0<Object>> list = this.owner.callbacks.remove(this.key);
        if (list != null) {
            // List.remove(Object) drops only the first equal entry, so a callback registered twice
            // under one key needs two releases.
            list.remove(this.callback);
            if (!list.isEmpty()) {
                this.owner.callbacks.put(this.key, list);
            }
        }
    }
}

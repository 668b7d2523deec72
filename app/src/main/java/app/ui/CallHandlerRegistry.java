/*
 * Process-wide table that maps integer ids to call handlers. register rejects an id that already
 * holds a handler by throwing a RuntimeException naming the existing one, so each id can be
 * registered only once.
 */
package app.ui;

import android.util.SparseArray;

public final class CallHandlerRegistry {
    public static final SparseArray<CallHandler> handlers = new SparseArray<>();

    public static void register(int id, CallHandler handler) {
        SparseArray<CallHandler> array = handlers;
        Object existing = array.get(id);
        if (existing != null) {
            throw new RuntimeException(ViewUtils5.formatString("%s had been register.",
                    new Object[]{existing.toString()}));
        }
        array.put(id, handler);
    }
}

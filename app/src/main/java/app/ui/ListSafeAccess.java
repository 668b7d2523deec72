/*
 * Reads a list element without throwing: a null list, a negative or too-large index, or an
 * exception from get all yield null.
 */
package app.ui;

import java.util.List;
import kotlin.Result;

public final class ListSafeAccess {
    public static final Object getListItemSafely(final int index, final List list) {
        if (list != null && index >= 0) {
            if (index < list.size()) {
                Object result;
                try {
                    result = list.get(index);
                    Result2.constructor_impl(result);
                } catch (Throwable t) {
                    result = new Result.Failure(t);
                    Result2.constructor_impl(result);
                }
                // A stored null element also returns null, so callers cannot tell it apart from a
                // miss; for a three-item list, index 3 returns null.
                if (!Result2.isFailure_impl(result)) {
                    return result;
                }
                return null;
            }
        }
        return null;
    }
}

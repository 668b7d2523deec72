/*
 * Calls the function once for each session callback, in list order.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForEachUtils {
    public static final void forEach(List<? extends SessionCallback> items, Function1<? super SessionCallback, Unit> fn) {
        // An empty list makes no calls; a null list throws NullPointerException.
        for (SessionCallback item : items) {
            fn.invoke(item);
        }
    }
}

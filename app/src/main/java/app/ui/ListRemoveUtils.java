/*
 * Removes in place every list element for which a Kotlin function returns true: removeIf on API
 * level N (24) and later, and an explicit iterator walk on older platform versions.
 */
package app.ui;

import android.os.Build;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class ListRemoveUtils {
    public static final void removeWhere(List list, Function1 match) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.removeIf(new Predicate<Object>() {
                @Override
                public final boolean test(Object it) {
                    Object invoke = match.invoke(it);
                    // The result is cast to Boolean and unboxed, so a null or non-Boolean return
                    // throws instead of counting as false.
                    return (boolean) ((Boolean) invoke);
                }
            });
        } else {
            Iterator iterator = list.iterator();

            while(true) {
                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    Object matched = match.invoke(element);
                    if ((Boolean)matched) {
                        // Removing through the iterator rather than the list avoids a
                        // ConcurrentModificationException during the walk.
                        iterator.remove();
                    }
                }
                return;
            }
        }
    }
}

package app.ui;

import android.os.Build;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListUtils {
    /**
     * Removes, in place, every element for which function1 returns true. The list must support
     * removal.
     */
    public static final void removeWhen(List list, Function1 function1) {
        // List.removeIf is only available from API 24 on
        if (Build.VERSION.SDK_INT >= 24) {
            list.removeIf(item -> (Boolean) function1.invoke(item));
            return;
        }
        // Removing through the iterator, not the list, keeps the loop free of
        // ConcurrentModificationException.
        Iterator iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            if (((Boolean) function1.invoke(iterator2.next())).booleanValue()) {
                iterator2.remove();
            }
        }
    }
}

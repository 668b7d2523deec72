package app.ui;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Concatenates two collections into a new list, for example [a] and [b, c] give [a, b, c].
 */
public final class ArrayListMergeFunction extends Lambda implements Function2 {
    public ArrayListMergeFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Collection collection = (Collection) obj;
        Collection collection2 = (Collection) obj2;
        // A null first value returns the second one as it is. Otherwise neither input is changed.
        if (collection != null) {
            ArrayList list = new ArrayList(collection);
            list.addAll(collection2);
            return list;
        }
        return collection2;
    }
}

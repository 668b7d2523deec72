/*
 * Combines two collections into one result, copying into a new list when the first is present and
 * otherwise handing back the second unchanged.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ArrayListMergeFunction extends Lambda implements Function2 {
    public ArrayListMergeFunction() {
        // Arity 2 matches the two-argument invoke below.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Collection first = (Collection) obj;
        Collection second = (Collection) obj2;
        if (first != null) {
            ArrayList list = new ArrayList(first);
            // Appended after the copy, so order is first then second: [a, b] with [c] gives [a, b,
            // c]; the inputs themselves are not modified.
            list.addAll(second);
            return list;
        }
        return second;
    }
}

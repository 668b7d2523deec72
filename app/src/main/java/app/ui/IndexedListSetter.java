/*
 * A two-argument function that returns a new list copied from a collection, with the element at a
 * fixed index replaced. The input collection is not modified, because all writes go to a fresh
 * ArrayList.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IndexedListSetter extends Lambda implements Function2 {
    public final int index;

    public IndexedListSetter(int index) {
        super(2);
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object replacement) {
        Collection collection = (Collection) obj;
        // A null collection gives null rather than an empty list.
        if (collection != null) {
            int position = this.index;
            ArrayList mutableList = new ArrayList(collection);
            // A null replacement leaves the copy as it was; for example, index 1 with [a, b, c]
            // and x gives [a, x, c].
            if (replacement != null) {
                ListProtector.set(mutableList, position, replacement);
            }
            return CollectionsKt.toList(mutableList);
        }
        return null;
    }
}

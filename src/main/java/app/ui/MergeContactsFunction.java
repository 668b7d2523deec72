/*
 * Merges three contact collections. Every item of the first collection is kept, in order. After it
 * comes the list that ListUtils17.concat builds from the third and second collections, reduced to
 * one contact per uid.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class MergeContactsFunction<T1, T2, T3, R> implements TriFunction {
    public static final MergeContactsFunction INSTANCE = new MergeContactsFunction();

    @Override // app.ui.TriFunction
    public final Object apply(Object obj, Object obj2, Object obj3) {
        Collection collection = (Collection) obj;
        Collection collection2 = (Collection) obj2;
        Iterable iterable = (Iterable) obj3;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(collection);
        List combined = ListUtils17.concat(iterable, collection2);
        // The seen-uid set starts empty, so uids from the first collection are not checked and can
        // appear again after it.
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        // keep only the first contact per uid
        for (Object next : (ArrayList) combined) {
            if (hashSet.add(((BaseContact) next).getUid())) {
                arrayList2.add(next);
            }
        }
        arrayList.addAll(arrayList2);
        return arrayList;
    }
}

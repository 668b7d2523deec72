/*
 * Maps each record through fn and joins the results with commas.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class OutreachRecordJoiner {
    public static final String join(CopyOnWriteArrayList<OutreachRecordData> list, Function1<? super OutreachRecordData, String> fn) {
        // The initial capacity is taken from the list through CollectionUtils.sizeOrDefault, with
        // 10 passed as the default.
        ArrayList<Object> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        for (Object obj : list) {
            Object item = ((Function1) fn).invoke(obj);
            if (item == null) {
                // A null result is kept as an empty string so positions are preserved; results
                // "a", null and "b" join to "a,,b".
                item = "";
            }
            arrayList.add(item);
        }
        return CollectionExtensions.joinToString(CollectionExtensions.prepareForJoin(arrayList), ",", null, null, null, 62);
    }
}

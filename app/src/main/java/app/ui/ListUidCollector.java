/*
 * Collects, in list order, the uids of items that are ranked single users. Other item types,
 * non-single entries and null uids are skipped, and duplicate uids are kept.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListUidCollector {
    public static final List<String> collectSingleUserUids(List<? extends DiffItem2> list) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (Object next : list) {
            if ((next instanceof RankedUserItem) && ((RankedUserItem) next).isSingleUser()) {
                String uid = ((RankedUserItem) next).getUid();
                if (uid != null) {
                    arrayList.add(uid);
                }
            }
        }
        return arrayList;
    }
}

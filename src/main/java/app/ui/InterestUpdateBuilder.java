/*
 * Turns a list of interest tags into a JSON update payload. Tags with a null id are dropped, each
 * remaining id is wrapped in an InterestId, and the list goes into InterestUpdateData with three
 * zero ints before GsonHelper.toJson serializes it.
 */
package app.ui;

import com.ss.android.ugc.aweme.interest.model.InterestId;
import com.ss.android.ugc.aweme.interest.model.InterestUpdateData;
import com.ss.android.ugc.aweme.service.interest.model.InterestTag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class InterestUpdateBuilder {
    public static String buildUpdateJson(List list) {
        // Every element must be an InterestTag, or the cast in the loop throws ClassCastException.
        Iterable iterable = list;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            if (((InterestTag) next).id != null) {
                arrayList.add(next);
            }
        }
        Iterable<InterestTag> iterable2 = (List) arrayList;
        Collection arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        for (InterestTag interestTag : iterable2) {
            String str = interestTag.id;
            if (str == null) {
                str = "";
            }
            arrayList2.add(new InterestId(str));
        }
        // Example: tags with ids "a", null and "b" give two InterestId entries, "a" then "b"; an
        // empty input gives an empty list.
        return GsonHelper.toJson(new InterestUpdateData((List) arrayList2, 0, 0, 0));
    }
}

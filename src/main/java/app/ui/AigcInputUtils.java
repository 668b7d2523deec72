/*
 * Reads text values from AIGC input items, counting an item as a match when its type is 2 or null.
 * findInputValue returns the value of the first match. getInputValues returns the values of every
 * match in list order. Both return null for a null list.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AigcInputUtils {
    public static final String findInputValue(List<AIGCInputItem> list) {
        Object obj;
        if (list == null) {
            return null;
        }
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                // An empty list or no match ends here with obj null, so the method returns null.
                obj = null;
                break;
            }
            obj = it.next();
            Integer num = ((AIGCInputItem) obj).type;
            // A missing type counts the same as type 2. For types [1, null, 2], the loop stops at
            // the second item.
            if ((num != null && num.intValue() == 2) || ((AIGCInputItem) obj).type == null) {
                break;
            }
        }
        AIGCInputItem aIGCInputItem2 = (AIGCInputItem) obj;
        if (aIGCInputItem2 != null) {
            return aIGCInputItem2.value;
        }
        return null;
    }

    public static final List<String> getInputValues(List<AIGCInputItem> list) {
        if (list == null) {
            return null;
        }
        // First pass keeps the matching items. The second pass maps each kept item to its value.
        ArrayList arrayList = new ArrayList<>();
        for (Object next : list) {
            AIGCInputItem aIGCInputItem = (AIGCInputItem) next;
            Integer num = aIGCInputItem.type;
            if ((num != null && num.intValue() == 2) || aIGCInputItem.type == null) {
                arrayList.add(next);
            }
        }
        Iterable<AIGCInputItem> iterable = arrayList;
        // The initial capacity comes from CollectionUtils2.sizeOrDefault, with 10 as the fallback
        // argument.
        Collection arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
        for (AIGCInputItem aIGCInputItem2 : iterable) {
            // Null values are kept, so the result has exactly one entry per matching item and may
            // contain nulls.
            arrayList2.add(aIGCInputItem2.value);
        }
        return (List) arrayList2;
    }
}

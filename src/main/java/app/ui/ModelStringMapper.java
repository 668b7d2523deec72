/*
 * Helpers that map values to ConversationKey3 objects through a function that produces a string,
 * dropping any value whose string is null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ModelStringMapper {
    public static final List mapSingleton(Function1 function1, Object obj) {
        List list;
        String ssidOrNull;
        // A null input or a null string gives EmptyList2.INSTANCE instead of a one-element list.
        if (obj != null && (ssidOrNull = (String) function1.invoke(obj)) != null) {
            list = Collections.singletonList(new ConversationKey3(ssidOrNull));
            if (list != null) {
                return list;
            }
        }
        list = EmptyList2.INSTANCE;
        return list;
    }

    public static final <T> List<ConversationKeyBase> mapList(List<? extends T> list, Function1<? super T, String> function1) {
        List result;
        if (list != null) {
            ArrayList<ConversationKeyBase> arrayList = new ArrayList<>();
            result = arrayList;
            for (T item : list) {
                // Null strings are skipped, so the result can be shorter than the input; the
                // strings a, null and b give two keys.
                String str = function1.invoke(item);
                if (str != null) {
                    arrayList.add(new ConversationKey3(str));
                }
            }
        } else {
            // A null list gives the shared empty instance, not a new list.
            result = EmptyList2.INSTANCE;
        }
        return result;
    }

    public static final ConversationKey3 mapNullable(Function1 function1, Object obj) {
        String str;
        // Returns null in the same two cases where mapSingleton returns the empty list.
        if (obj != null && (str = (String) function1.invoke(obj)) != null) {
            return new ConversationKey3(str);
        }
        return null;
    }
}

/*
 * Builds a new list holding a clone of each element, in order. A null input yields
 * EmptyList2.INSTANCE instead of null, so callers can iterate the result without checking.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class AwemeListCloner {
    public static final List<Aweme> cloneAwemeList(List<? extends Aweme> list) {
        ArrayList arrayList;
        if (list != null) {
            arrayList = new ArrayList();
            for (Aweme aweme : list) {
                arrayList.add((Aweme) aweme.clone());
            }
        } else {
            arrayList = null;
        }
        return arrayList != null ? arrayList : EmptyList2.INSTANCE;
    }
}

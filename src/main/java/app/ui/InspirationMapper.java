/*
 * Converts a list of InspirationItemData into SuggestionItemBean objects, copying each item's
 * title, content and effect id in input order.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InspirationMapper {
    public static final List<SuggestionItemBean> toTemplateItems(List<InspirationItemData> list) {
        // Sizes the result up front from the input list through the helper, with 10 passed as the
        // fallback value.
        ArrayList<SuggestionItemBean> arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(list, 10));
        Iterator<InspirationItemData> it = list.iterator();
        // One bean is added per input item, so an empty input returns an empty list and duplicates
        // stay as separate entries.
        while (it.hasNext()) {
            InspirationItemData inspirationItemData = it.next();
            arrayList.add(new SuggestionItemBean(inspirationItemData.getTitle(), inspirationItemData.getContent(), inspirationItemData.getEffectId()));
        }
        return arrayList;
    }
}

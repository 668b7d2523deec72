/*
 * Merges two lists of resource categories by category id. The result follows the order of the
 * first list and keeps its category names and types. Categories that appear only in the second
 * list are dropped.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class EffectListMerger implements ListMerger2 {
    @Override
    public final List<ResourceCategoryData> merge(List<ResourceCategoryData> list, List<ResourceCategoryData> list2) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Indexes the second list by category id; when the same id appears twice, the later entry
        // replaces the earlier one.
        for (Object next : list2) {
            linkedHashMap.put(((ResourceCategoryData) next).categoryId, next);
        }
        Collection arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (Object next2 : list) {
            ResourceCategoryData category = (ResourceCategoryData) next2;
            // Copies the first list's items, which must be non-null because building an ArrayList
            // from null throws.
            List arrayList2 = new ArrayList(category.resourceList);
            ResourceCategoryData otherCategory = (ResourceCategoryData) linkedHashMap.get(category.categoryId);
            // Items are deduplicated only when a matching category with a non-null item list
            // exists; otherwise the first list's items pass through unchanged.
            if (!(otherCategory == null || otherCategory.resourceList == null)) {
                arrayList2.addAll(otherCategory.resourceList);
                // Keep only the first item for each effect extra.
                Set hashSet = new HashSet();
                Collection arrayList3 = new ArrayList();
                for (Object next3 : arrayList2) {
                    ResourceItemData item = (ResourceItemData) next3;
                    String str = null;
                    Effect effect = item.effect;
                    // An item without an effect uses null as its key, so only the first such item
                    // survives.
                    if (effect != null) {
                        str = effect.getExtra();
                    }
                    // For example, [x "e1", y "e2"] merged with [z "e1", w "e3"] gives [x, y, w].
                    if (hashSet.add(str)) {
                        arrayList3.add(next3);
                    }
                }
                arrayList2 = (List) arrayList3;
            }
            arrayList.add(new ResourceCategoryData((List) arrayList2, category.categoryId, category.categoryName, category.categoryType));
        }
        return (List) arrayList;
    }
}

/*
 * Turns an effect channel response into category lists for the UI in two ways.
 * toDistinctCategories keeps each category's key, name and extra, then drops later entries whose
 * key has already been seen. toResourceCategories keeps every category, duplicates included, and
 * wraps each of its effects as an item that starts as not downloaded. Both methods keep the
 * response order and return new lists, which are empty when the response has no categories.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import X._01x5;

public final class EffectChannelMapper {
    public static final List<CategoryData2> toDistinctCategories(EffectChannelResponse response) {
        List<EffectCategoryResponse> categoryResponses = response.getCategoryResponseList();
        // The helper's result only sets the list's initial capacity, and the list still grows as
        // needed.
        List<CategoryData2> categories = new ArrayList<>(_01x5.LJIJJ(categoryResponses, 10));
        Iterator<EffectCategoryResponse> responseIterator = categoryResponses.iterator();

        while(responseIterator.hasNext()) {
            EffectCategoryResponse categoryResponse = responseIterator.next();
            CategoryData2 category = new CategoryData2(categoryResponse.getKey(), categoryResponse.getName(), categoryResponse.getExtra());
            categories.add(category);
        }

        // 按 categoryKey 去重，保留首次出现的项
        List<CategoryData2> distinctCategories = new ArrayList<>();
        Set<String> seenKeys = new HashSet<>();
        Iterator<CategoryData2> categoryIterator = categories.iterator();

        while(categoryIterator.hasNext()) {
            CategoryData2 category = categoryIterator.next();
            // HashSet.add returns false for a key it already holds, so keys [a, b, a] keep the
            // first a and then b. A null key is kept once like any other key.
            if (seenKeys.add(category.categoryKey)) {
                distinctCategories.add(category);
            }
        }

        return distinctCategories;
    }

    public static final List<ResourceCategoryData> toResourceCategories(EffectChannelResponse response) {
        List<ResourceCategoryData> categories = new ArrayList<>();
        Iterator<EffectCategoryResponse> responseIterator = response.getCategoryResponseList().iterator();

        while(responseIterator.hasNext()) {
            EffectCategoryResponse categoryResponse = responseIterator.next();
            List<ResourceItemData> items = new ArrayList<>();
            Iterator<Effect> effectIterator = categoryResponse.getTotalEffects().iterator();

            while(effectIterator.hasNext()) {
                Effect effect = effectIterator.next();
                // Every item starts as NOT_DOWNLOAD and carries the effect's own panel, with the
                // remaining arguments set to false, 0 and null.
                ResourceItemData item = new ResourceItemData(effect, effect.getPanel(), false, DownloadState7.NOT_DOWNLOAD, 0, null);
                items.add(item);
            }

            ResourceCategoryData category = new ResourceCategoryData(
                    items,
                    categoryResponse.getKey(),
                    categoryResponse.getName(),
                    categoryResponse.getExtra()
            );
            categories.add(category);
        }

        return categories;
    }
}

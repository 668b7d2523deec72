/*
 * Turns a list change event into a pair: the set of distinct effect ids of the event's carousel
 * tabs, and the event's hasMore flag.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

public final class EffectIdExtractor<T, R> implements ResultMapper4 {
    public static final EffectIdExtractor INSTANCE = new EffectIdExtractor();

    @Override
    public final Object apply(Object obj){
        ListChangeEvent event = (ListChangeEvent)obj;
        List<IconHolder7> items = event.items;
        ArrayList tabs = new ArrayList();
        // Only CarouselTab items pass; every other item type is dropped.
        for (Object item : items) {
            if (item instanceof CarouselTab) {
                tabs.add(item);
            }
        }
        ArrayList holders = new ArrayList(IterableUtils.collectionSizeOrDefault(tabs, 10));
        for (IconHolder7 holder : (ArrayList<IconHolder7>) tabs) {
            holders.add(holder);
        }
        // Reads each tab's effect id in list order; a tab whose effect is null would throw here.
        ArrayList effectIds = new ArrayList(IterableUtils.collectionSizeOrDefault(holders, 10));
        for (CarouselTab tab : (ArrayList<CarouselTab>) holders) {
            effectIds.add(tab.getEffect().getEffectId());
        }
        // Duplicate ids collapse; for example, tabs with ids a, b, a give {a, b}.
        Set idSet = ListUtils17.toSet(effectIds);
        // hasMore is passed through unchanged, including when it is null.
        Boolean hasMore = event.hasMore;
        return new Pair<>(idSet, hasMore);
    }
}

/*
 * Drives card auto-play from vertical scrolling. On each scroll change it reads scrollY, finds the
 * card whose pixel range holds it and gives that card a progress fraction. Card keys index into
 * positions, where entry i is card i's top and entry i+1 is its bottom. Every other card then
 * receives -1 as its progress.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class AutoPlayScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final View scrollView;
    public final Map<Integer, MixPageCard> cards;
    public final List<Integer> positions;

    public final void onScrollChanged() {
        int scrollY = scrollView.getScrollY();
        LogUtils.log("AutoPlayTriggerHelper", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("scrollView scrollY =").append(scrollY)));
        Iterable cardKeys = cards.keySet();
        List positionList = positions;
        Map<Integer, MixPageCard> map = cards;

        // Stays -1 when no card's range holds scrollY, so the reset pass below then reaches every
        // card.
        int playingIndex = -1;
        for (Number number : (Iterable<Number>) cardKeys) {
            int cardIndex = number.intValue();
            Integer start = (Integer) IndexedListUtils.getOrNull(cardIndex, positionList);
            // A card with no start position counts from 0, and a card with no following position
            // is never matched.
            int cardStart = start != null ? start : 0;
            Integer cardEnd = (Integer) IndexedListUtils.getOrNull(cardIndex + 1, positionList);
            if (cardEnd != null) {
                // The range runs from cardStart exclusive to cardEnd inclusive, so on a shared
                // boundary only the earlier card matches. Example: with positions [0, 500, 1200]
                // and scrollY 700, card 1 matches with progress (700-500)/(1200-500), about 0.29.
                if (scrollY < cardEnd + 1 && cardStart + 1 <= scrollY) {
                    playingIndex = cardIndex;
                    float startPosition = cardStart;
                    float progress = (scrollY - startPosition) / (cardEnd - startPosition);
                    Object card = map.get(cardIndex);
                    // A matched card that is not AutoPlayable still becomes playingIndex but gets
                    // no progress.
                    if (card instanceof AutoPlayable) {
                        AutoPlayable autoPlayable = (AutoPlayable) card;
                        if (autoPlayable != null) {
                            autoPlayable.setProgress(progress);
                        }
                    }
                }
            }
        }

        // Every card other than the one in view gets reset.
        Map filteredCards = new LinkedHashMap();
        for (Object entryKey : cards.entrySet()) {
            if (((Number) ((Map.Entry<?,?>) entryKey).getKey()).intValue() != playingIndex) {
                filteredCards.put(((Map.Entry<?, ?>) entryKey).getKey(), ((Map.Entry<?, ?>) entryKey).getValue());
            }
        }

        ArrayList resultList = new ArrayList(filteredCards.size());
        for (Map.Entry entry : (Set<Map.Entry>) filteredCards.entrySet()) {
            Object value = entry.getValue();
            Unit unit;
            if (value instanceof AutoPlayable) {
                AutoPlayable autoPlayable = (AutoPlayable) value;
                if (autoPlayable != null) {
                    autoPlayable.setProgress(-1.0f);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
            } else {
                unit = null;
            }
            resultList.add(unit);
        }
    }

    public AutoPlayScrollListener(View view, List<Integer> list, Map<Integer, MixPageCard> map) {
        this.scrollView = view;
        this.cards = map;
        this.positions = list;
    }
}

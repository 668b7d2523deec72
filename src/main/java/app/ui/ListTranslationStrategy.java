/*
 * Translates a TranslationWrapper item by item: each inner item goes to the registered strategies
 * in order, the first non-null result is kept, and the collected results form an unmodifiable
 * TranslationDataGroup.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;
import com.ss.android.ugc.aweme.feed.model.IAdTranslationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class ListTranslationStrategy implements TranslationStrategy {
    @Override // app.ui.TranslationStrategy
    public final IAdTranslationData translate(IAdTranslatableData iAdTranslatableData, Map<String, String> map) {
        IAdTranslationData iAdTranslationData = null;
        if (!(iAdTranslatableData instanceof TranslationWrapper)) {
            // Only wrapped groups are handled here; any other input gives null.
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // Items that no strategy handles are dropped, so the output can be shorter than the input.
        for (IAdTranslatableData iAdTranslatableData2 : ((TranslationWrapper) iAdTranslatableData).items) {
            // the first strategy that handles the item wins
            for (TranslationStrategy strategy : TranslationStrategies.strategies) {
                IAdTranslationData translate = strategy.translate(iAdTranslatableData2, map);
                if (translate != null) {
                    arrayList.add(translate);
                    break;
                }
            }
        }
        // An empty result list gives null instead of an empty group.
        if (!arrayList.isEmpty()) {
            iAdTranslationData = new TranslationDataGroup(Collections.unmodifiableList(arrayList));
        }
        return iAdTranslationData;
    }
}

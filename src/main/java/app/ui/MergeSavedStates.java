/*
 * Builds the saved-state map to persist from the SavedStatesHolder given as the second argument,
 * letting each registered MergeStep add to it in provider insertion order.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

public final class MergeSavedStates extends LambdaBase implements Function2 {
    public MergeSavedStates() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SavedStatesHolder holder = (SavedStatesHolder) obj2;
        // Merges go into a copy, so holder.savedStates itself stays unchanged, and the
        // LinkedHashMap keeps key order.
        HashMap hashMap = new LinkedHashMap(holder.savedStates);
        Iterator it = ((LinkedHashMap) holder.providers).values().iterator();
        while (it.hasNext()) {
            ((MergeStep) it.next()).merge(hashMap);
        }
        // An empty result comes back as null.
        if (hashMap.isEmpty()) {
            return null;
        }
        return hashMap;
    }
}

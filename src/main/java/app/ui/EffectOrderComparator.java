/*
 * Sorts Effect objects by where a kotlin Pair of panelName and each effect's resource id falls
 * among orderMap's keys. Indexes come from ListUtils10.findIndex and are compared by
 * CompareUtils.compareInts, and both arguments are cast to Effect.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;

public final class EffectOrderComparator<T> implements Comparator {

    /**
     * Only its key set is read; its values play no part in the order.
     */
    public final Map orderMap;
    public final String panelName;

    public EffectOrderComparator (Map map, String str){
        orderMap = map;
        panelName = str;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The second effect's index is passed first, so the order is reversed.
        Integer k2 = ListUtils10.findIndex(orderMap.keySet(),new Pair<>(panelName,((Effect)o2).getResourceId()));
        Integer k1 = ListUtils10.findIndex(orderMap.keySet(),new Pair<>(panelName,((Effect)o1).getResourceId()));
        return CompareUtils.compareInts(k2, k1);
    }
}

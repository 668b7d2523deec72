/*
 * Immutable holder pairing an int type id with its chips and a map from int keys to callbacks that
 * take two booleans.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipGroupData {
    public final int typeId;
    public final List<LabelChip> chips;
    public final Map<Integer, Function2<Boolean, Boolean, Unit>> listeners;

    public ChipGroupData(int i, List<LabelChip> list, Map<Integer, ? extends Function2<? super Boolean, ? super Boolean, Unit>> map) {
        this.typeId = i;
        this.chips = list;
        // The unchecked cast only widens the wildcard type; the same map reference is stored.
        this.listeners = (Map<Integer, Function2<Boolean, Boolean, Unit>>) (Map) map;
    }
}

/*
 * Shared mutable map from five page keys to cost values; for example key 10 maps to 220.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class PageCostMapHolder {
    public static final Map<Integer, Integer> pageCostMap = MapsKt.mutableMapOf(new Pair(1, 210), new Pair(10, 220), new Pair(20, 230), new Pair(40, 240), new Pair(70, 250));
}

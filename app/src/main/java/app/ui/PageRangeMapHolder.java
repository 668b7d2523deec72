/*
 * Shared mutable map from five page keys to bound pairs; key 1 maps to (0, 9), while the other
 * keys start at themselves.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class PageRangeMapHolder {
    public static final Map<Integer, Pair<Integer, Integer>> pageRangeMap = MapsKt.mutableMapOf(new Pair(1, new Pair(0, 9)), new Pair(10, new Pair(10, 19)), new Pair(20, new Pair(20, 39)), new Pair(40, new Pair(40, 69)), new Pair(70, new Pair(70, 99)));
}

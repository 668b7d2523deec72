package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class DataCollectionConfig {
    /**
     * Single entry in a mutable map, which callers may extend.
     */
    public static final Map<String, String> initCostNames = MapUtilsKt.mutableMapOf(new Pair<>("DataCollectionModule", "dataCollectionInitCost"));
}

/*
 * Singleton holding a concurrent map from string keys to region entrance data sources, readable
 * and writable from several threads.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class DataSourceRegistry {
    public static final DataSourceRegistry INSTANCE = new DataSourceRegistry();
    public static final ConcurrentHashMap<String, RegionEntranceSource<? extends EntranceState2>> dataSources = new ConcurrentHashMap<>();
}

/*
 * Maps each incoming string to an ImageLoader9.load call under one fixed resource key; input that
 * is not a string throws ClassCastException.
 */
package app.ui;

public final class DemandConfigMapper<T, R> implements Function3 {
    public static final DemandConfigMapper INSTANCE = new DemandConfigMapper<>();

    @Override
    public final Object apply(Object obj) {
        return ImageLoader9.load("tiktok_live_game_demand_1", (String) obj);
    }
}

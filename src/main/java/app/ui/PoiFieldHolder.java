/*
 * Pairs a replaceable MapTarget value with a fixed string key as a MapDataItem.
 */
package app.ui;

public final class PoiFieldHolder implements MapDataItem {
    public MapTarget value;
    public final String key;

    public PoiFieldHolder(MapTarget mapTarget, String key) {
        this.value = mapTarget;
        this.key = key;
    }
}

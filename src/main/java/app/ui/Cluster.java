/*
 * Group of map items placed at one GeoPoint, exposing its items and their count.
 */
package app.ui;

import java.util.Collection;

public interface Cluster<T extends MapItem> {
    Collection<T> getItems();

    GeoPoint getPosition();

    int getSize();
}

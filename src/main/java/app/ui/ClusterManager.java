/*
 * Contract for holding map items and grouping them into clusters: items are added or removed by
 * predicate, clusters are refreshed or cleared, and rendering and cluster ordering are set through
 * a pluggable renderer and sorter.
 */
package app.ui;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public interface ClusterManager<T extends MapItem> {
    boolean addItems(Collection<? extends T> p0);

    void clearClusters();

    void clearData();

    Set<Cluster<T>> getClusters();

    Collection<T> getData();

    void refreshClusters();

    void removeClusters(Function1<? super Cluster<T>, Boolean> p0);

    void removeItems(Function1<? super T, Boolean> p0);

    boolean sameItem(T p0, T p1);

    void setRenderer(MarkerRenderer<T> p0);

    void setSorter(ClusterSorter<T> p0);
}

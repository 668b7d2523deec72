/*
 * Rebuilds each incoming cluster as a SimpleCluster at the same position, with its items copied
 * into a list and sorted by SortComparator(1). Null clusters are dropped, and the LinkedHashSet
 * keeps the input's iteration order.
 */
package app.ui;

import comparators.SortComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PoiClusterSorter implements ClusterSorter<ClusterItem> {
    @Override
    public final Set<Cluster<ClusterItem>> sort(Set<? extends Cluster<ClusterItem>> clusters) {
        final Set<Cluster<ClusterItem>> set = (Set<Cluster<ClusterItem>>) new LinkedHashSet();
        final Iterator iterator = clusters.iterator();
        while (iterator.hasNext()) {
            final Cluster<ClusterItem> cluster = (Cluster<ClusterItem>) iterator.next();
            if (cluster == null) {
                continue;
            }
            final ArrayList<ClusterItem> list = new ArrayList<ClusterItem>();
            final Iterator<ClusterItem> iterator2 = cluster.getItems().iterator();
            while (iterator2.hasNext()) {
                list.add(iterator2.next());
            }
            final List sorted = ListUtils17.sortedWith(new SortComparator(1), list);
            // An empty cluster still yields an empty SimpleCluster here, whereas
            // PoiClusterFilterSorter emits no cluster for an empty group.
            set.add((Cluster<ClusterItem>)new SimpleCluster(cluster.getPosition(), sorted));
        }
        return set;
    }
}

/*
 * Re-splits each cluster before display: items marked standalone are pulled out into one-item
 * clusters at the parent cluster's position, and the rest stay together, sorted by
 * SortComparator(8). A LinkedHashSet keeps the output in the order the input set iterates.
 */
package app.ui;

import comparators.SortComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PoiClusterFilterSorter implements ClusterSorter<ClusterItem2> {
    @Override
    public final Set<Cluster<ClusterItem2>> sort(Set<? extends Cluster<ClusterItem2>> clusters) {
        HashSet linkedHashSet = new LinkedHashSet();
        Iterator it = clusters.iterator();
        while (it.hasNext()) {
            Cluster cluster = (Cluster) it.next();
            // Null clusters in the input are skipped.
            if (cluster != null) {
                ArrayList arrayList = new ArrayList();
                Iterator it2 = cluster.getItems().iterator();
                while (it2.hasNext()) {
                    ClusterItem2 clusterItem2 = (ClusterItem2) it2.next();
                    // Standalone items each get a cluster of their own.
                    if (clusterItem2.standalone) {
                        linkedHashSet.add(new SimpleCluster(cluster.getPosition(), Collections.singletonList(clusterItem2)));
                    } else {
                        arrayList.add(clusterItem2);
                    }
                }
                // A cluster made up only of standalone items yields no grouped cluster, so no
                // empty cluster is emitted; for items A (standalone), B and C, the output is a
                // cluster of A and a sorted cluster of B and C, both at the original position.
                if (!arrayList.isEmpty()) {
                    List sorted = ListUtils17.sortedWith(new SortComparator(8), arrayList);
                    linkedHashSet.add(new SimpleCluster(cluster.getPosition(), sorted));
                }
            }
        }
        return linkedHashSet;
    }
}

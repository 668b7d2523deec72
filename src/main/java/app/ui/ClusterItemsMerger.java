/*
 * Rebuilds a set of campaign-marker clusters according to the merge flag.
 */
package app.ui;

import Y.AComparatorS38S0000000_22;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ClusterItemsMerger implements ClusterMergeStrategy<PoiCampaignMarkerModel> {
    public boolean merge;

    @Override
    public final Set<Cluster<PoiCampaignMarkerModel>> mergeClusters(Set<? extends Cluster<PoiCampaignMarkerModel>> clusters) {
        // With merge true, every item becomes its own one-item cluster at the item's position.
        // With merge false, each cluster is rebuilt at its old position with its items sorted by
        // AComparatorS38S0000000_22(0). For example, a cluster of three items yields either three
        // clusters or one sorted cluster.
        boolean z = this.merge;
        LinkedHashSet merged = new LinkedHashSet();
        for(Cluster<PoiCampaignMarkerModel> cluster: clusters) {
            // Null clusters are skipped, and a cluster with no items adds nothing.
            if(cluster != null) {
                ArrayList remaining = new ArrayList();
                for(PoiCampaignMarkerModel model: cluster.getItems()) {
                    if(z) {
                        merged.add(new ClusterImpl<>(model.position, Collections.singletonList(model)));
                    }
                    else {
                        remaining.add(model);
                    }
                }

                if(!remaining.isEmpty()) {
                    merged.add(new ClusterImpl<>(cluster.getPosition(), ListUtils17.sortedCopy(new AComparatorS38S0000000_22(0), remaining)));
                }
            }
        }

        return merged;
    }
}

/*
 * Declares a suspending template load over cluster assets and a scan config that yields an asset
 * list, plus a cache clear.
 */
package app.ui;

import java.util.List;

public interface AutoPickRepository extends ApiComponent {
    Object loadTemplates(List<ClusterAsset> assets,
                         ScanConfig config,
                         Continuation<? super List<ClusterAsset>> continuation);

    void clearCache();
}

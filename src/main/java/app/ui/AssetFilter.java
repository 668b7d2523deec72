/*
 * Contract for a named step that filters asset lists within a shared chain context.
 */
package app.ui;

import java.util.List;

/**
 * Asset filter interface.
 */
public interface AssetFilter {
    String getName();
    Object filter(List<ClusterAsset> input, ChainContext context, Continuation<? super List<ClusterAsset>> continuation);
}

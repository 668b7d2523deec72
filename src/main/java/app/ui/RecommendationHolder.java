/*
 * Wraps the cluster list built from a RecommendationBuilder, which RecommendationInitTask reads
 * back one cluster at a time.
 */
package app.ui;

public final class RecommendationHolder {
  public final CubeList clusters;
  /**
   * @param iu A builder
   */
  public RecommendationHolder(RecommendationBuilder iu) {
    this.clusters = iu.clusters.build();
  }
}

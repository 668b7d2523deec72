package app.ui;

/**
 * A builder class for {@link RecommendationHolder}
 */
public final class RecommendationBuilder {
  /**
   * The list of {@link RecommendationCluster} items as a builder
   */
  public final CubeListBuilder clusters = CubeList.builder();

}

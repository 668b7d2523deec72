package app.ui;

/**
 * A builder class for {@link RecommendationCluster}
 */
public final class ClusterBuilder {
  /** The card title */
  public String title;
  /** A cluster lists builder */
  public final CardListsBuilder lists = new CardListsBuilder();

}

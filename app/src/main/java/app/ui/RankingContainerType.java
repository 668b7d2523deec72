/*
 * Singleton container type labelled Ranking, which ContainerTypes returns for id 6.
 */
package app.ui;

public final class RankingContainerType extends ContainerType8 {
   public static final RankingContainerType INSTANCE = new RankingContainerType();

   public RankingContainerType() {
      super("Ranking");
   }
}

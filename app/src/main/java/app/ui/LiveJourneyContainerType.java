/*
 * Singleton container type labelled LiveJourney, which ContainerTypes returns for id 2.
 */
package app.ui;

public final class LiveJourneyContainerType extends ContainerType8 {
   public static final LiveJourneyContainerType INSTANCE = new LiveJourneyContainerType();

   public LiveJourneyContainerType() {
      super("LiveJourney");
   }
}

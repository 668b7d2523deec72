/*
 * Singleton container type labelled LiveGoal, which ContainerTypes returns for id 4.
 */
package app.ui;

public final class LiveGoalContainerType extends ContainerType8 {
   public static final LiveGoalContainerType INSTANCE = new LiveGoalContainerType();

   public LiveGoalContainerType() {
      super("LiveGoal");
   }
}

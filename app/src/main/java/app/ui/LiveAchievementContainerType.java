/*
 * Singleton container type labelled LiveAchievement, the one ContainerTypes returns for id 7.
 */
package app.ui;

public final class LiveAchievementContainerType extends ContainerType8 {
   public static final LiveAchievementContainerType INSTANCE = new LiveAchievementContainerType();

   public LiveAchievementContainerType() {
      super("LiveAchievement");
   }
}

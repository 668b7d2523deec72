/*
 * Maps an integer id to one of the shared container-type singletons, so callers can turn a numeric
 * kind into a labelled type object.
 */
package app.ui;

public final class ContainerTypes {
   public static ContainerType8 forId(int id) {
      ContainerType8 type;
      switch(id) {
      case 1:
         type = LopContainerType.INSTANCE;
         break;
      case 2:
         type = LiveJourneyContainerType.INSTANCE;
         break;
      case 3:
         type = DecouplingContainerType.INSTANCE;
         break;
      case 4:
         type = LiveGoalContainerType.INSTANCE;
         break;
      case 5:
         type = GiftGalleryContainerType.INSTANCE;
         break;
      case 6:
         type = RankingContainerType.INSTANCE;
         break;
      case 7:
         type = LiveAchievementContainerType.INSTANCE;
         break;
      // Any id outside 1 to 7, including 0 and negative values, yields null, so callers must check
      // the result before using it.
      default:
         type = null;
      }

      return type;
   }
}

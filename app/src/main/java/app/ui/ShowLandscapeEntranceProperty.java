package app.ui;

/**
 * Returns showLandscapeEntrance boxed as a Boolean. Observers unbox it with a cast.
 */
public final class ShowLandscapeEntranceProperty extends PropertyGetterReference {
   public static final ShowLandscapeEntranceProperty INSTANCE = new ShowLandscapeEntranceProperty();

   @Override
   public final Object get(Object receiver) {
      return ((LandscapeEntranceModel)receiver).showLandscapeEntrance;
   }

   public ShowLandscapeEntranceProperty() {
      super(LandscapeEntranceModel.class, "showLandscapeEntrance", "getShowLandscapeEntrance()Z", 0);
   }
}

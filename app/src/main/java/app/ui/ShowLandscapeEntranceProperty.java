/*
 * Singleton Kotlin property reference that reads showLandscapeEntrance from a
 * LandscapeEntranceModel, so LandscapeEntranceView can select and observe that one field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowLandscapeEntranceProperty extends PropertyReference1Impl {
   public static final ShowLandscapeEntranceProperty INSTANCE = new ShowLandscapeEntranceProperty();

   @Override
   public final Object get(Object receiver) {
      return ((LandscapeEntranceModel)receiver).showLandscapeEntrance;
   }

   public ShowLandscapeEntranceProperty() {
      super(LandscapeEntranceModel.class, "showLandscapeEntrance", "getShowLandscapeEntrance()Z", 0);
   }
}

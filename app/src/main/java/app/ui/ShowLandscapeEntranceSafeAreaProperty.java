/*
 * Singleton Kotlin property reference that reads showLandscapeEntranceSafeArea from a
 * LandscapeEntranceModel.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowLandscapeEntranceSafeAreaProperty extends PropertyReference1Impl {
   public static final ShowLandscapeEntranceSafeAreaProperty INSTANCE = new ShowLandscapeEntranceSafeAreaProperty();

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a LandscapeEntranceModel, or the cast throws.
      return ((LandscapeEntranceModel)receiver).showLandscapeEntranceSafeArea;
   }

   public ShowLandscapeEntranceSafeAreaProperty() {
      super(LandscapeEntranceModel.class, "showLandscapeEntranceSafeArea", "getShowLandscapeEntranceSafeArea()Z", 0);
   }
}

/*
 * Kotlin property reference for the boolean saveSuccess of ArtistMusicAwemeListNavBarState; get
 * returns that field boxed, and INSTANCE is the single shared reference.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SaveSuccessProperty extends PropertyReference1Impl {
   public static final SaveSuccessProperty INSTANCE = new SaveSuccessProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ArtistMusicAwemeListNavBarState) receiver).saveSuccess;
   }

   public SaveSuccessProperty() {
      super(ArtistMusicAwemeListNavBarState.class, "saveSuccess", "getSaveSuccess()Z", 0);
   }
}

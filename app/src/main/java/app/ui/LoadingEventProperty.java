/*
 * Kotlin property reference to isLoadingEvent of ArtistMusicAwemeListNavBarState, used through the
 * singleton INSTANCE. get casts its receiver, so a receiver of any other type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoadingEventProperty extends PropertyReference1Impl {
   public static final LoadingEventProperty INSTANCE = new LoadingEventProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ArtistMusicAwemeListNavBarState) receiver).isLoadingEvent;
   }

   public LoadingEventProperty() {
      super(ArtistMusicAwemeListNavBarState.class, "isLoadingEvent", "isLoadingEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}

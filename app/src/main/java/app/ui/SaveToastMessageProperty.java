/*
 * Kotlin property reference reading toastMessageId from ArtistMusicAwemeListNavBarState; it has
 * the same name and getter signature as the pronoun-screen reference but targets a different owner
 * class, so the two are not interchangeable.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SaveToastMessageProperty extends PropertyReference1Impl {
   public static final SaveToastMessageProperty INSTANCE = new SaveToastMessageProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ArtistMusicAwemeListNavBarState) receiver).toastMessageId;
   }

   public SaveToastMessageProperty() {
      super(ArtistMusicAwemeListNavBarState.class, "toastMessageId", "getToastMessageId()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}

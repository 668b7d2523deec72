/*
 * Supplies a single Kotlin property reference instance reading editedImage from EffectEditState;
 * get casts its argument, so other types throw.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditedImagePropertyUpdate extends PropertyReference1Impl {
   public static final EditedImagePropertyUpdate INSTANCE = new EditedImagePropertyUpdate();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).editedImage;
   }

   public EditedImagePropertyUpdate() {
      super(EffectEditState.class, "editedImage", "getEditedImage()Lcom/ss/android/ugc/aweme/prop/mobileefffect/EditImage;", 0);
   }
}

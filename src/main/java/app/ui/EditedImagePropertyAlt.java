/*
 * Exposes editedImage of EffectEditState as a single shared Kotlin property reference; get casts
 * its argument, so other types throw ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditedImagePropertyAlt extends PropertyReference1Impl {
   public static final EditedImagePropertyAlt INSTANCE = new EditedImagePropertyAlt();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).editedImage;
   }

   public EditedImagePropertyAlt() {
      super(EffectEditState.class, "editedImage", "getEditedImage()Lcom/ss/android/ugc/aweme/prop/mobileefffect/EditImage;", 0);
   }
}

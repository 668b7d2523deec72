/*
 * Gives a shared Kotlin property reference that reads editedImage from an EffectEditState; get
 * throws ClassCastException when handed any other type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditedImagePropertyState extends PropertyReference1Impl {
   public static final EditedImagePropertyState INSTANCE = new EditedImagePropertyState();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).editedImage;
   }

   public EditedImagePropertyState() {
      super(EffectEditState.class, "editedImage", "getEditedImage()Lcom/ss/android/ugc/aweme/prop/mobileefffect/EditImage;", 0);
   }
}

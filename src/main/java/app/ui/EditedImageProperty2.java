/*
 * Provides one shared Kotlin property reference to the editedImage field of EffectEditState; get
 * casts its argument, so other types throw.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditedImageProperty2 extends PropertyReference1Impl {
   public static final EditedImageProperty2 INSTANCE = new EditedImageProperty2();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).editedImage;
   }

   public EditedImageProperty2() {
      super(EffectEditState.class, "editedImage", "getEditedImage()Lcom/ss/android/ugc/aweme/prop/mobileefffect/EditImage;", 0);
   }
}

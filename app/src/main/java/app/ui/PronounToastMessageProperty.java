/*
 * Kotlin property reference reading toastMessageId from ProfileEditPronounsNavBarState through the
 * singleton INSTANCE; the recorded getter signature declares the value an AssemEvent, and get
 * casts its receiver to that state class.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PronounToastMessageProperty extends PropertyReference1Impl {
   public static final PronounToastMessageProperty INSTANCE = new PronounToastMessageProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ProfileEditPronounsNavBarState) receiver).toastMessageId;
   }

   public PronounToastMessageProperty() {
      super(ProfileEditPronounsNavBarState.class, "toastMessageId", "getToastMessageId()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}

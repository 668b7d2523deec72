/*
 * Kotlin property reference exposing newPronouns of ProfileEditPronounsNavBarState through a
 * singleton; the constructor records the owner class, the name and a getter signature returning
 * String.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NewPronounsProperty extends PropertyReference1Impl {
   public static final NewPronounsProperty INSTANCE = new NewPronounsProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ProfileEditPronounsNavBarState) receiver).newPronouns;
   }

   public NewPronounsProperty() {
      super(ProfileEditPronounsNavBarState.class, "newPronouns", "getNewPronouns()Ljava/lang/String;", 0);
   }
}

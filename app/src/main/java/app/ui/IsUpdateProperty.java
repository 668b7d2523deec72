/*
 * Kotlin property reference reading the isUpdate flag of a ProfileEditPronounsNavBarState;
 * INSTANCE is the shared singleton, and get casts its receiver to that state.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsUpdateProperty extends PropertyReference1Impl {
   public static final IsUpdateProperty INSTANCE = new IsUpdateProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ProfileEditPronounsNavBarState) receiver).isUpdate;
   }

   public IsUpdateProperty() {
      super(ProfileEditPronounsNavBarState.class, "isUpdate", "isUpdate()Z", 0);
   }
}

/*
 * Single shared property reference whose get casts the receiver to InputBoxConfig and reads its
 * changeUser field; any other receiver type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class ChangeUserProperty extends _18oh {
   public static final ChangeUserProperty INSTANCE = new ChangeUserProperty();

   @Override
   public final Object get(Object receiver) {
      return ((InputBoxConfig)receiver).changeUser;
   }

   public ChangeUserProperty() {
      super(InputBoxConfig.class, "changeUser", "getChangeUser()Lcom/ss/android/ugc/aweme/aiuikit/impl/input/box/scene/ChangeUserEvent;", 0);
   }
}

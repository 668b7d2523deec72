/*
 * Single shared property reference that reads clickAtEvent from an InputBoxConfig; get casts its
 * receiver, so passing any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class ClickAtEventProperty extends _18oh {
   public static final ClickAtEventProperty INSTANCE = new ClickAtEventProperty();

   @Override
   public final Object get(Object receiver) {
      return ((InputBoxConfig)receiver).clickAtEvent;
   }

   public ClickAtEventProperty() {
      super(InputBoxConfig.class, "clickAtEvent", "getClickAtEvent()Lcom/ss/android/ugc/aweme/aiuikit/impl/input/toolbar/common/BottomBarToolClickEvent$BottomBarAtClickEvent;", 0);
   }
}

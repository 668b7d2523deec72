/*
 * Single shared property reference reading maxInputCharCount from an InputBoxConfig; get boxes the
 * int as an Integer and throws ClassCastException for any other receiver type.
 */
package app.ui;

import X._18oh;

public final class MaxInputCharCountProperty extends _18oh {
   public static final MaxInputCharCountProperty INSTANCE = new MaxInputCharCountProperty();

   @Override
   public final Object get(Object receiver) {
      return ((InputBoxConfig)receiver).maxInputCharCount;
   }

   public MaxInputCharCountProperty() {
      super(InputBoxConfig.class, "maxInputCharCount", "getMaxInputCharCount()I", 0);
   }
}

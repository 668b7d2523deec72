/*
 * Single shared property reference reading the restoreBlockData list from an InputBoxConfig; get
 * casts its receiver, so other types throw ClassCastException.
 */
package app.ui;

import X._18oh;

public final class RestoreBlockDataProperty extends _18oh {
   public static final RestoreBlockDataProperty INSTANCE = new RestoreBlockDataProperty();

   @Override
   public final Object get(Object receiver) {
      return ((InputBoxConfig)receiver).restoreBlockData;
   }

   public RestoreBlockDataProperty() {
      super(InputBoxConfig.class, "restoreBlockData", "getRestoreBlockData()Ljava/util/List;", 0);
   }
}

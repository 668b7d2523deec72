/*
 * Property reference returning the params object held in a TextPublishVMState.
 */
package app.ui;

public final class ParamsProperty extends PropertyReference {
   public static final ParamsProperty INSTANCE = new ParamsProperty();

   public ParamsProperty() {
      super(TextPublishVMState.class, "params", "getParams()Lcom/ss/android/ugc/aweme/friendstab/ui/input/model/TextPublishParams;", 0);
   }

   @Override
   public final Object get(Object var1) {
      return ((TextPublishVMState)var1).params;
   }
}

/*
 * Singleton property reference whose get reads the btnVisible field of a ConfirmBottomStates
 * receiver. The constructor registers the owner class, the name and the Map-returning getter
 * signature.
 */
package app.ui;

public final class BtnVisibleProperty extends PropertyReference {
   public static final BtnVisibleProperty INSTANCE = new BtnVisibleProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ConfirmBottomStates) receiver).btnVisible;
   }

   public BtnVisibleProperty() {
      super(ConfirmBottomStates.class, "btnVisible", "getBtnVisible()Ljava/util/Map;", 0);
   }
}

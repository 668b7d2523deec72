/*
 * Exposes the leftType int of an AlveVexLeftState through a shared instance; get boxes the value
 * and throws ClassCastException for other types.
 */
package app.ui;

/**
 * Read-only singleton reference to AlveVexLeftState.leftType, an int.
 */
public final class LeftTypeProperty extends PropertyReference {
   public static final LeftTypeProperty INSTANCE = new LeftTypeProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).leftType;
   }

   public LeftTypeProperty() {
      super(AlveVexLeftState.class, "leftType", "getLeftType()I", 0);
   }
}

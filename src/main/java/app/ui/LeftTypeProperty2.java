/*
 * Behaves the same as LeftTypeProperty: a singleton whose get reads AlveVexLeftState.leftType as a
 * boxed int.
 */
package app.ui;

public final class LeftTypeProperty2 extends PropertyReference {
   public static final LeftTypeProperty2 INSTANCE = new LeftTypeProperty2();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).leftType;
   }

   public LeftTypeProperty2() {
      super(AlveVexLeftState.class, "leftType", "getLeftType()I", 0);
   }
}

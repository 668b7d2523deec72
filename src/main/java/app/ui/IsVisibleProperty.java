/*
 * Property reference singleton that reads the isVisible Boolean field of an ExposureState3 object.
 */
package app.ui;

public final class IsVisibleProperty extends PropertyGetter {
   public static final IsVisibleProperty INSTANCE = new IsVisibleProperty();

   @Override
   public final Object get(Object o) {
      return ((ExposureState3)o).isVisible;
   }

   public IsVisibleProperty() {
      super(ExposureState3.class, "isVisible", "isVisible()Ljava/lang/Boolean;", 0);
   }
}

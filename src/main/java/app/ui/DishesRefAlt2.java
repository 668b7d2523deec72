/*
 * Reads a DataState3's dishes field through a property reference whose getter signature returns an
 * ArrayList.
 */
package app.ui;

public final class DishesRefAlt2 extends PropertyReference3 {
  public static final DishesRefAlt2 INSTANCE = new DishesRefAlt2();

  @Override
  public Object get(Object obj) {
    return ((DataState3)obj).dishes;
  }

  public DishesRefAlt2() {
    super(DataState3.class, "dishes", "getDishes()Ljava/util/ArrayList;", 0);
  }
}

/*
 * Shared property-reference instance that returns the dishes list of the DataState3 it is given.
 */
package app.ui;

public final class DishesRefAlt extends PropertyReference3 {
  public static final DishesRefAlt INSTANCE = new DishesRefAlt();

  @Override
  public Object get(Object obj) {
    return ((DataState3)obj).dishes;
  }

  public DishesRefAlt() {
    super(DataState3.class, "dishes", "getDishes()Ljava/util/ArrayList;", 0);
  }
}

/*
 * Property reference that reads the dishes list off a DataState3; any other argument type fails
 * the cast.
 */
package app.ui;

public final class DishesRef extends PropertyReference3 {
  public static final DishesRef INSTANCE = new DishesRef();

  @Override
  public Object get(Object obj) {
    return ((DataState3)obj).dishes;
  }

  public DishesRef() {
    super(DataState3.class, "dishes", "getDishes()Ljava/util/ArrayList;", 0);
  }
}

/*
 * Property reference to DishLikeState.isExpanded that returns the primitive flag boxed as a
 * Boolean on each get.
 */
package app.ui;

public final class ExpandedRef extends PropertyReference3 {
  public static final ExpandedRef INSTANCE = new ExpandedRef();

  @Override
  public Object get(Object obj) {
    return Boolean.valueOf(((DishLikeState)obj).isExpanded);
  }

  public ExpandedRef() {
    super(DishLikeState.class, "isExpanded", "isExpanded()Z", 0);
  }
}

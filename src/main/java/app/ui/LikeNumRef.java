/*
 * Property reference that returns DishLikeState.likeNum boxed as a Long; an argument that is not a
 * DishLikeState throws ClassCastException.
 */
package app.ui;

public final class LikeNumRef extends PropertyReference3 {
  public static final LikeNumRef INSTANCE = new LikeNumRef();

  @Override
  public Object get(Object obj) {
    return Long.valueOf(((DishLikeState)obj).likeNum);
  }

  public LikeNumRef() {
    super(DishLikeState.class, "likeNum", "getLikeNum()J", 0);
  }
}

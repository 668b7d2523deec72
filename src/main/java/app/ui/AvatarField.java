/*
 * ChatListItem4 subclass with a shared INSTANCE that reports weight 1.0 and uses AvatarKey as its
 * rule source.
 */
package app.ui;

public final class AvatarField extends ChatListItem4 {
  public static final AvatarField INSTANCE = new AvatarField();

  public static final AvatarKey KEY = AvatarKey.INSTANCE;

  public static final float WEIGHT = 1.0f;

  @Override
  public float getWeight() {
    return WEIGHT;
  }

  @Override
  public FieldKey getRuleSource() {
    return KEY;
  }
}

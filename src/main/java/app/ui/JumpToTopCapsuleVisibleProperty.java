/*
 * Singleton property reference that reads jumpToTopCapsuleVisible from a JumpToTopState. The
 * getter signature types it as a boxed Boolean, and it is returned as stored.
 */
package app.ui;

public final class JumpToTopCapsuleVisibleProperty extends StatePropertyReference {
  public static final JumpToTopCapsuleVisibleProperty INSTANCE = new JumpToTopCapsuleVisibleProperty();

  public JumpToTopCapsuleVisibleProperty() {
    super(JumpToTopState.class, "jumpToTopCapsuleVisible", "getJumpToTopCapsuleVisible()Ljava/lang/Boolean;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((JumpToTopState) obj).jumpToTopCapsuleVisible;
  }
}

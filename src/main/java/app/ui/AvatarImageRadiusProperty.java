/*
 * Shared object whose get reads the avatarImageRadius float of an AlveVexLeftState, boxed; any
 * other argument type throws ClassCastException.
 */
package app.ui;

/**
 * Read-only singleton reference to AlveVexLeftState.avatarImageRadius, a float value.
 */
public final class AvatarImageRadiusProperty extends PropertyReference {
   public static final AvatarImageRadiusProperty INSTANCE = new AvatarImageRadiusProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarImageRadius;
   }

   public AvatarImageRadiusProperty() {
      super(AlveVexLeftState.class, "avatarImageRadius", "getAvatarImageRadius()F", 0);
   }
}
